/*
 * Stand-in for OpenInstall's com.fm.openinstall.listener.AppInstallAdapter: hands the install data
 * to onInstall (an empty AppData when there is none).
 */
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;
import com.fm.openinstall.model.Error;

public abstract class AppInstallAdapter implements AppInstallListener {

    public abstract void onInstall(AppData appData);

    @Override
    public void onInstallFinish(AppData appData, Error error) {
        onInstall(appData == null ? new AppData() : appData);
    }
}
