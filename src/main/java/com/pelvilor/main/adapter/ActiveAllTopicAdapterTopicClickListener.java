/*
 * Passes a topic tap on to the static ActiveAllTopicAdapter.onTopicClick, along with the adapter
 * given at construction and the view that was tapped.
 */
package com.pelvilor.main.adapter;

import android.view.View;

public final class ActiveAllTopicAdapterTopicClickListener implements View.OnClickListener {
    private final ActiveAllTopicAdapter adapter;

    public ActiveAllTopicAdapterTopicClickListener(ActiveAllTopicAdapter activeAllTopicAdapter) {
        this.adapter = activeAllTopicAdapter;
    }

    @Override
    public final void onClick(View view) {
        ActiveAllTopicAdapter.onTopicClick(this.adapter, view);
    }
}
