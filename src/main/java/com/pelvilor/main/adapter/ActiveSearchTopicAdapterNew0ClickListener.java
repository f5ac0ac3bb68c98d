/*
 * Click listener holding one ActiveSearchTopicAdapter; every click passes that adapter and the
 * clicked view to the static ActiveSearchTopicAdapter._lambda$new$0 handler, keeping no state of
 * its own.
 */
package com.pelvilor.main.adapter;

import android.view.View;

public final class ActiveSearchTopicAdapterNew0ClickListener implements View.OnClickListener {
    private final ActiveSearchTopicAdapter f$0;

    public ActiveSearchTopicAdapterNew0ClickListener(ActiveSearchTopicAdapter activeSearchTopicAdapter) {
        this.f$0 = activeSearchTopicAdapter;
    }

    @Override
    public final void onClick(View view) {
        ActiveSearchTopicAdapter._lambda$new$0(this.f$0, view);
    }
}
