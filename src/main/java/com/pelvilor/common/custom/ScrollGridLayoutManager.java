package com.pelvilor.common.custom;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A grid that sits inside a scrolling parent (e.g. a NestedScrollView): it never scrolls by
 * itself, so the RecyclerView lays out every cell and the parent does the scrolling.
 */
public class ScrollGridLayoutManager extends GridLayoutManager {

    public ScrollGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }
}
