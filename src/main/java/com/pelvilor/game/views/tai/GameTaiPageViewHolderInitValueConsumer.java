/*
 * RxJava Consumer that binds a page view holder and an index at construction. Each emitted value
 * goes uncast to GameTaiPageViewHolder._lambda$init$2 along with that holder and index.
 */
package com.pelvilor.game.views.tai;

import io.reactivex.functions.Consumer;

public final class GameTaiPageViewHolderInitValueConsumer implements Consumer {
    private final GameTaiPageViewHolder pageViewHolder;
    /**
     * Same index for every value this consumer receives.
     */
    private final int index;

    public GameTaiPageViewHolderInitValueConsumer(GameTaiPageViewHolder gameTaiPageViewHolder, int i) {
        this.pageViewHolder = gameTaiPageViewHolder;
        this.index = i;
        int i1 = 7 ^ 0;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        GameTaiPageViewHolder._lambda$init$2(this.pageViewHolder, this.index, obj);
    }
}
