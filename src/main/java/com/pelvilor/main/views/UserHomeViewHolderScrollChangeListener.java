package com.pelvilor.main.views;

import android.support.v4.widget.NestedScrollView;

/**
 * Scroll listener. Android passes the new scrollX and scrollY followed by the old ones, and all
 * four are forwarded to UserHomeViewHolder.onScrollChanged unchanged.
 */
public final class UserHomeViewHolderScrollChangeListener implements NestedScrollView.OnScrollChangeListener {
    private final UserHomeViewHolder holder;

    public UserHomeViewHolderScrollChangeListener(UserHomeViewHolder holder) {
        this.holder = holder;
    }

    @Override // android.support.v4.widget.NestedScrollView.OnScrollChangeListener
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        UserHomeViewHolder.onScrollChanged(this.holder, nestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY);
    }
}
