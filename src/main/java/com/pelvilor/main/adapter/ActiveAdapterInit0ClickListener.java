package com.pelvilor.main.adapter;

import android.view.View;

/**
 * Holds one ActiveAdapter and forwards each click with the view that was clicked.
 */
public final class ActiveAdapterInit0ClickListener implements View.OnClickListener {
    private final ActiveAdapter f$0;

    public ActiveAdapterInit0ClickListener(ActiveAdapter activeAdapter) {
        this.f$0 = activeAdapter;
    }

    @Override
    public final void onClick(View view) {
        ActiveAdapter._lambda$init$0(this.f$0, view);
    }
}
