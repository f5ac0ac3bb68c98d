package com.pelvilor.main.views;

import android.view.View;

/**
 * Click listener for a MainListViewHolder$2 title view. It stores the title index from
 * construction so each title reports its own position.
 */
public final class _$$Lambda$MainListViewHolder$2$Q73I23412u_lN4Dy_zb94vOkGQ4 implements View.OnClickListener {
    private final MainListViewHolder$2 f$0;
    private final int f$1;

    public _$$Lambda$MainListViewHolder$2$Q73I23412u_lN4Dy_zb94vOkGQ4(MainListViewHolder$2 titleAdapter, int i) {
        this.f$0 = titleAdapter;
        this.f$1 = i;
    }

    @Override
    public final void onClick(View view) {
        MainListViewHolder$2._lambda$getTitleView$0(this.f$0, this.f$1, view);
    }
}
