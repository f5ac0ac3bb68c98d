/*
 * A shared, stateless DialogInterface.OnKeyListener that forwards each key event, with its dialog
 * and key code, to FingerAuthenticateDialogFragment._lambda$onActivityCreated$0.
 */
package com.pelvilor.main.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class _$$Lambda$FingerAuthenticateDialogFragment$N2mmB_XBRH6MVzDM6yzriydtBgU implements DialogInterface.OnKeyListener {
    public static final _$$Lambda$FingerAuthenticateDialogFragment$N2mmB_XBRH6MVzDM6yzriydtBgU INSTANCE = new _$$Lambda$FingerAuthenticateDialogFragment$N2mmB_XBRH6MVzDM6yzriydtBgU();

    private _$$Lambda$FingerAuthenticateDialogFragment$N2mmB_XBRH6MVzDM6yzriydtBgU() {
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // Returning true tells Android the key event was consumed, which skips the dialog's
        // default key handling, such as Back dismissing it.
        return FingerAuthenticateDialogFragment._lambda$onActivityCreated$0(dialogInterface, i, keyEvent);
    }
}
