/*
 * Shows a list of amount strings as rows where at most one row is marked selected. A row tap goes
 * through CoinAmountViewHolderAmountClickListener to Vh.onAmountClick. That method marks the
 * tapped position through setCheckedPosition, which redraws every row, and then reports the item
 * to the OnItemClickListener inherited from RefreshAdapter. onBindViewHolder compares each row's
 * position with mCheckedPosition to decide its selected state.
 */
package com.pelvilor.common.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvilor.common.R;

import java.util.List;

/**
 * Preset amounts to pick from; the picked one shows selected (-1: none).
 */
public class CoinAmountAdapter extends RefreshAdapter<String> {

    /**
     * -1 matches no position, so no row is selected until something sets a position.
     */
    private int mCheckedPosition = -1;

    public CoinAmountAdapter(Context context, List<String> list) {
        super(context, list);
    }

    public void setCheckedPosition(int checkedPosition) {
        mCheckedPosition = checkedPosition;
        // Redraws every row, not only the new one, so the row that was selected before loses its
        // selected state too.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_coin_amount, parent, false), this);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Vh) holder).setData(mList.get(position), position == mCheckedPosition);
    }

    public static class Vh extends RecyclerView.ViewHolder {

        private final CoinAmountAdapter mAdapter;
        private final TextView mAmount;

        protected Vh(View itemView, CoinAmountAdapter adapter) {
            super(itemView);
            mAdapter = adapter;
            mAmount = itemView.findViewById(R.id.amount);
            itemView.setOnClickListener(new CoinAmountViewHolderAmountClickListener(this));
        }

        protected static void onAmountClick(Vh vh, View v) {
            // Asked at tap time rather than cached at bind, because the holder's position can
            // change while its view is reused.
            int position = vh.getAdapterPosition();
            // NO_POSITION is -1; passing it to mList.get would throw, so the tap is dropped.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            CoinAmountAdapter adapter = vh.mAdapter;
            // The selection is updated before the listener is told, so the redraw and the callback
            // agree on which row is chosen.
            adapter.setCheckedPosition(position);
            if (adapter.mOnItemClickListener != null) {
                adapter.mOnItemClickListener.onItemClick(adapter.mList.get(position), position);
            }
        }

        void setData(String amount, boolean checked) {
            mAmount.setText(amount);
            // The selected state is reset on every bind, because a recycled view would otherwise
            // keep the state of the row it showed before.
            itemView.setSelected(checked);
        }
    }
}
