package com.pelvilor.sugar.activity;

import android.view.View;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;
import com.fm.openinstall.model.Error;

/**
 * The launcher's install listener. Once the install is reported, a tap on the splash ends its
 * wait. The install's parameters themselves are bound after login by OpenInstallUtil.
 */
public class LauncherActivityInstallListener extends AppInstallAdapter {

    private final LauncherActivity mActivity;

    LauncherActivityInstallListener(LauncherActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onInstall(AppData appData) {
    }

    @Override
    public void onInstallFinish(AppData appData, Error error) {
        super.onInstallFinish(appData, error);
        mActivity.mRoot.setOnClickListener(new LauncherInstallFinishClickListener(this));
    }

    static void onSplashClick(LauncherActivityInstallListener owner, View view) {
        owner.mActivity.skipSplash();
    }
}
