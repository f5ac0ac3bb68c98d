/*
 * Shows the per-minute prices as a single-choice list. The choice is kept in two places: each
 * bean's flag, and mCheckedPosition, which the constructor takes from the first bean already
 * flagged. onPriceClick moves the flag from the old position to the tapped one and redraws only
 * those two rows. Binding marks the coin text selected from the bean's flag.
 */
package com.pelvilor.sugar.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvilor.live.R;
import com.pelvilor.sugar.bean.LiveTimeChargeBean;

import java.util.List;

/**
 * The prices per minute a timed room can be opened at; one of them is chosen.
 */
public class LiveTimeChargeAdapter extends RecyclerView.Adapter<LiveTimeChargeAdapter.Vh> {

    private final List<LiveTimeChargeBean> mList;
    private final LayoutInflater mInflater;
    private final View.OnClickListener mOnClickListener;
    /**
     * -1 means nothing is checked, and it stays so if no bean arrives flagged.
     */
    private int mCheckedPosition = -1;

    public LiveTimeChargeAdapter(Context context, List<LiveTimeChargeBean> list) {
        mList = list;
        mInflater = LayoutInflater.from(context);
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isChecked()) {
                mCheckedPosition = i;
                // Only the first flagged bean is taken as the checked position.
                break;
            }
        }
        mOnClickListener = new LiveTimeChargeAdapterClickListener(this);
    }

    /**
     * The tapped price becomes the only one checked.
     */
    static void onPriceClick(LiveTimeChargeAdapter adapter, View view) {
        int position = (int) view.getTag();
        // Tapping the checked price again changes nothing; a price cannot be unchecked by a tap.
        if (position == adapter.mCheckedPosition) {
            return;
        }
        // For prices at rows 0, 1 and 2 with row 1 checked, tapping row 2 works like this: bean 1
        // is cleared and row 1 redrawn, bean 2 is set and row 2 redrawn, and mCheckedPosition
        // becomes 2.
        if (adapter.mCheckedPosition >= 0) {
            adapter.mList.get(adapter.mCheckedPosition).setChecked(false);
            adapter.notifyItemChanged(adapter.mCheckedPosition);
        }
        adapter.mList.get(position).setChecked(true);
        adapter.notifyItemChanged(position);
        adapter.mCheckedPosition = position;
    }

    @NonNull
    @Override
    public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_live_time_charge, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Vh vh, int position) {
        LiveTimeChargeBean bean = mList.get(position);
        // onPriceClick reads this position tag back.
        vh.itemView.setTag(position);
        vh.mCoin.setText(String.valueOf(bean.getCoin()));
        vh.mCoin.setSelected(bean.isChecked());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class Vh extends RecyclerView.ViewHolder {

        final TextView mCoin;

        Vh(View itemView) {
            super(itemView);
            mCoin = (TextView) itemView.findViewById(R.id.coin);
            itemView.setOnClickListener(mOnClickListener);
        }
    }
}
