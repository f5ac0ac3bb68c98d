/*
 * Forwards each accepted object, cast to ViewGroup rather than plain View, to
 * GameTaiContentView._lambda$decorate$3 along with the content view captured in the constructor.
 */
package com.pelvilor.game.views.tai;

import android.view.ViewGroup;

import java.util.function.Consumer;

public final class GameTaiContentViewDecorateGroupConsumer implements Consumer {
    private final GameTaiContentView contentView;

    public GameTaiContentViewDecorateGroupConsumer(GameTaiContentView gameTaiContentView) {
        this.contentView = gameTaiContentView;
    }

    @Override
    public final void accept(Object obj) {
        GameTaiContentView._lambda$decorate$3(this.contentView, (ViewGroup) obj);
    }
}
