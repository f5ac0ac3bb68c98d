/*
 * Passes a row tap on to the static CoinPayAdapter.onItemClick, along with the adapter given at
 * construction and the view that was tapped.
 */
package com.pelvilor.main.adapter;

import android.view.View;

public final class CoinPayAdapterItemClickListener implements View.OnClickListener {
    private final CoinPayAdapter adapter;

    public CoinPayAdapterItemClickListener(CoinPayAdapter coinPayAdapter) {
        this.adapter = coinPayAdapter;
    }

    @Override
    public final void onClick(View view) {
        CoinPayAdapter.onItemClick(this.adapter, view);
    }
}
