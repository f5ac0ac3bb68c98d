/*
 * Adapts a java.util.function.Consumer call to GameTaiContentView._lambda$decorate$1, passing the
 * content view captured at construction and the accepted object cast to View.
 */
package com.pelvilor.game.views.tai;

import android.view.View;

import java.util.function.Consumer;

public final class GameTaiContentViewDecorateChildConsumer implements Consumer {
    private final GameTaiContentView contentView;

    public GameTaiContentViewDecorateChildConsumer(GameTaiContentView gameTaiContentView) {
        this.contentView = gameTaiContentView;
    }

    @Override
    public final void accept(Object obj) {
        int i = 7 & 0;
        GameTaiContentView._lambda$decorate$1(this.contentView, (View) obj);
    }
}
