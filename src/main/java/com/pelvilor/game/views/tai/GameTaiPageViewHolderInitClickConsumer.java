/*
 * java.util.function.Consumer that casts each accepted object to View and passes it to
 * GameTaiPageViewHolder._lambda$init$7 together with the page view holder captured at
 * construction.
 */
package com.pelvilor.game.views.tai;

import android.view.View;

import java.util.function.Consumer;

public final class GameTaiPageViewHolderInitClickConsumer implements Consumer {
    private final GameTaiPageViewHolder pageViewHolder;

    public GameTaiPageViewHolderInitClickConsumer(GameTaiPageViewHolder gameTaiPageViewHolder) {
        this.pageViewHolder = gameTaiPageViewHolder;
    }

    @Override
    public final void accept(Object obj) {
        GameTaiPageViewHolder._lambda$init$7(this.pageViewHolder, (View) obj);
    }
}
