/*
 * Stateless DialogUtil.SimpleCallback that forwards a confirm click, with the shown Dialog and its
 * string, to a static CardInfoDialogFragment handler; one shared INSTANCE serves every dialog.
 */
package com.pelvilor.common.dialog;

import android.app.Dialog;

import com.pelvilor.common.utils.DialogUtil;

public final class CardInfoDialogFragmentConfirmCallback implements DialogUtil.SimpleCallback {
    public final static CardInfoDialogFragmentConfirmCallback INSTANCE = new CardInfoDialogFragmentConfirmCallback();

    private CardInfoDialogFragmentConfirmCallback() {}

    @Override
    public final void onConfirmClick(Dialog dialog, String str) {
        // The dialog arrives per call, so this object needs no stored reference to it.
        CardInfoDialogFragment._lambda$null$1(dialog, str);
    }
}
