/*
 * Singleton, created on first use, that runs a Runnable on the main thread through a Handler bound
 * to the main looper.
 */
package com.pelvilor.common.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread: at once when called there, posted otherwise.
 */
public class BackgroundTasks {

    private static BackgroundTasks sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static BackgroundTasks getInstance() {
        if (sInstance == null) {
            synchronized (BackgroundTasks.class) {
                if (sInstance == null) {
                    sInstance = new BackgroundTasks();
                }
            }
        }
        return sInstance;
    }

    private BackgroundTasks() {
    }

    public void runOnUiThread(Runnable runnable) {
        // On the main thread the runnable runs synchronously, before runOnUiThread returns; on any
        // other thread it is queued and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mHandler.post(runnable);
        }
    }
}
