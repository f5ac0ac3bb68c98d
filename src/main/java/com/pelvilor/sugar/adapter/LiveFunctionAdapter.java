/*
 * Binds the function panel's entries as rows of an icon resource and a name, with the whole row as
 * the click target. One listener serves every row; each row's position is set as its tag on bind,
 * and onFunctionClick maps it back to the entry for the item click listener from RefreshAdapter.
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
import com.pelvilor.live.R;
import com.pelvilor.sugar.bean.LiveFunctionBean;

import java.util.List;

/**
 * The entries of the room's function panel (icon and name); a tap reports the entry.
 */
public class LiveFunctionAdapter extends RefreshAdapter<LiveFunctionBean> {

    private final View.OnClickListener mOnClickListener;

    public LiveFunctionAdapter(Context context, List<LiveFunctionBean> list) {
        super(context, list);
        mOnClickListener = new LiveFunctionAdapterClickListener(this);
    }

    static void onFunctionClick(LiveFunctionAdapter adapter, View v) {
        Object tag = v.getTag();
        // A row never bound has no tag; with no listener set the click is dropped.
        if (tag == null || adapter.mOnItemClickListener == null) {
            return;
        }
        // The tag is the position from the last bind, so it indexes the entry the row shows.
        int position = (int) tag;
        adapter.mOnItemClickListener.onItemClick(adapter.mList.get(position), position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_live_function, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, int position) {
        ((Vh) vh).setData(mList.get(position), position);
    }

    class Vh extends RecyclerView.ViewHolder {

        ImageView mIcon;
        TextView mName;

        Vh(View itemView) {
            super(itemView);
            mIcon = itemView.findViewById(R.id.icon);
            mName = itemView.findViewById(R.id.name);
            // Set once per holder; the changing position lives in the tag.
            itemView.setOnClickListener(mOnClickListener);
        }

        void setData(LiveFunctionBean bean, int position) {
            // Rewritten on each bind because recycled rows change position.
            itemView.setTag(position);
            // The icon is a drawable resource id, set directly with no image loading.
            mIcon.setImageResource(bean.getIcon());
            mName.setText(bean.getName());
        }
    }
}
