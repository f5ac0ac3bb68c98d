/*
 * Shows topics and remembers at most one chosen bean in mChosen, which the caller reads through
 * getChosen. A row tap goes through the shared listener to onTopicClick, which toggles mChosen and
 * redraws every row. setData then marks only the row whose bean is the same object as mChosen, so
 * the selected look always follows the field.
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
import com.pelvilor.main.bean.ActiveTopicBean;

/**
 * The topics a new post can be filed under: a tap chooses one, a tap on the chosen one takes the
 * choice back.
 */
public class ActiveChooseTopicAdapter extends RefreshAdapter<ActiveTopicBean> {

    private final View.OnClickListener mOnClickListener;
    /**
     * Compared by reference, so a topic with the same content but held in a different object does
     * not count as chosen.
     */
    private ActiveTopicBean mChosen;

    public ActiveChooseTopicAdapter(Context context) {
        super(context);
        mOnClickListener = new ActiveChooseTopicAdapterTopicClickListener(this);
    }

    static void onTopicClick(ActiveChooseTopicAdapter adapter, View v) {
        ActiveTopicBean topicBean = (ActiveTopicBean) v.getTag();
        if (topicBean == null) {
            return;
        }
        // Tapping A sets A; tapping B then sets B, which drops A; tapping B again sets null.
        adapter.mChosen = adapter.mChosen == topicBean ? null : topicBean;
        // A full refresh rebinds both the row that lost the choice and the row that gained it,
        // without tracking their positions.
        adapter.notifyDataSetChanged();
    }

    /**
     * The chosen topic, or null.
     */
    public ActiveTopicBean getChosen() {
        return mChosen;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_active_choose_topic, parent, false));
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
            itemView.setOnClickListener(mOnClickListener);
        }

        void setData(ActiveTopicBean bean) {
            itemView.setTag(bean);
            mName.setText(mContext.getString(R.string.active_topic_name, bean.getName()));
            // Recomputed on every bind, so a recycled holder never keeps a stale selected state.
            mName.setSelected(bean == mChosen);
        }
    }
}
