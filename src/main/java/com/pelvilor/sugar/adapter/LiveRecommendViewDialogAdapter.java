/*
 * Shows rooms as cards with cover, anchor nickname and title, and reports a tapped card's room and
 * position to the item click listener. Binding tags each item view with its position. The shared
 * click listener passes the tapped view to onRoomClick, which looks the room up in whatever list
 * is current. refreshData swaps the whole list and redraws every card.
 */
package com.pelvilor.sugar.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvilor.common.bean.LiveBean;
import com.pelvilor.common.glide.ImgLoader;
import com.pelvilor.common.interfaces.OnItemClickListener;
import com.pelvilor.live.R;

import java.util.List;

/**
 * The rooms offered beside the one being watched: cover, anchor and title; a tap picks one.
 */
public class LiveRecommendViewDialogAdapter extends RecyclerView.Adapter<LiveRecommendViewDialogAdapter.Vh> {

    private final Context mContext;
    private final LayoutInflater mInflater;
    /**
     * Not final, because refreshData replaces it; a position tagged before a refresh is then
     * checked against the new list.
     */
    private List<LiveBean> mList;
    private OnItemClickListener<LiveBean> mOnItemClickListener;
    private final View.OnClickListener mOnClickListener;

    public LiveRecommendViewDialogAdapter(Context context, List<LiveBean> list) {
        mContext = context;
        mList = list;
        mInflater = LayoutInflater.from(context);
        mOnClickListener = new LiveRecommendViewDialogAdapterClickListener(this);
    }

    static void onRoomClick(LiveRecommendViewDialogAdapter adapter, View view) {
        int position = (int) view.getTag();
        // The size check drops a tap on a card whose tagged position lies past the end of a newer,
        // shorter list. For example, position 4 after the list shrank to 3 rooms.
        if (adapter.mOnItemClickListener != null && position < adapter.mList.size()) {
            adapter.mOnItemClickListener.onItemClick(adapter.mList.get(position), position);
        }
    }

    public void setOnItemClickListener(OnItemClickListener<LiveBean> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void refreshData(List<LiveBean> list) {
        // The caller's list is kept by reference, so the caller's later changes to it show on the
        // next redraw.
        mList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_live_recommend_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Vh vh, int position) {
        LiveBean bean = mList.get(position);
        // onRoomClick reads this position tag back.
        vh.itemView.setTag(position);
        ImgLoader.display(mContext, bean.getThumb(), vh.mCover);
        // The name line shows the anchor's nickname, not the room title.
        vh.mName.setText(bean.getUserNiceName());
        vh.mTitle.setText(bean.getTitle());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class Vh extends RecyclerView.ViewHolder {

        final ImageView mCover;
        final TextView mName;
        final TextView mTitle;

        Vh(View itemView) {
            super(itemView);
            mCover = (ImageView) itemView.findViewById(R.id.cover);
            mName = (TextView) itemView.findViewById(R.id.name);
            mTitle = (TextView) itemView.findViewById(R.id.title);
            itemView.setOnClickListener(mOnClickListener);
        }
    }
}
