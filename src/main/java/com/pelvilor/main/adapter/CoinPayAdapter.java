/*
 * Binds each string in the list to an amount row and keeps track of which row was picked. A tap
 * reaches onItemClick through the one listener made in the constructor. That method reads the
 * position from the row's tag and stores it as the picked position. It then redraws every row so
 * only that one is selected, and passes the amount and its position to the item listener, if one
 * is set.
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

import java.util.List;

/**
 * Amounts to pay for coins; the picked one shows selected (-1: none). Each row carries its
 * position as its tag for the shared click listener.
 */
public class CoinPayAdapter extends RefreshAdapter<String> {

    private final View.OnClickListener mOnClickListener;
    /**
     * Starts at -1, which no bound position equals, so no row is selected until the first tap.
     */
    private int mCheckedPosition = -1;

    public CoinPayAdapter(Context context, List<String> list) {
        super(context, list);
        mOnClickListener = new CoinPayAdapterItemClickListener(this);
    }

    static void onItemClick(CoinPayAdapter adapter, View v) {
        Object tag = v.getTag();
        if (tag == null) {
            return;
        }
        int position = (int) tag;
        adapter.mCheckedPosition = position;
        // Redraws all rows rather than just the tapped one, so the row picked before loses its
        // selected state too.
        adapter.notifyDataSetChanged();
        if (adapter.mOnItemClickListener != null) {
            adapter.mOnItemClickListener.onItemClick(adapter.mList.get(position), position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.item_coin_amount, parent, false);
        itemView.setOnClickListener(mOnClickListener);
        return new RecyclerView.ViewHolder(itemView) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        holder.itemView.setSelected(position == mCheckedPosition);
        ((TextView) holder.itemView.findViewById(R.id.amount)).setText(mList.get(position));
    }
}
