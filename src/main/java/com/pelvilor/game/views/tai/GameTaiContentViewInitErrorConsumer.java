/*
 * RxJava Consumer that casts each accepted object to Throwable and hands it to the static
 * GameTaiContentView._lambda$initObservable$5, with no view involved.
 */
package com.pelvilor.game.views.tai;

import io.reactivex.functions.Consumer;

public final class GameTaiContentViewInitErrorConsumer implements Consumer {
    /**
     * Only instance, because the constructor is private; it holds no fields, so one object can be
     * shared.
     */
    public static final GameTaiContentViewInitErrorConsumer INSTANCE = new GameTaiContentViewInitErrorConsumer();

    private GameTaiContentViewInitErrorConsumer() {
    }

    @Override
    public final void accept(Object obj) throws Exception {
        GameTaiContentView._lambda$initObservable$5((Throwable) obj);
    }
}
