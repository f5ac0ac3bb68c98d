/*
 * Lists recommended topics by name from a list given at construction, and opens the topic screen
 * when a row is tapped. Binding stores each bean as the row view's tag. One listener is shared by
 * all rows and reads that tag back to learn which topic to open, so no listener is created per
 * row.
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

import java.util.List;

public class ActiveRecomTopicAdapter extends RefreshAdapter<ActiveTopicBean> {

    public ActiveRecomTopicAdapter(Context context, List<ActiveTopicBean> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_active_recom_topic, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Vh) holder).setData(mList.get(position));
    }

    /**
     * Shared by every row. A view with no tag, such as one not yet bound, is ignored; otherwise
     * the topic's id and name are passed to ActiveTopicActivity.forward.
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

        void setData(ActiveTopicBean bean) {
            itemView.setTag(bean);
            mName.setText(bean.getName());
        }

    }
}
