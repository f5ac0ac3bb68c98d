/*
 * RxJava Consumer that casts each accepted object to Throwable and passes it to
 * GameTaiPageViewHolder._lambda$null$6 together with the page view holder captured at
 * construction.
 */
package com.pelvilor.game.views.tai;

import io.reactivex.functions.Consumer;

public final class GameTaiPageViewHolderNullErrorConsumer implements Consumer {
    private final GameTaiPageViewHolder pageViewHolder;

    public GameTaiPageViewHolderNullErrorConsumer(GameTaiPageViewHolder gameTaiPageViewHolder) {
        this.pageViewHolder = gameTaiPageViewHolder;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        GameTaiPageViewHolder._lambda$null$6(this.pageViewHolder, (Throwable) obj);
    }
}
