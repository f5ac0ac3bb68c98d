/*
 * Stateless java.util.function.Consumer that casts each accepted object to View and passes it to
 * the static GameTaiPageViewHolder._lambda$init$4.
 */
package com.pelvilor.game.views.tai;

import android.view.View;

import java.util.function.Consumer;

public final class GameTaiPageViewHolderInitViewConsumer implements Consumer {
    /**
     * Only instance, because the constructor is private; it holds no fields, so one object can be
     * shared.
     */
    public static final GameTaiPageViewHolderInitViewConsumer INSTANCE = new GameTaiPageViewHolderInitViewConsumer();

    private GameTaiPageViewHolderInitViewConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        GameTaiPageViewHolder._lambda$init$4((View) obj);
    }
}
