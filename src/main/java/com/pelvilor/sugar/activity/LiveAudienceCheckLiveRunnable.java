/*
 * Runnable that calls checkLive on the held audience activity each time it runs, so checkLive runs
 * on whatever thread runs this.
 */
package com.pelvilor.sugar.activity;

public final class LiveAudienceCheckLiveRunnable implements Runnable {

    private final LiveAudienceActivity activity;

    public LiveAudienceCheckLiveRunnable(LiveAudienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.checkLive();
    }
}
