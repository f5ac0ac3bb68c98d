package com.pelvilor.main.views;

import android.support.v4.widget.NestedScrollView;

/**
 * Scroll listener. Android passes the new scrollX and scrollY followed by the old ones, and all
 * four are forwarded to UserHomeViewHolder._lambda$init$0 unchanged.
 */
public final class _$$Lambda$UserHomeViewHolder$UVxTuOCu4_MlSRsaEL2flk97KWE implements NestedScrollView.OnScrollChangeListener {
    private final UserHomeViewHolder f$0;

    public _$$Lambda$UserHomeViewHolder$UVxTuOCu4_MlSRsaEL2flk97KWE(UserHomeViewHolder userHomeViewHolder) {
        this.f$0 = userHomeViewHolder;
    }

    @Override // android.support.v4.widget.NestedScrollView.OnScrollChangeListener
    public final void onScrollChange(NestedScrollView nestedScrollView, int i, int i2, int i3, int i4) {
        UserHomeViewHolder._lambda$init$0(this.f$0, nestedScrollView, i, i2, i3, i4);
    }
}
