/*
 * Click listener holding a MountAdapter.Vh and a View fixed at construction; each click passes
 * both, plus the view actually clicked, to MountAdapter.Vh._lambda$new$1.
 */
package com.pelvilor.main.adapter;

import android.view.View;

public final class MountViewHolderNew1ClickListener implements View.OnClickListener {
    private final MountAdapter.Vh f$0;
    private final View f$1;

    public MountViewHolderNew1ClickListener(MountAdapter.Vh mountViewHolder, View view) {
        this.f$0 = mountViewHolder;
        this.f$1 = view;
    }

    @Override
    public final void onClick(View view) {
        MountAdapter.Vh._lambda$new$1(this.f$0, this.f$1, view);
    }
}
