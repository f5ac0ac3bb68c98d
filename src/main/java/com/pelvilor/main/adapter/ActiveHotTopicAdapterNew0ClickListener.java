package com.pelvilor.main.adapter;

import android.view.View;

/**
 * Tied to one ActiveHotTopicAdapter; each click passes that adapter and the view on.
 */
public final class ActiveHotTopicAdapterNew0ClickListener implements View.OnClickListener {
    private final ActiveHotTopicAdapter f$0;

    public ActiveHotTopicAdapterNew0ClickListener(ActiveHotTopicAdapter activeHotTopicAdapter) {
        this.f$0 = activeHotTopicAdapter;
    }

    @Override
    public final void onClick(View view) {
        ActiveHotTopicAdapter._lambda$new$0(this.f$0, view);
    }
}
