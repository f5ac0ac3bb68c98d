/*
 * Click listener that keeps one PingAdapter.Vh and, on each click, passes it with the clicked view
 * to PingAdapter.Vh._lambda$new$0.
 */
package com.pelvilor.common.adapter;

import android.view.View;

public final class _$$Lambda$PingAdapter$Vh$hfV46meaEDSsJSKeYn_eKsr3Kpg implements View.OnClickListener
{
    private final PingAdapter.Vh holder;
    
    public _$$Lambda$PingAdapter$Vh$hfV46meaEDSsJSKeYn_eKsr3Kpg(final PingAdapter.Vh vh) {
        this.holder = vh;
    }
    
    @Override
    public final void onClick(final View view) {
        PingAdapter.Vh._lambda$new$0(this.holder, view);
    }
}
