/*
 * Adapts GameDialogBet.ActionListener to GameViewHolder: each confirm click forwards the chosen
 * list and the dialog fragment, with the captured holder, to GameViewHolder._lambda$bet$2.
 */
package com.pelvilor.game.views;

import android.support.v4.app.DialogFragment;

import com.pelvilor.game.dialog.GameDialogBet;

import java.util.List;

public final class _$$Lambda$GameViewHolder$EWA0cyZoljQlXFlvDkjPtDI_kb8 implements GameDialogBet.ActionListener {

    private final GameViewHolder holder;

    public _$$Lambda$GameViewHolder$EWA0cyZoljQlXFlvDkjPtDI_kb8(GameViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onConfirmClick(List list, DialogFragment fragment) {
        GameViewHolder._lambda$bet$2(holder, list, fragment);
    }
}
