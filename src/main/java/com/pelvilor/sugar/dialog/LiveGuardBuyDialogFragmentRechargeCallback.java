package com.pelvilor.sugar.dialog;

import android.app.Dialog;

import com.pelvilor.common.utils.DialogUtil;

/**
 * Confirm callback bound to one fragment. The dialog and its string are passed to clickBuyGuard0.
 */
public final class LiveGuardBuyDialogFragmentRechargeCallback implements DialogUtil.SimpleCallback {
    private final LiveGuardBuyDialogFragment fragment;

    public LiveGuardBuyDialogFragmentRechargeCallback(LiveGuardBuyDialogFragment liveGuardBuyDialogFragment) {
        this.fragment = liveGuardBuyDialogFragment;
        int i = 4 >> 6;
    }

    @Override
    public final void onConfirmClick(Dialog dialog, String s) {
        LiveGuardBuyDialogFragment.clickBuyGuard0(this.fragment, dialog, s);
    }
}
