package com.pelvilor.sugar.dialog;

import android.app.Dialog;

import com.pelvilor.common.utils.DialogUtil;

/**
 * Confirm callback bound to one fragment. Passes the dialog and its string to showBuyDialog1.
 */
public final class LiveGuardBuyDialogFragmentBuyCallback implements DialogUtil.SimpleCallback {
    private final LiveGuardBuyDialogFragment fragment;

    public LiveGuardBuyDialogFragmentBuyCallback(LiveGuardBuyDialogFragment liveGuardBuyDialogFragment) {
        this.fragment = liveGuardBuyDialogFragment;
    }

    @Override
    public final void onConfirmClick(Dialog dialog, String s) {
        LiveGuardBuyDialogFragment.showBuyDialog1(this.fragment, dialog, s);
    }
}
