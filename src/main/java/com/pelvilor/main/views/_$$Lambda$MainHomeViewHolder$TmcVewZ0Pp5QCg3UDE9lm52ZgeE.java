package com.pelvilor.main.views;

import android.view.View;

/**
 * Click listener that stores a tab index at creation, so each indicator title reports the index it
 * was built for.
 */
public final class _$$Lambda$MainHomeViewHolder$TmcVewZ0Pp5QCg3UDE9lm52ZgeE implements View.OnClickListener {
    private final MainHomeViewHolder f$0;
    private final int f$1;

    public _$$Lambda$MainHomeViewHolder$TmcVewZ0Pp5QCg3UDE9lm52ZgeE(MainHomeViewHolder mainHomeViewHolder, int i) {
        this.f$0 = mainHomeViewHolder;
        this.f$1 = i;
    }

    @Override
    public final void onClick(View view) {
        MainHomeViewHolder._lambda$getIndicatorTitleView$9(this.f$0, this.f$1, view);
    }
}
