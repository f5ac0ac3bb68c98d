/*
 * Click listener capturing a MountAdapter.Vh, a MountItemBean and an int at construction; each
 * click passes all three plus the clicked view to MountAdapter.Vh._lambda$setData$3, using the
 * values as they were bound.
 */
package com.pelvilor.main.adapter;

import android.view.View;

import com.pelvilor.common.bean.MountItemBean;

public final class MountViewHolderSetData3ClickListener implements View.OnClickListener {
    private final MountAdapter.Vh f$0;
    private final MountItemBean f$1;
    private final int f$2;

    public MountViewHolderSetData3ClickListener(MountAdapter.Vh mountViewHolder, MountItemBean mountItemBean, int i) {
        this.f$0 = mountViewHolder;
        this.f$1 = mountItemBean;
        this.f$2 = i;
    }

    @Override
    public final void onClick(View view) {
        MountAdapter.Vh._lambda$setData$3(this.f$0, this.f$1, this.f$2, view);
    }
}
