/*
 * Consumer that passes each value, without casting, along with the held audience activity to
 * LiveAudienceActivity._lambda$main$3.
 */
package com.pelvilor.sugar.activity;

import java.util.function.Consumer;

public final class LiveAudienceMainConsumer implements Consumer {

    private final LiveAudienceActivity activity;

    public LiveAudienceMainConsumer(LiveAudienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object o) {
        LiveAudienceActivity._lambda$main$3(activity, o);
    }
}
