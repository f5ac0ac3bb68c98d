/*
 * Shows the live classes as a list where one class can be checked. Each bound row carries its
 * position as the item view's tag. A tap on a row makes its class the checked one and then reports
 * it to the item click listener. mCheckedId is shared by the tap path and by binding: setting it
 * redraws every row, and a row shows selected when its class id equals it.
 */
package com.pelvilor.sugar.adapter;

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
import com.pelvilor.live.R;

import java.util.List;

/**
 * The live classes of the ready screen; a tap checks one (and reports it).
 */
public class LiveReadyClassAdapter extends RefreshAdapter<LiveClassBean> {

    private final View.OnClickListener mOnClickListener;
    private int mCheckedId;

    public LiveReadyClassAdapter(Context context, List<LiveClassBean> list) {
        super(context, list);
        // A single listener object, created once and set on every row's item view in Vh.
        mOnClickListener = new LiveReadyClassAdapterClickListener(this);
    }

    static void onClassClick(LiveReadyClassAdapter adapter, View v) {
        Object tag = v.getTag();
        // A view with no position tag has not been bound, so the tap is dropped.
        if (tag == null) {
            return;
        }
        int position = (int) tag;
        LiveClassBean bean = adapter.mList.get(position);
        // The class is checked before the report, so the listener already sees the new id through
        // getCheckedId(). Tapping the checked class again keeps it checked.
        adapter.setCheckedId(bean.getId());
        if (adapter.mOnItemClickListener != null) {
            adapter.mOnItemClickListener.onItemClick(bean, position);
        }
    }

    /**
     * The id of the checked class, 0 for none.
     */
    public int getCheckedId() {
        return mCheckedId;
    }

    public void setCheckedId(int checkedId) {
        mCheckedId = checkedId;
        // All rows are redrawn because the old and new checked rows are not tracked by position.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_live_ready_class, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, int position) {
        ((Vh) vh).setData(mList.get(position), position);
    }

    class Vh extends RecyclerView.ViewHolder {

        ImageView mThumb;
        TextView mName;

        Vh(View itemView) {
            super(itemView);
            mThumb = itemView.findViewById(R.id.thumb);
            mName = itemView.findViewById(R.id.name);
            itemView.setOnClickListener(mOnClickListener);
        }

        void setData(LiveClassBean bean, int position) {
            // onClassClick reads this tag back to find the bean.
            itemView.setTag(position);
            // With mCheckedId at 0, no row shows selected unless some class has id 0.
            itemView.setSelected(bean.getId() == mCheckedId);
            ImgLoader.display(mContext, bean.getThumb(), mThumb);
            mName.setText(bean.getName());
        }
    }
}
