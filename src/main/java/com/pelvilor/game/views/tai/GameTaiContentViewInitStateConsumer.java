/*
 * RxJava Consumer that casts each emitted object to Integer and passes it with the captured
 * content view to GameTaiContentView._lambda$initObservable$6.
 */
package com.pelvilor.game.views.tai;

import io.reactivex.functions.Consumer;

public final class GameTaiContentViewInitStateConsumer implements Consumer {
    private final GameTaiContentView contentView;

    public GameTaiContentViewInitStateConsumer(GameTaiContentView gameTaiContentView) {
        this.contentView = gameTaiContentView;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        GameTaiContentView._lambda$initObservable$6(this.contentView, (Integer) obj);
    }
}
