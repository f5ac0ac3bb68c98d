package com.pelvilor.main.adapter;

import android.view.View;

/**
 * Click handler bound to one ActiveAdapter; every click is passed on together with the clicked
 * view.
 */
public final class ActiveAdapterInit1ClickListener implements View.OnClickListener {
    private final ActiveAdapter f$0;

    public ActiveAdapterInit1ClickListener(ActiveAdapter activeAdapter) {
        this.f$0 = activeAdapter;
    }

    @Override
    public final void onClick(View view) {
        ActiveAdapter._lambda$init$1(this.f$0, view);
    }
}
