/*
 * Passes a tap on to ActiveAdapter.onVoiceClick, along with the adapter fixed at construction and
 * the tapped view, which tells rows apart.
 */
package com.pelvilor.main.adapter;

import android.view.View;

public final class ActiveAdapterVoiceClickListener implements View.OnClickListener {
    private final ActiveAdapter adapter;

    public ActiveAdapterVoiceClickListener(ActiveAdapter activeAdapter) {
        this.adapter = activeAdapter;
    }

    @Override
    public final void onClick(View view) {
        ActiveAdapter.onVoiceClick(this.adapter, view);
    }
}
