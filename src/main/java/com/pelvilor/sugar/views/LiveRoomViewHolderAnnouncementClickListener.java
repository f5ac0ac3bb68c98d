/*
 * Click listener that binds a holder and an announcement string at construction and, on each
 * click, calls LiveRoomViewHolder.onShowAnnouncementClick with both and the clicked view.
 */
package com.pelvilor.sugar.views;

import android.view.View;

public final class LiveRoomViewHolderAnnouncementClickListener implements View.OnClickListener {

    private final LiveRoomViewHolder holder;
    private final String announcement;

    public LiveRoomViewHolderAnnouncementClickListener(LiveRoomViewHolder holder, String announcement) {
        this.holder = holder;
        this.announcement = announcement;
    }

    @Override
    public final void onClick(View v) {
        LiveRoomViewHolder.onShowAnnouncementClick(holder, announcement, v);
    }
}
