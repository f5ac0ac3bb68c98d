package com.pelvilor.main.adapter;

import android.view.View;

/**
 * Tied to one ActiveAllTopicAdapter; each click passes that adapter and the clicked view on.
 */
public final class ActiveAllTopicAdapterNew0ClickListener implements View.OnClickListener {
    private final ActiveAllTopicAdapter f$0;

    public ActiveAllTopicAdapterNew0ClickListener(ActiveAllTopicAdapter activeAllTopicAdapter) {
        this.f$0 = activeAllTopicAdapter;
    }

    @Override
    public final void onClick(View view) {
        ActiveAllTopicAdapter._lambda$new$0(this.f$0, view);
    }
}
