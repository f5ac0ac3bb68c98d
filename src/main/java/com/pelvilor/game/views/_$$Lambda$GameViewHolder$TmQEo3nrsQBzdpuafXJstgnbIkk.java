/*
 * EventListener bound to one GameViewHolder; every onCallBack passes that holder and the raw
 * argument array on to GameViewHolder._lambda$new$3.
 */
package com.pelvilor.game.views;

import com.pelvilor.common.interfaces.EventListener;

public final class _$$Lambda$GameViewHolder$TmQEo3nrsQBzdpuafXJstgnbIkk implements EventListener {

    private final GameViewHolder holder;

    public _$$Lambda$GameViewHolder$TmQEo3nrsQBzdpuafXJstgnbIkk(GameViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onCallBack(Object[] args) {
        GameViewHolder._lambda$new$3(holder, args);
    }
}
