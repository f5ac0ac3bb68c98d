/*
 * Shows search-result topics by name in item_active_search_topic rows and opens the tapped topic's
 * screen; it starts without a list passed in. The bean bound to a row is kept as that row's tag so
 * the single click listener can find it.
 */
package com.pelvilor.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvilor.common.adapter.RefreshAdapter;
import com.pelvilor.main.R;
import com.pelvilor.main.activity.ActiveTopicActivity;
import com.pelvilor.main.bean.ActiveTopicBean;

public class ActiveSearchTopicAdapter extends RefreshAdapter<ActiveTopicBean> {

    public ActiveSearchTopicAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_active_search_topic, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Vh) holder).setData(mList.get(position));
    }

    /**
     * Opens ActiveTopicActivity with the tagged topic's id and name, and does nothing if the view
     * has no tag.
     */
    private View.OnClickListener mOnClickListener = v -> {
        ActiveTopicBean topicBean = (ActiveTopicBean) v.getTag();
        if (topicBean != null) {
            ActiveTopicActivity.forward(mContext, topicBean.getId(), topicBean.getName());
        }
    };

    class Vh extends RecyclerView.ViewHolder {

        TextView mName;

        public Vh(View itemView) {
            super(itemView);
            mName = (TextView) itemView.findViewById(R.id.name);
            itemView.setOnClickListener(mOnClickListener);
        }

        /**
         * The tag must be set on every bind, because a recycled view still carries the previous
         * bean and the click listener reads only the tag.
         */
        void setData(ActiveTopicBean bean) {
            itemView.setTag(bean);
            mName.setText(bean.getName());
        }

    }
}
