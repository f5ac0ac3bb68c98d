package com.pelvilor.common.adapter;

import android.view.View;

/**
 * Click listener that holds one FirstRechargePageAdapter and hands each click, with the clicked
 * view, to FirstRechargePageAdapter.onItemClick.
 */
public final class FirstRechargePageAdapterItemClickListener implements View.OnClickListener
{
    private final FirstRechargePageAdapter adapter;
    
    public FirstRechargePageAdapterItemClickListener(final FirstRechargePageAdapter adapter) {
        this.adapter = adapter;
    }
    
    @Override
    public final void onClick(final View view) {
        FirstRechargePageAdapter.onItemClick(this.adapter, view);
    }
}
