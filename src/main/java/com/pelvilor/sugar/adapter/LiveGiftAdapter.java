/*
 * Shows the gifts of the gift dialog and keeps a single choice through mCheckedPosition and each
 * bean's checked flag. onGiftClick clears the flag of the gift picked before, sets it on the
 * tapped one, redraws just those two rows and tells the action listener; onBindViewHolder shows
 * the flag as the row's selected state. getCheckedBean reads the choice back through the same
 * index.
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

import com.pelvilor.common.glide.ImgLoader;
import com.pelvilor.live.R;
import com.pelvilor.sugar.bean.LiveGiftBean;

import java.util.List;

/**
 * The gift list of the gift dialog: a tap picks one gift (and unpicks the one picked before).
 */
public class LiveGiftAdapter extends RecyclerView.Adapter<LiveGiftAdapter.Vh> {

    private final Context mContext;
    private final LayoutInflater mInflater;
    private final List<LiveGiftBean> mList;
    private final View.OnClickListener mOnClickListener;
    private ActionListener mActionListener;
    /**
     * -1 means nothing picked; otherwise an index into mList, which only onGiftClick changes.
     */
    private int mCheckedPosition = -1;

    public LiveGiftAdapter(Context context, List<LiveGiftBean> list) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mList = list;
        mOnClickListener = new LiveGiftAdapterClickListener(this);
    }

    /** A tapped gift: its position is the item view's tag. */
    static void onGiftClick(LiveGiftAdapter adapter, View v) {
        Object tag = v.getTag();
        // Only Integer tags count; a row never bound has none.
        if (!(tag instanceof Integer)) {
            return;
        }
        int position = (int) tag;
        // Tapping the gift already picked does nothing, and the listener is not told again.
        if (position == adapter.mCheckedPosition) {
            return;
        }
        // For example, picking 5 after 2: row 2 is unchecked and redrawn, then row 5 is checked
        // and redrawn, and the listener gets gift 5.
        if (adapter.mCheckedPosition >= 0) {
            adapter.mList.get(adapter.mCheckedPosition).setChecked(false);
            adapter.notifyItemChanged(adapter.mCheckedPosition);
        }
        adapter.mCheckedPosition = position;
        LiveGiftBean bean = adapter.mList.get(position);
        bean.setChecked(true);
        adapter.notifyItemChanged(position);
        if (adapter.mActionListener != null) {
            adapter.mActionListener.onItemChecked(bean);
        }
    }

    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    /** The gift picked, or null. */
    public LiveGiftBean getCheckedBean() {
        // Reads mList at the stored index, so the list must still hold that position.
        return mCheckedPosition >= 0 ? mList.get(mCheckedPosition) : null;
    }

    @NonNull
    @Override
    public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = mInflater.inflate(R.layout.item_live_gift, parent, false);
        // Set once when the row is created; which gift was hit comes from the tag set on bind.
        v.setOnClickListener(mOnClickListener);
        return new Vh(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Vh vh, int position) {
        LiveGiftBean bean = mList.get(position);
        // Rewritten on every bind because recycled rows change position.
        vh.itemView.setTag(position);
        ImgLoader.display(mContext, bean.getIcon(), vh.mIcon);
        vh.mName.setText(bean.getGiftName());
        vh.mPrice.setText(bean.getNeedcoin());
        // The checked flag shows as the row view's selected state.
        vh.itemView.setSelected(bean.isChecked());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class Vh extends RecyclerView.ViewHolder {

        final ImageView mIcon;
        final TextView mName;
        final TextView mPrice;

        Vh(View itemView) {
            super(itemView);
            mIcon = itemView.findViewById(R.id.icon);
            mName = itemView.findViewById(R.id.name);
            mPrice = itemView.findViewById(R.id.price);
        }
    }

    public interface ActionListener {
        void onItemChecked(LiveGiftBean bean);
    }
}
