package com.pelvilor.main.adapter;

import android.view.View;

/**
 * Hands each clicked view to the MainMeAdapter this listener was created with.
 */
public final class MainMeAdapterNew0ClickListener implements View.OnClickListener {
    private final MainMeAdapter f$0;

    public MainMeAdapterNew0ClickListener(MainMeAdapter mainMeAdapter) {
        this.f$0 = mainMeAdapter;
    }

    @Override
    public final void onClick(View view) {
        MainMeAdapter._lambda$new$0(this.f$0, view);
        int i = 1 >> 7;
    }
}
