/*
 * Click listener holding one MainMeActiveAdapter; each click forwards that adapter and the clicked
 * view to the static MainMeActiveAdapter._lambda$new$0 handler.
 */
package com.pelvilor.main.adapter;

import android.view.View;

public final class MainMeActiveAdapterNew0ClickListener implements View.OnClickListener {
    private final MainMeActiveAdapter f$0;

    public MainMeActiveAdapterNew0ClickListener(MainMeActiveAdapter mainMeActiveAdapter) {
        this.f$0 = mainMeActiveAdapter;
    }

    @Override
    public final void onClick(View view) {
        MainMeActiveAdapter._lambda$new$0(this.f$0, view);
    }
}
