package com.pelvilor.main.adapter;

import android.view.View;

/**
 * Tied to one ActiveChooseTopicAdapter, which is fixed when this listener is created and never
 * replaced.
 */
public final class ActiveChooseTopicAdapterNew0ClickListener implements View.OnClickListener {
    private final ActiveChooseTopicAdapter f$0;

    public ActiveChooseTopicAdapterNew0ClickListener(ActiveChooseTopicAdapter activeChooseTopicAdapter) {
        this.f$0 = activeChooseTopicAdapter;
    }

    @Override
    public final void onClick(View view) {
        ActiveChooseTopicAdapter._lambda$new$0(this.f$0, view);
    }
}
