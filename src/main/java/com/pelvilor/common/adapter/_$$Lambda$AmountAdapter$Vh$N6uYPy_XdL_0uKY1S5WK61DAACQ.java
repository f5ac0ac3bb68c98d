/*
 * Click listener that keeps one AmountAdapter.Vh and, on each click, passes it with the clicked
 * view to AmountAdapter.Vh._lambda$new$0.
 */
package com.pelvilor.common.adapter;

import android.view.View;

public final class _$$Lambda$AmountAdapter$Vh$N6uYPy_XdL_0uKY1S5WK61DAACQ implements View.OnClickListener
{
    private final AmountAdapter.Vh holder;
    
    public _$$Lambda$AmountAdapter$Vh$N6uYPy_XdL_0uKY1S5WK61DAACQ(final AmountAdapter.Vh vh) {
        this.holder = vh;
    }
    
    @Override
    public final void onClick(final View view) {
        AmountAdapter.Vh._lambda$new$0(this.holder, view);
    }
}
