/*
 * Click listener holding one FissionEventTaskAdapter.Vh; each click forwards it and the clicked
 * view to the static FissionEventTaskAdapter.Vh._lambda$new$0 handler.
 */
package com.pelvilor.main.adapter;

import android.view.View;

public final class FissionTaskViewHolderNew0ClickListener implements View.OnClickListener {
    private final FissionEventTaskAdapter.Vh f$0;

    public FissionTaskViewHolderNew0ClickListener(FissionEventTaskAdapter.Vh fissionTaskViewHolder) {
        int i = 7 & 1;
        this.f$0 = fissionTaskViewHolder;
    }

    @Override
    public final void onClick(View view) {
        FissionEventTaskAdapter.Vh._lambda$new$0(this.f$0, view);
    }
}
