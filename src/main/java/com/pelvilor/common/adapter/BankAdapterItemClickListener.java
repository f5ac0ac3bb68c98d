package com.pelvilor.common.adapter;

import android.view.View;

/**
 * Click listener that holds one BankAdapter and hands each click, with the clicked view, to
 * BankAdapter.onItemClick.
 */
public final class BankAdapterItemClickListener implements View.OnClickListener
{
    private final BankAdapter adapter;
    
    public BankAdapterItemClickListener(final BankAdapter adapter) {
        this.adapter = adapter;
    }
    
    @Override
    public final void onClick(final View view) {
        BankAdapter.onItemClick(this.adapter, view);
    }
}
