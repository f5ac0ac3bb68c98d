package com.pelvilor.main.adapter;

import android.view.View;

/**
 * Forwards each click, with its view, to the MainHomeLiveClassAdapter captured at construction.
 */
public final class MainHomeLiveClassAdapterNew0ClickListener implements View.OnClickListener {
    private final MainHomeLiveClassAdapter f$0;

    public MainHomeLiveClassAdapterNew0ClickListener(MainHomeLiveClassAdapter mainHomeLiveClassAdapter) {
        this.f$0 = mainHomeLiveClassAdapter;
    }

    @Override
    public final void onClick(View view) {
        MainHomeLiveClassAdapter._lambda$new$0(this.f$0, view);
    }
}
