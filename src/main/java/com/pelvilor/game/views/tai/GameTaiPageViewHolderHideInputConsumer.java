/*
 * Stateless java.util.function.Consumer that casts each accepted object to View and passes it to
 * the static GameTaiPageViewHolder._lambda$hideInputs$0.
 */
package com.pelvilor.game.views.tai;

import android.view.View;

import java.util.function.Consumer;

public final class GameTaiPageViewHolderHideInputConsumer implements Consumer {
    /**
     * Only instance, because the constructor is private; there is no per-holder state to keep
     * apart.
     */
    public static final GameTaiPageViewHolderHideInputConsumer INSTANCE = new GameTaiPageViewHolderHideInputConsumer();

    private GameTaiPageViewHolderHideInputConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        GameTaiPageViewHolder._lambda$hideInputs$0((View) obj);
    }
}
