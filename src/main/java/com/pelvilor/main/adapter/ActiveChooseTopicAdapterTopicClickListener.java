/*
 * Passes a topic tap on to the static ActiveChooseTopicAdapter.onTopicClick, along with the
 * adapter given at construction and the view that was tapped.
 */
package com.pelvilor.main.adapter;

import android.view.View;

public final class ActiveChooseTopicAdapterTopicClickListener implements View.OnClickListener {
    private final ActiveChooseTopicAdapter adapter;

    public ActiveChooseTopicAdapterTopicClickListener(ActiveChooseTopicAdapter activeChooseTopicAdapter) {
        this.adapter = activeChooseTopicAdapter;
    }

    @Override
    public final void onClick(View view) {
        ActiveChooseTopicAdapter.onTopicClick(this.adapter, view);
    }
}
