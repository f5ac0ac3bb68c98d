/*
 * Click listener that keeps one StringCheckedAdapter and, on each click, passes it with the
 * clicked view to StringCheckedAdapter._lambda$new$0.
 */
package com.pelvilor.common.adapter;

import android.view.View;

public final class _$$Lambda$StringCheckedAdapter$KRQObte9qN6ELsOAd5JQU3u9Fok implements View.OnClickListener
{
    private final StringCheckedAdapter adapter;
    
    public _$$Lambda$StringCheckedAdapter$KRQObte9qN6ELsOAd5JQU3u9Fok(final StringCheckedAdapter adapter) {
        this.adapter = adapter;
    }
    
    @Override
    public final void onClick(final View view) {
        StringCheckedAdapter._lambda$new$0(this.adapter, view);
    }
}
