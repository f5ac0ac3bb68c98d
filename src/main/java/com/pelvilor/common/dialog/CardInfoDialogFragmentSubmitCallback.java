/*
 * Stateless SimpleCallback for a second confirm action, forwarding the clicked Dialog and string
 * to a static handler separate from the one CardInfoDialogFragmentConfirmCallback uses.
 */
package com.pelvilor.common.dialog;

import android.app.Dialog;

import com.pelvilor.common.utils.DialogUtil;

public final class CardInfoDialogFragmentSubmitCallback implements DialogUtil.SimpleCallback {
    public final static CardInfoDialogFragmentSubmitCallback INSTANCE = new CardInfoDialogFragmentSubmitCallback();

    private CardInfoDialogFragmentSubmitCallback() {}

    @Override
    public final void onConfirmClick(Dialog dialog, String str) {
        CardInfoDialogFragment._lambda$null$2(dialog, str);
    }
}
