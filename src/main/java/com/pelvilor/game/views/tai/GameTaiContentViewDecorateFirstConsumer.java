/*
 * Forwards each accepted object, cast to View, to GameTaiContentView._lambda$decorate$0 together
 * with the content view fixed at construction; a non-View argument throws ClassCastException.
 */
package com.pelvilor.game.views.tai;

import android.view.View;

import java.util.function.Consumer;

public final class GameTaiContentViewDecorateFirstConsumer implements Consumer {
    private final GameTaiContentView contentView;

    public GameTaiContentViewDecorateFirstConsumer(GameTaiContentView gameTaiContentView) {
        this.contentView = gameTaiContentView;
    }

    @Override
    public final void accept(Object obj) {
        GameTaiContentView._lambda$decorate$0(this.contentView, (View) obj);
    }
}
