/*
 * Binds each SystemMessageBean in the list held by RefreshAdapter to an item_system_message row.
 * onCreateViewHolder inflates a Vh, which looks up its three text views once, and onBindViewHolder
 * hands the bean at that position to Vh.setData.
 */
package com.pelvilor.im.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvilor.common.adapter.RefreshAdapter;
import com.pelvilor.im.bean.SystemMessageBean;
import com.pelvilor.main.R;

public class SystemMessageAdapter extends RefreshAdapter<SystemMessageBean> {

    public SystemMessageAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false, so the RecyclerView, not the inflater, adds the row to parent.
        return new Vh(mInflater.inflate(R.layout.item_system_message, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Vh) holder).setData(mList.get(position));
    }

    /**
     * Inner rather than static, so setData can reach the adapter's mContext for the fallback
     * title.
     */
    class Vh extends RecyclerView.ViewHolder {

        TextView mTitle;
        TextView mContent;
        TextView mTime;

        Vh(View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.title);
            mContent = itemView.findViewById(R.id.content);
            mTime = itemView.findViewById(R.id.time);
        }

        void setData(SystemMessageBean bean) {
            // A null or empty title falls back to the generic system-message string; content and
            // time are shown exactly as the server sent them.
            mTitle.setText(TextUtils.isEmpty(bean.getTitle()) ? mContext.getString(R.string.im_system_msg) : bean.getTitle());
            mContent.setText(bean.getContent());
            mTime.setText(bean.getAddtime());
        }
    }
}
