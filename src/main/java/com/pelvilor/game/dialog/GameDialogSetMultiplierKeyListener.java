package com.pelvilor.game.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Stateless DialogInterface.OnKeyListener singleton. Every key event on the dialog is delegated to
 * GameDialogSetMultiplier._lambda$onActivityCreated$0.
 */
public final class GameDialogSetMultiplierKeyListener implements DialogInterface.OnKeyListener {
    public static final GameDialogSetMultiplierKeyListener INSTANCE = new GameDialogSetMultiplierKeyListener();

    private GameDialogSetMultiplierKeyListener() {
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return GameDialogSetMultiplier._lambda$onActivityCreated$0(dialog, keyCode, event);
    }
}
