/*
 * Click handler that captures a Dialog rather than an activity and passes it, with the clicked
 * view, to AnchorCertificationEditActivity.lambdaShowExample.
 */
package com.pelvilor.main.activity;

import android.app.Dialog;
import android.view.View;

/**
 * 描述: 点击事件的回调
 */
public final class AnchorCertificationExampleClickListener implements View.OnClickListener {

    private final Dialog dialog;

    public AnchorCertificationExampleClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AnchorCertificationEditActivity.lambdaShowExample(dialog, view);
    }
}
