package com.pelvilor.common.adapter;

import android.view.View;

/**
 * Click listener that holds one BankAdapter and hands each click, with the clicked view, to
 * BankAdapter._lambda$new$0.
 */
public final class _$$Lambda$BankAdapter$S4ny3k3ELu8Yd_yc2RYnSoXr0O0 implements View.OnClickListener
{
    private final BankAdapter adapter;
    
    public _$$Lambda$BankAdapter$S4ny3k3ELu8Yd_yc2RYnSoXr0O0(final BankAdapter adapter) {
        this.adapter = adapter;
    }
    
    @Override
    public final void onClick(final View view) {
        BankAdapter._lambda$new$0(this.adapter, view);
    }
}
