/*
 * Forwards each accepted object, cast to View, to GameTaiContentView._lambda$decorate$2 along with
 * the content view captured in the constructor.
 */
package com.pelvilor.game.views.tai;

import android.view.View;

import java.util.function.Consumer;

public final class GameTaiContentViewDecorateViewConsumer implements Consumer {
    private final GameTaiContentView contentView;

    public GameTaiContentViewDecorateViewConsumer(GameTaiContentView gameTaiContentView) {
        this.contentView = gameTaiContentView;
    }

    @Override
    public final void accept(Object obj) {
        GameTaiContentView._lambda$decorate$2(this.contentView, (View) obj);
    }
}
