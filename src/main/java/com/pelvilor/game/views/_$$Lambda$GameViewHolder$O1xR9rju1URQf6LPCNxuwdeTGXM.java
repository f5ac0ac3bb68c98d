/*
 * Adapts GameDialogSetChips.ActionListener to GameViewHolder: a confirm click hands the chip
 * index, its string value and the dialog fragment, with the captured holder, to
 * GameViewHolder._lambda$chipsChange$1.
 */
package com.pelvilor.game.views;

import android.support.v4.app.DialogFragment;

import com.pelvilor.game.dialog.GameDialogSetChips;

public final class _$$Lambda$GameViewHolder$O1xR9rju1URQf6LPCNxuwdeTGXM implements GameDialogSetChips.ActionListener {

    private final GameViewHolder holder;

    public _$$Lambda$GameViewHolder$O1xR9rju1URQf6LPCNxuwdeTGXM(GameViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onConfirmClick(int index, String value, DialogFragment fragment) {
        GameViewHolder._lambda$chipsChange$1(holder, index, value, fragment);
    }
}
