package com.pelvilor.main.adapter;

import android.view.View;

/**
 * Forwards clicks, with the clicked view, to the ActiveImageAdapter given at construction.
 */
public final class ActiveImageAdapterNew0ClickListener implements View.OnClickListener {
    private final ActiveImageAdapter f$0;

    public ActiveImageAdapterNew0ClickListener(ActiveImageAdapter activeImageAdapter) {
        this.f$0 = activeImageAdapter;
    }

    @Override
    public final void onClick(View view) {
        ActiveImageAdapter._lambda$new$0(this.f$0, view);
    }
}
