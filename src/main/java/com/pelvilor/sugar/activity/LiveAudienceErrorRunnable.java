/*
 * Runnable that holds a LiveAudienceActivity$7 instance and, on each run, passes it to the static
 * LiveAudienceActivity$7._lambda$onError$2.
 */
package com.pelvilor.sugar.activity;

public final class LiveAudienceErrorRunnable implements Runnable {

    private final LiveAudienceActivity$7 owner;

    public LiveAudienceErrorRunnable(LiveAudienceActivity$7 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        LiveAudienceActivity$7._lambda$onError$2(owner);
    }
}
