/*
 * Confirm listener for a NotCancelableDialog that carries a single anchor activity. Each confirm
 * passes that activity, plus the context and DialogFragment the dialog supplies, to
 * onNotCancelableDialogConfirm.
 */
package com.pelvilor.sugar.activity;

import android.content.Context;
import android.support.v4.app.DialogFragment;

import com.pelvilor.common.dialog.NotCancelableDialog;

public final class LiveAnchorNotCancelableDialogListener implements NotCancelableDialog.ActionListener {

    private final LiveAnchorActivity activity;

    public LiveAnchorNotCancelableDialogListener(LiveAnchorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirmClick(Context context, DialogFragment dialogFragment) {
        LiveAnchorActivity.onNotCancelableDialogConfirm(activity, context, dialogFragment);
    }
}
