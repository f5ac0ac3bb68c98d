/*
 * Binds each hot topic to a row with its name and opens ActiveTopicActivity with the tapped
 * topic's id and name. One listener built in the constructor is attached to every row, and setData
 * tags each row with its bean so onTopicClick can tell which topic was tapped.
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

/**
 * The hot topics above the feed; a tap opens the topic.
 */
public class ActiveHotTopicAdapter extends RefreshAdapter<ActiveTopicBean> {

    private final View.OnClickListener mOnClickListener;

    public ActiveHotTopicAdapter(Context context) {
        super(context);
        mOnClickListener = new ActiveHotTopicAdapterTopicClickListener(this);
    }

    /**
     * Unlike the all-topics list, the tap is also gated by canClick(), so nothing opens unless
     * that check passes.
     */
    static void onTopicClick(ActiveHotTopicAdapter adapter, View v) {
        ActiveTopicBean topicBean = (ActiveTopicBean) v.getTag();
        if (topicBean != null && adapter.canClick()) {
            ActiveTopicActivity.forward(adapter.mContext, topicBean.getId(), topicBean.getName());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_active_hot_topic, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Vh) holder).setData(mList.get(position));
    }

    class Vh extends RecyclerView.ViewHolder {

        TextView mName;

        Vh(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.name);
            // The holder gets the shared listener once; later binds only change the row's tag.
            itemView.setOnClickListener(mOnClickListener);
        }

        void setData(ActiveTopicBean bean) {
            // A recycled row must be tagged here, or a tap would open the topic it showed before.
            itemView.setTag(bean);
            mName.setText(mContext.getString(R.string.active_topic_name, bean.getName()));
        }
    }
}
