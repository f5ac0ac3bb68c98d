/*
 * Adapts the install callback into a two-argument one: a null AppData is replaced with an empty
 * instance, and retry is true only when an error with code -4 was reported.
 */
package com.fm.openinstall.listener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fm.openinstall.model.AppData;
import com.fm.openinstall.model.Error;

public abstract class AppInstallRetryAdapter implements AppInstallListener {

    public abstract void onInstall(@NonNull AppData appData, boolean retry);

    @Override
    public void onInstallFinish(@Nullable AppData appData, @Nullable Error error) {
        if (appData == null) {
            appData = new AppData();
        }
        boolean retry = error != null && error.getErrorCode() == -4;
        onInstall(appData, retry);
    }

}
