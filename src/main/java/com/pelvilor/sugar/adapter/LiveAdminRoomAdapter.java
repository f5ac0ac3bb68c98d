/*
 * Binds the anchors whose rooms the user administers into rows of avatar and name, with the whole
 * row as the click target. One listener serves every row; each row's position is set as its tag on
 * bind, and onAnchorClick reads it back to report the anchor and its position to the item click
 * listener from RefreshAdapter.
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
import com.pelvilor.common.bean.UserBean;
import com.pelvilor.common.glide.ImgLoader;
import com.pelvilor.live.R;

import java.util.List;

/**
 * The anchors whose rooms the user is an admin of; a tap on a row reports its anchor.
 */
public class LiveAdminRoomAdapter extends RefreshAdapter<UserBean> {

    private final View.OnClickListener mOnClickListener;

    public LiveAdminRoomAdapter(Context context, List<UserBean> list) {
        super(context, list);
        mOnClickListener = new LiveAdminRoomAdapterClickListener(this);
    }

    static void onAnchorClick(LiveAdminRoomAdapter adapter, View v) {
        Object tag = v.getTag();
        // A row never bound has no tag; with no listener set the click is dropped.
        if (tag == null || adapter.mOnItemClickListener == null) {
            return;
        }
        int position = (int) tag;
        // The tag is the position at the last bind, so it indexes the anchor the row shows.
        adapter.mOnItemClickListener.onItemClick(adapter.mList.get(position), position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_live_admin_room, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, int position) {
        ((Vh) vh).setData(mList.get(position), position);
    }

    class Vh extends RecyclerView.ViewHolder {

        ImageView mAvatar;
        TextView mName;

        Vh(View itemView) {
            super(itemView);
            mAvatar = itemView.findViewById(R.id.avatar);
            mName = itemView.findViewById(R.id.name);
            // Set once per holder; the changing position lives in the tag instead.
            itemView.setOnClickListener(mOnClickListener);
        }

        void setData(UserBean bean, int position) {
            // Rewritten on each bind so a recycled row reports its current anchor.
            itemView.setTag(position);
            ImgLoader.displayAvatar(mContext, bean.getAvatar(), mAvatar);
            mName.setText(bean.getUserNiceName());
        }
    }
}
