/*
 * Forwards each offset change of an AppBarLayout to the static
 * AbsMainHomeParentViewHolder.onAppBarOffsetChanged, together with the holder captured at
 * construction.
 */
package com.pelvilor.main.views;

import android.support.design.widget.AppBarLayout;

public final class AbsMainHomeParentViewHolderOffsetChangedListener implements AppBarLayout.OnOffsetChangedListener {
    private final AbsMainHomeParentViewHolder holder;

    public AbsMainHomeParentViewHolderOffsetChangedListener(AbsMainHomeParentViewHolder holder) {
        this.holder = holder;
    }

    @Override // android.support.design.widget.AppBarLayout.OnOffsetChangedListener
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // The bar and the offset go through unchanged, and nothing is kept between calls.
        AbsMainHomeParentViewHolder.onAppBarOffsetChanged(this.holder, appBarLayout, offset);
    }
}
