package com.pelvilor.common.adapter;

import android.view.View;

/**
 * Click listener that holds one CoinAmountAdapter.Vh and hands each click, with the clicked view,
 * to CoinAmountAdapter.Vh.onAmountClick.
 */
public final class CoinAmountViewHolderAmountClickListener implements View.OnClickListener
{
    private final CoinAmountAdapter.Vh holder;
    
    public CoinAmountViewHolderAmountClickListener(final CoinAmountAdapter.Vh vh) {
        this.holder = vh;
    }
    
    @Override
    public final void onClick(final View view) {
        CoinAmountAdapter.Vh.onAmountClick(this.holder, view);
    }
}
