/*
 * Lists the users shut up in a room with avatar and name, and only each row's cancel button is
 * clickable. Binding tags that button with the row's position. A press reports the user and
 * position through onRowButtonClick to the item click listener. The adapter itself does not remove
 * the row.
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
import com.pelvilor.sugar.bean.LiveShutUpBean;
import com.pelvilor.common.glide.ImgLoader;
import com.pelvilor.live.R;

import java.util.List;

/**
 * The users shut up in a room; the button of a row (lift the shut-up) reports its user.
 */
public class LiveShutUpAdapter extends RefreshAdapter<LiveShutUpBean> {

    /**
     * Package-visible, and shared by every row's cancel button.
     */
    View.OnClickListener mOnClickListener;

    public LiveShutUpAdapter(Context context, List<LiveShutUpBean> list) {
        super(context, list);
        mOnClickListener = new LiveShutUpAdapterClickListener(this);
    }

    static void onRowButtonClick(LiveShutUpAdapter adapter, View v) {
        // v is the cancel button; its tag is the row position set in setData.
        Object tag = v.getTag();
        if (tag == null || adapter.mOnItemClickListener == null) {
            return;
        }
        int position = (int) tag;
        adapter.mOnItemClickListener.onItemClick(adapter.mList.get(position), position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_live_shut_up, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, int position) {
        ((Vh) vh).setData(mList.get(position), position);
    }

    class Vh extends RecyclerView.ViewHolder {

        ImageView mAvatar;
        TextView mName;
        View mBtn;

        Vh(View itemView) {
            super(itemView);
            mAvatar = itemView.findViewById(R.id.avatar);
            mName = itemView.findViewById(R.id.name);
            mBtn = itemView.findViewById(R.id.btn_cancel);
            mBtn.setOnClickListener(mOnClickListener);
        }

        void setData(LiveShutUpBean bean, int position) {
            // The tag goes on the button rather than the item view because the button holds the
            // listener.
            mBtn.setTag(position);
            ImgLoader.displayAvatar(mContext, bean.getAvatar(), mAvatar);
            mName.setText(bean.getUserNiceName());
        }
    }
}
