/*
 * Passes a topic tap on to the static ActiveHotTopicAdapter.onTopicClick, along with the adapter
 * given at construction and the view that was tapped.
 */
package com.pelvilor.main.adapter;

import android.view.View;

public final class ActiveHotTopicAdapterTopicClickListener implements View.OnClickListener {
    private final ActiveHotTopicAdapter adapter;

    public ActiveHotTopicAdapterTopicClickListener(ActiveHotTopicAdapter activeHotTopicAdapter) {
        this.adapter = activeHotTopicAdapter;
    }

    @Override
    public final void onClick(View view) {
        ActiveHotTopicAdapter.onTopicClick(this.adapter, view);
    }
}
