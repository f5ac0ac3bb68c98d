/*
 * Click listener holding one BackpackAdapter; each click calls the static
 * BackpackAdapter._lambda$new$0 with that adapter and the clicked view.
 */
package com.pelvilor.main.adapter;

import android.view.View;

public final class BackpackAdapterNew0ClickListener implements View.OnClickListener {
    private final BackpackAdapter f$0;

    public BackpackAdapterNew0ClickListener(BackpackAdapter backpackAdapter) {
        this.f$0 = backpackAdapter;
    }

    @Override
    public final void onClick(View view) {
        BackpackAdapter._lambda$new$0(this.f$0, view);
    }
}
