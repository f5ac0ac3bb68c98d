package com.pelvilor.main.views;

import android.support.design.widget.AppBarLayout;

/**
 * Receives the AppBarLayout vertical offset in pixels: 0 when fully expanded, negative while
 * collapsing. It forwards the offset together with the holder captured at construction.
 */
public final class _$$Lambda$AbsMainHomeParentViewHolder$hGg28geBYhM5AL3ZgeSxM_dMIgY implements AppBarLayout.OnOffsetChangedListener {
    private final AbsMainHomeParentViewHolder f$0;

    public _$$Lambda$AbsMainHomeParentViewHolder$hGg28geBYhM5AL3ZgeSxM_dMIgY(AbsMainHomeParentViewHolder absMainHomeParentViewHolder) {
        this.f$0 = absMainHomeParentViewHolder;
    }

    @Override // android.support.design.widget.AppBarLayout.OnOffsetChangedListener
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        AbsMainHomeParentViewHolder._lambda$init$0(this.f$0, appBarLayout, i);
    }
}
