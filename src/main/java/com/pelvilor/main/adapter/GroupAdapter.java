/*
 * Reuses CoinAmountAdapter and its holder with the item_coin_amount layout, and changes only the
 * click path. Each holder gets its own listener. That listener routes the tap through
 * onChannelClick to the base holder's onAmountClick, so picking a row here runs the same handling
 * as picking an amount.
 */
package com.pelvilor.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.pelvilor.common.adapter.CoinAmountAdapter;
import com.pelvilor.main.R;

import java.util.List;

/**
 * The channel names of a channel group, in the rows of the preset amounts; the picked one shows
 * selected (-1: none).
 */
public class GroupAdapter extends CoinAmountAdapter {

    public GroupAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_coin_amount, parent, false), this);
    }

    static class Vh extends CoinAmountAdapter.Vh {

        Vh(View itemView, GroupAdapter adapter) {
            super(itemView, adapter);
            itemView.setOnClickListener(new GroupViewHolderChannelClickListener(this));
        }

        static void onChannelClick(Vh vh, View v) {
            CoinAmountAdapter.Vh.onAmountClick(vh, v);
        }
    }
}
