/*
 * Click listener holding one ActiveRecomTopicAdapter; every click passes that adapter and the
 * clicked view to the static ActiveRecomTopicAdapter._lambda$new$0 handler, keeping no state of
 * its own.
 */
package com.pelvilor.main.adapter;

import android.view.View;

public final class ActiveRecomTopicAdapterNew0ClickListener implements View.OnClickListener {
    private final ActiveRecomTopicAdapter f$0;

    public ActiveRecomTopicAdapterNew0ClickListener(ActiveRecomTopicAdapter activeRecomTopicAdapter) {
        this.f$0 = activeRecomTopicAdapter;
    }

    @Override
    public final void onClick(View view) {
        ActiveRecomTopicAdapter._lambda$new$0(this.f$0, view);
    }
}
