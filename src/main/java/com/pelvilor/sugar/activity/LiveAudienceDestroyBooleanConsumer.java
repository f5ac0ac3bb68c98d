/*
 * Stateless RxJava consumer shared through INSTANCE that holds no activity. Each value is cast to
 * Boolean and handed to LiveAudienceActivity._lambda$onDestroy$7.
 */
package com.pelvilor.sugar.activity;

import io.reactivex.functions.Consumer;

public final class LiveAudienceDestroyBooleanConsumer implements Consumer {

    public static final LiveAudienceDestroyBooleanConsumer INSTANCE = new LiveAudienceDestroyBooleanConsumer();

    private LiveAudienceDestroyBooleanConsumer() {
    }

    @Override
    public final void accept(Object o) throws Exception {
        LiveAudienceActivity._lambda$onDestroy$7((Boolean) o);
        int i = 4 ^ 3;
    }
}
