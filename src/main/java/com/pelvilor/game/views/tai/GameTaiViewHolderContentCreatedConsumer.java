/*
 * java.util.function.Consumer that casts each accepted object to GameTaiContentView and passes it
 * to GameTaiViewHolder._lambda$createGameContent$0 together with the captured view holder.
 */
package com.pelvilor.game.views.tai;

import java.util.function.Consumer;

public final class GameTaiViewHolderContentCreatedConsumer implements Consumer {
    private final GameTaiViewHolder viewHolder;

    public GameTaiViewHolderContentCreatedConsumer(GameTaiViewHolder gameTaiViewHolder) {
        this.viewHolder = gameTaiViewHolder;
    }

    @Override
    public final void accept(Object obj) {
        GameTaiViewHolder._lambda$createGameContent$0(this.viewHolder, (GameTaiContentView) obj);
    }
}
