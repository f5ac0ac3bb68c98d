package com.pelvilor.sugar.dialog;

import android.app.Dialog;

import com.pelvilor.common.utils.DialogUtil;

/**
 * Confirm callback bound to one fragment. The dialog and its string are passed to onCoinNotEnoughConfirm.
 */
public final class LiveGuardBuyDialogFragmentRechargeCallback implements DialogUtil.SimpleCallback {
    private final LiveGuardBuyDialogFragment fragment;

    public LiveGuardBuyDialogFragmentRechargeCallback(LiveGuardBuyDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConfirmClick(Dialog dialog, String content) {
        LiveGuardBuyDialogFragment.onCoinNotEnoughConfirm(this.fragment, dialog, content);
    }
}
