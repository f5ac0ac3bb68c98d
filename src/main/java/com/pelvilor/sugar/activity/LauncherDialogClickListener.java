/*
 * Click listener bound to one launcher activity and one dialog, both fixed at construction. Every
 * click hands the activity, that dialog and the clicked view to onConfigErrorDialogClick.
 */
package com.pelvilor.sugar.activity;

import android.app.Dialog;
import android.view.View;

public final class LauncherDialogClickListener implements View.OnClickListener {

    private final LauncherActivity activity;
    private final Dialog dialog;

    public LauncherDialogClickListener(LauncherActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        LauncherActivity.onConfigErrorDialogClick(activity, dialog, view);
    }
}
