/*
 * RxJava Consumer that casts each accepted object to Throwable and passes it to
 * GameTaiPageViewHolder._lambda$init$3 together with the page view holder captured at
 * construction.
 */
package com.pelvilor.game.views.tai;

import io.reactivex.functions.Consumer;

public final class GameTaiPageViewHolderInitErrorConsumer implements Consumer {
    private final GameTaiPageViewHolder pageViewHolder;

    public GameTaiPageViewHolderInitErrorConsumer(GameTaiPageViewHolder gameTaiPageViewHolder) {
        this.pageViewHolder = gameTaiPageViewHolder;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        GameTaiPageViewHolder._lambda$init$3(this.pageViewHolder, (Throwable) obj);
    }
}
