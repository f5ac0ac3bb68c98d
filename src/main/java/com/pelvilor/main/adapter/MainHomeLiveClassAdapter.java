/*
 * Shows each live class as an icon and a name and reports taps. The listener made in the
 * constructor is set on every row as its holder is created. Binding stores the row's position as
 * its tag. onItemClick then looks up the bean at that position and passes it, with the position,
 * to the item listener.
 */
package com.pelvilor.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvilor.common.adapter.RefreshAdapter;
import com.pelvilor.common.bean.LiveClassBean;
import com.pelvilor.common.glide.ImgLoader;
import com.pelvilor.main.R;

import java.util.List;

/**
 * The live classes (icon and name); a tap picks one.
 */
public class MainHomeLiveClassAdapter extends RefreshAdapter<LiveClassBean> {

    private final View.OnClickListener mOnClickListener;

    public MainHomeLiveClassAdapter(Context context, List<LiveClassBean> list) {
        super(context, list);
        mOnClickListener = new MainHomeLiveClassAdapterItemClickListener(this);
    }

    static void onItemClick(MainHomeLiveClassAdapter adapter, View v) {
        Object tag = v.getTag();
        // Unlike the follow lists, there is no canClick() check here, so every tap with a tag and
        // a listener is passed on.
        if (tag == null || adapter.mOnItemClickListener == null) {
            return;
        }
        int position = (int) tag;
        adapter.mOnItemClickListener.onItemClick(adapter.mList.get(position), position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_main_home_live_class, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, int position) {
        ((Vh) vh).setData(mList.get(position), position);
    }

    class Vh extends RecyclerView.ViewHolder {

        ImageView mImg;
        TextView mName;

        Vh(View itemView) {
            super(itemView);
            mImg = itemView.findViewById(R.id.img);
            mName = itemView.findViewById(R.id.name);
            itemView.setOnClickListener(mOnClickListener);
        }

        void setData(LiveClassBean bean, int position) {
            // Set on every bind so a recycled row reports its current position.
            itemView.setTag(position);
            ImgLoader.display(mContext, bean.getThumb(), mImg);
            mName.setText(bean.getName());
        }
    }
}
