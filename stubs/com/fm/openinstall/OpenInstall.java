/*
 * Stand-in for the OpenInstall SDK entry com.fm.openinstall.OpenInstall (install attribution
 * service). There is no attribution service here: getInstall reports, on the main thread, that
 * the install came with no parameters and no channel.
 */
package com.fm.openinstall;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fm.openinstall.listener.AppInstallListener;
import com.fm.openinstall.model.AppData;

public class OpenInstall {

    public static void init(Context context) {
    }

    public static void getInstall(final AppInstallListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInstallFinish(new AppData(), null));
    }
}
