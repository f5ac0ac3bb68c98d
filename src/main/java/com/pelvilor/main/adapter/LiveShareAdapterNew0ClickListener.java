/*
 * Click listener holding one LiveShareAdapter; each click forwards that adapter and the clicked
 * view to the static LiveShareAdapter._lambda$new$0.
 */
package com.pelvilor.main.adapter;

import android.view.View;

public final class LiveShareAdapterNew0ClickListener implements View.OnClickListener {
    private final LiveShareAdapter f$0;

    public LiveShareAdapterNew0ClickListener(LiveShareAdapter liveShareAdapter) {
        this.f$0 = liveShareAdapter;
    }

    @Override
    public final void onClick(View view) {
        LiveShareAdapter._lambda$new$0(this.f$0, view);
    }
}
