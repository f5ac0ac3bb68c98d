/*
 * Bridges the go_back_game_list event to the anchor screen: each callback hands the held activity
 * and the event's arguments to the static handler, which reopens the game dialog.
 */
package com.pelvilor.sugar.activity;

import com.pelvilor.common.interfaces.EventListener;

public final class LiveAnchorGameListEventListener implements EventListener {

    private final LiveAnchorActivity activity;

    public LiveAnchorGameListEventListener(LiveAnchorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallBack(Object[] args) {
        LiveAnchorActivity.onGoBackGameList(activity, args);
    }
}
