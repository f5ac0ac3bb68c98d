/*
 * Click listener holding one MountAdapter.Vh and no stored view; each click forwards it and the
 * clicked view to the static MountAdapter.Vh._lambda$new$2.
 */
package com.pelvilor.main.adapter;

import android.view.View;

public final class MountViewHolderNew2ClickListener implements View.OnClickListener {
    private final MountAdapter.Vh f$0;

    public MountViewHolderNew2ClickListener(MountAdapter.Vh mountViewHolder) {
        this.f$0 = mountViewHolder;
        int i = 0 & 6;
    }

    @Override
    public final void onClick(View view) {
        MountAdapter.Vh._lambda$new$2(this.f$0, view);
        int i = 3 ^ 3;
    }
}
