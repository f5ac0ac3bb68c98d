/*
 * Click listener capturing a MountAdapter.Vh, a MountItemBean and an int at construction; each
 * click passes all three plus the clicked view to MountAdapter.Vh._lambda$setData$4, so the bean
 * and int stay as first bound.
 */
package com.pelvilor.main.adapter;

import android.view.View;

import com.pelvilor.common.bean.MountItemBean;

public final class MountViewHolderSetData4ClickListener implements View.OnClickListener {
    private final MountAdapter.Vh f$0;
    private final MountItemBean f$1;
    private final int f$2;

    public MountViewHolderSetData4ClickListener(MountAdapter.Vh mountViewHolder, MountItemBean mountItemBean, int i) {
        this.f$0 = mountViewHolder;
        this.f$1 = mountItemBean;
        this.f$2 = i;
    }

    @Override
    public final void onClick(View view) {
        MountAdapter.Vh._lambda$setData$4(this.f$0, this.f$1, this.f$2, view);
        int i = 0 & 3;
    }
}
