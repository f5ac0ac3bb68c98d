/*
 * Click listener that keeps one KeyValueAdapter and, on each click, passes it with the clicked
 * view to KeyValueAdapter._lambda$new$0.
 */
package com.pelvilor.common.adapter;

import android.view.View;

public final class _$$Lambda$KeyValueAdapter$D_ih7SxXOjj250lTcR4nXXSWyRs implements View.OnClickListener
{
    private final KeyValueAdapter adapter;
    
    public _$$Lambda$KeyValueAdapter$D_ih7SxXOjj250lTcR4nXXSWyRs(final KeyValueAdapter adapter) {
        this.adapter = adapter;
    }
    
    @Override
    public final void onClick(final View view) {
        KeyValueAdapter._lambda$new$0(this.adapter, view);
    }
}
