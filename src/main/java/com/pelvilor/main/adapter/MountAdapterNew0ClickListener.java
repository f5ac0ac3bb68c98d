/*
 * Click listener holding one MountAdapter; each click forwards that adapter and the clicked view
 * to MountAdapter._lambda$new$0.
 */
package com.pelvilor.main.adapter;

import android.view.View;

public final class MountAdapterNew0ClickListener implements View.OnClickListener {
    private final MountAdapter f$0;

    public MountAdapterNew0ClickListener(MountAdapter mountAdapter) {
        this.f$0 = mountAdapter;
    }

    @Override
    public final void onClick(View view) {
        MountAdapter._lambda$new$0(this.f$0, view);
    }
}
