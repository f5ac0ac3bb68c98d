package com.pelvilor.main.adapter;

import android.view.View;

/**
 * Forwards clicks to the adapter given at construction; that reference never changes afterwards.
 */
public final class ActiveAdapterInit7ClickListener implements View.OnClickListener {
    private final ActiveAdapter f$0;

    public ActiveAdapterInit7ClickListener(ActiveAdapter activeAdapter) {
        this.f$0 = activeAdapter;
    }

    @Override
    public final void onClick(View view) {
        ActiveAdapter._lambda$init$7(this.f$0, view);
    }
}
