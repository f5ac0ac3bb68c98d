/*
 * Click listener holding a BackpackAdapter.Vh and a View fixed at construction; each click calls
 * BackpackAdapter.Vh._lambda$new$0 with both plus the clicked view, which can differ from the
 * stored one.
 */
package com.pelvilor.main.adapter;

import android.view.View;

public final class BackpackViewHolderNew0ClickListener implements View.OnClickListener {
    private final BackpackAdapter.Vh f$0;
    private final View f$1;

    public BackpackViewHolderNew0ClickListener(BackpackAdapter.Vh backpackViewHolder, View view) {
        this.f$0 = backpackViewHolder;
        this.f$1 = view;
    }

    @Override
    public final void onClick(View view) {
        BackpackAdapter.Vh._lambda$new$0(this.f$0, this.f$1, view);
    }
}
