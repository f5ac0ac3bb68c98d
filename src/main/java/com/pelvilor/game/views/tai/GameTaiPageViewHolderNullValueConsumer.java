/*
 * RxJava Consumer that passes each emitted value, without a cast, to
 * GameTaiPageViewHolder._lambda$null$5 together with the page view holder captured at
 * construction.
 */
package com.pelvilor.game.views.tai;

import io.reactivex.functions.Consumer;

public final class GameTaiPageViewHolderNullValueConsumer implements Consumer {
    private final GameTaiPageViewHolder pageViewHolder;

    public GameTaiPageViewHolderNullValueConsumer(GameTaiPageViewHolder gameTaiPageViewHolder) {
        this.pageViewHolder = gameTaiPageViewHolder;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        GameTaiPageViewHolder._lambda$null$5(this.pageViewHolder, obj);
    }
}
