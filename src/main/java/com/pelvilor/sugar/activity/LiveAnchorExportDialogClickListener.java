/*
 * Click listener that keeps only a dialog and no activity. Each click passes that dialog and the
 * clicked view to the static onExportDialogConfirmClick.
 */
package com.pelvilor.sugar.activity;

import android.app.Dialog;
import android.view.View;

public final class LiveAnchorExportDialogClickListener implements View.OnClickListener {

    private final Dialog dialog;

    public LiveAnchorExportDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        LiveAnchorActivity.onExportDialogConfirmClick(dialog, view);
    }
}
