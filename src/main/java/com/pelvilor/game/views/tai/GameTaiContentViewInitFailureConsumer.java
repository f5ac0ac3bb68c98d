/*
 * RxJava Consumer that casts each accepted object to Throwable and passes it to the static
 * GameTaiContentView._lambda$initObservable$7, with no view involved.
 */
package com.pelvilor.game.views.tai;

import io.reactivex.functions.Consumer;

public final class GameTaiContentViewInitFailureConsumer implements Consumer {
    /**
     * Only instance, because the constructor is private; it holds no fields, so one object can be
     * shared.
     */
    public static final GameTaiContentViewInitFailureConsumer INSTANCE = new GameTaiContentViewInitFailureConsumer();

    private GameTaiContentViewInitFailureConsumer() {
    }

    @Override
    public final void accept(Object obj) throws Exception {
        GameTaiContentView._lambda$initObservable$7((Throwable) obj);
    }
}
