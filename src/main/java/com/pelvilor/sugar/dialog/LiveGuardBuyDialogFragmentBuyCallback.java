package com.pelvilor.sugar.dialog;

import android.app.Dialog;

import com.pelvilor.common.utils.DialogUtil;

/**
 * Confirm callback bound to one fragment. Passes the dialog and its string to onBuyConfirm.
 */
public final class LiveGuardBuyDialogFragmentBuyCallback implements DialogUtil.SimpleCallback {
    private final LiveGuardBuyDialogFragment fragment;

    public LiveGuardBuyDialogFragmentBuyCallback(LiveGuardBuyDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConfirmClick(Dialog dialog, String content) {
        LiveGuardBuyDialogFragment.onBuyConfirm(this.fragment, dialog, content);
    }
}
