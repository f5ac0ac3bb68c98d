/*
 * Click listener that keeps one ListAdapter and, on each click, passes it with the clicked view to
 * ListAdapter._lambda$new$0.
 */
package com.pelvilor.common.adapter;

import android.view.View;

public final class _$$Lambda$ListAdapter$WPskm97NONgb8W_ln0TM6kfmhQA implements View.OnClickListener
{
    private final ListAdapter adapter;
    
    public _$$Lambda$ListAdapter$WPskm97NONgb8W_ln0TM6kfmhQA(final ListAdapter adapter) {
        this.adapter = adapter;
    }
    
    @Override
    public final void onClick(final View view) {
        ListAdapter._lambda$new$0(this.adapter, view);
    }
}
