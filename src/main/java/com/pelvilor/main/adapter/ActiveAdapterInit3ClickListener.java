package com.pelvilor.main.adapter;

import android.view.View;

/**
 * Click listener that hands the clicked view to the ActiveAdapter it was created with.
 */
public final class ActiveAdapterInit3ClickListener implements View.OnClickListener {
    private final ActiveAdapter f$0;

    public ActiveAdapterInit3ClickListener(ActiveAdapter activeAdapter) {
        this.f$0 = activeAdapter;
    }

    @Override
    public final void onClick(View view) {
        ActiveAdapter._lambda$init$3(this.f$0, view);
    }
}
