package com.pelvilor.main.views;

import android.view.View;

/**
 * Click listener that stores the tab index given at construction. Each indicator title view
 * therefore reports its own index, not a shared one.
 */
public final class _$$Lambda$AbsMainHomeParentViewHolder$j6CtupETpbNtAgvf1jWCfYu5GcI implements View.OnClickListener {
    private final AbsMainHomeParentViewHolder f$0;
    private final int f$1;

    public _$$Lambda$AbsMainHomeParentViewHolder$j6CtupETpbNtAgvf1jWCfYu5GcI(AbsMainHomeParentViewHolder absMainHomeParentViewHolder, int i) {
        this.f$0 = absMainHomeParentViewHolder;
        this.f$1 = i;
    }

    @Override
    public final void onClick(View view) {
        AbsMainHomeParentViewHolder._lambda$getIndicatorTitleView$1(this.f$0, this.f$1, view);
    }
}
