/*
 * Adapts the GameDialogBet.ActionListener confirm callback: onConfirmClick hands its list and
 * dialog fragment unchanged to GameTaiViewHolder$2._lambda$onCallBack$0, together with the
 * GameTaiViewHolder$2 object captured at construction.
 */
package com.pelvilor.game.views.tai;

import android.support.v4.app.DialogFragment;

import com.pelvilor.game.dialog.GameDialogBet;

import java.util.List;

public final class GameTaiViewHolderCallBackListener implements GameDialogBet.ActionListener {
    private final GameTaiViewHolder$2 callback;

    public GameTaiViewHolderCallBackListener(GameTaiViewHolder$2 gameTaiViewHolder$2) {
        this.callback = gameTaiViewHolder$2;
    }

    @Override
    public final void onConfirmClick(List list, DialogFragment dialogFragment) {
        GameTaiViewHolder$2._lambda$onCallBack$0(this.callback, list, dialogFragment);
    }
}
