package com.pelvilor.sugar.activity;

import android.view.View;

/**
 * Click listener that forwards every click, with its view, to the held LauncherActivityInstallListener
 * instance.
 */
public final class LauncherInstallFinishClickListener implements View.OnClickListener {

    private final LauncherActivityInstallListener owner;

    public LauncherInstallFinishClickListener(LauncherActivityInstallListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        LauncherActivityInstallListener.onSplashClick(owner, view);
    }
}
