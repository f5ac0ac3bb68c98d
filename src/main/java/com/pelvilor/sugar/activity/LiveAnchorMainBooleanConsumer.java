/*
 * Stateless consumer shared through INSTANCE that casts each value to Boolean and hands it to
 * onLogSwitchUpdated; no activity is held.
 */
package com.pelvilor.sugar.activity;

import java.util.function.Consumer;

public final class LiveAnchorMainBooleanConsumer implements Consumer {

    public static final LiveAnchorMainBooleanConsumer INSTANCE = new LiveAnchorMainBooleanConsumer();

    private LiveAnchorMainBooleanConsumer() {
    }

    @Override
    public final void accept(Object o) {
        LiveAnchorActivity.onLogSwitchUpdated((Boolean) o);
    }
}
