/*
 * EventListener bound to one GameViewHolder; every onCallBack passes that holder and the raw
 * argument array on to GameViewHolder._lambda$new$5.
 */
package com.pelvilor.game.views;

import com.pelvilor.common.interfaces.EventListener;

public final class _$$Lambda$GameViewHolder$ndOI12ChrK1XcrH2JT1DDlF8fBQ implements EventListener {

    private final GameViewHolder holder;

    public _$$Lambda$GameViewHolder$ndOI12ChrK1XcrH2JT1DDlF8fBQ(GameViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onCallBack(Object[] args) {
        GameViewHolder._lambda$new$5(holder, args);
    }
}
