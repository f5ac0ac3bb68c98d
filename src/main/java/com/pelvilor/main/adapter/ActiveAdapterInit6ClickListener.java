package com.pelvilor.main.adapter;

import android.view.View;

/**
 * Forwards the clicked view to the ActiveAdapter captured by the constructor.
 */
public final class ActiveAdapterInit6ClickListener implements View.OnClickListener {
    private final ActiveAdapter f$0;

    public ActiveAdapterInit6ClickListener(ActiveAdapter activeAdapter) {
        this.f$0 = activeAdapter;
    }

    @Override
    public final void onClick(View view) {
        ActiveAdapter._lambda$init$6(this.f$0, view);
    }
}
