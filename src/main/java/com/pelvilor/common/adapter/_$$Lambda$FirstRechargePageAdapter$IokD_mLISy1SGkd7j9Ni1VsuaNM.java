package com.pelvilor.common.adapter;

import android.view.View;

/**
 * Click listener that holds one FirstRechargePageAdapter and hands each click, with the clicked
 * view, to FirstRechargePageAdapter._lambda$new$0.
 */
public final class _$$Lambda$FirstRechargePageAdapter$IokD_mLISy1SGkd7j9Ni1VsuaNM implements View.OnClickListener
{
    private final FirstRechargePageAdapter adapter;
    
    public _$$Lambda$FirstRechargePageAdapter$IokD_mLISy1SGkd7j9Ni1VsuaNM(final FirstRechargePageAdapter adapter) {
        this.adapter = adapter;
    }
    
    @Override
    public final void onClick(final View view) {
        FirstRechargePageAdapter._lambda$new$0(this.adapter, view);
    }
}
