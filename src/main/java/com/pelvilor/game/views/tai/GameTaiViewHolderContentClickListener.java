/*
 * View.OnClickListener that passes each clicked view to
 * GameTaiViewHolder._lambda$createGameContent$1 together with the view holder captured at
 * construction.
 */
package com.pelvilor.game.views.tai;

import android.view.View;

public final class GameTaiViewHolderContentClickListener implements View.OnClickListener {
    private final GameTaiViewHolder viewHolder;

    public GameTaiViewHolderContentClickListener(GameTaiViewHolder gameTaiViewHolder) {
        this.viewHolder = gameTaiViewHolder;
    }

    @Override
    public final void onClick(View view) {
        GameTaiViewHolder._lambda$createGameContent$1(this.viewHolder, view);
    }
}
