package com.pelvilor.sugar.activity;

import android.view.View;

/**
 * Click listener that forwards every click, with its view, to the held LauncherActivity$1
 * instance.
 */
public final class LauncherInstallFinishClickListener implements View.OnClickListener {

    private final LauncherActivity$1 owner;

    public LauncherInstallFinishClickListener(LauncherActivity$1 owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        LauncherActivity$1._lambda$onInstallFinish$0(owner, view);
    }
}
