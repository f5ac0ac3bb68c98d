/*
 * Runnable that keeps one GameViewHolder and one GameInfoBean from construction, and on run passes
 * both to GameViewHolder._lambda$setGameInfo$0.
 */
package com.pelvilor.game.views;

import com.pelvilor.game.bean.GameInfoBean;

public final class _$$Lambda$GameViewHolder$TQIfhGACmkZXrC1hdMHzZNntalI implements Runnable {

    private final GameViewHolder holder;

    private final GameInfoBean bean;

    public _$$Lambda$GameViewHolder$TQIfhGACmkZXrC1hdMHzZNntalI(GameViewHolder holder, GameInfoBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public final void run() {
        GameViewHolder._lambda$setGameInfo$0(holder, bean);
    }
}
