/*
 * Passes a tap on to the static ActiveAdapter.onTopicClick; it holds no adapter or other state, so
 * the single INSTANCE can serve every view.
 */
package com.pelvilor.main.adapter;

import android.view.View;

public final class ActiveAdapterTopicClickListener implements View.OnClickListener {
    public static final ActiveAdapterTopicClickListener INSTANCE = new ActiveAdapterTopicClickListener();

    private ActiveAdapterTopicClickListener() {
    }

    @Override
    public final void onClick(View view) {
        ActiveAdapter.onTopicClick(view);
    }
}
