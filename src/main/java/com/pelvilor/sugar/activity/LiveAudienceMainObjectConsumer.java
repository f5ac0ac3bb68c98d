/*
 * Consumer that hands each accepted value, without casting, together with the held audience
 * activity to LiveAudienceActivity._lambda$main$4_2.
 */
package com.pelvilor.sugar.activity;

import java.util.function.Consumer;

public final class LiveAudienceMainObjectConsumer implements Consumer {

    private final LiveAudienceActivity activity;

    public LiveAudienceMainObjectConsumer(LiveAudienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object o) {
        LiveAudienceActivity._lambda$main$4_2(activity, o);
    }
}
