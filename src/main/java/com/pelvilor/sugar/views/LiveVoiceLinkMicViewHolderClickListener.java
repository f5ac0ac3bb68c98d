/*
 * Click listener that forwards each click, with the clicked view and the holder captured at
 * construction, to LiveVoiceLinkMicViewHolder.onInitClick.
 */
package com.pelvilor.sugar.views;

import android.view.View;

public final class LiveVoiceLinkMicViewHolderClickListener implements View.OnClickListener {

    private final LiveVoiceLinkMicViewHolder holder;

    public LiveVoiceLinkMicViewHolderClickListener(LiveVoiceLinkMicViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        LiveVoiceLinkMicViewHolder.onInitClick(holder, v);
    }
}
