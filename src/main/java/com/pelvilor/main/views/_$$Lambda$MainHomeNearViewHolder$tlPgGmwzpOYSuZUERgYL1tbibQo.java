/*
 * A View.OnClickListener that hands each clicked view, along with the MainHomeNearViewHolder
 * captured at construction, to MainHomeNearViewHolder._lambda$init$2.
 */
package com.pelvilor.main.views;

import android.view.View;

public final class _$$Lambda$MainHomeNearViewHolder$tlPgGmwzpOYSuZUERgYL1tbibQo implements View.OnClickListener {
    private final MainHomeNearViewHolder f$0;

    public _$$Lambda$MainHomeNearViewHolder$tlPgGmwzpOYSuZUERgYL1tbibQo(MainHomeNearViewHolder mainHomeNearViewHolder) {
        this.f$0 = mainHomeNearViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // The view is passed on unchanged and is not inspected here.
        MainHomeNearViewHolder._lambda$init$2(this.f$0, view);
    }
}
