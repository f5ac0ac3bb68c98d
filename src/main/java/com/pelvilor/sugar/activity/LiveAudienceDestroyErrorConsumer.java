/*
 * Stateless RxJava error consumer shared through INSTANCE. Each value is cast to Throwable, so
 * other types throw ClassCastException, and is passed to LiveAudienceActivity._lambda$onDestroy$8.
 */
package com.pelvilor.sugar.activity;

import io.reactivex.functions.Consumer;

public final class LiveAudienceDestroyErrorConsumer implements Consumer {

    public static final LiveAudienceDestroyErrorConsumer INSTANCE = new LiveAudienceDestroyErrorConsumer();

    private LiveAudienceDestroyErrorConsumer() {
    }

    @Override
    public final void accept(Object o) throws Exception {
        LiveAudienceActivity._lambda$onDestroy$8((Throwable) o);
    }
}
