/*
 * The app's Application stores itself and a main-looper Handler in static fields during onCreate,
 * and installs the Logger and Timber debug logging. Static helpers post, delay or cancel runnables
 * on the main thread. Until onCreate has run, these helpers and getInstance see null fields.
 */
package com.pelvilor.common;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import timber.log.Timber;

/**
 * The Application: holds the app-wide instance and a main-thread handler.
 */
public class CommonAppContext extends Application {

    private static CommonAppContext sInstance;
    private static Handler sMainThreadHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        // Bound to the main looper, so posted runnables run on the UI thread whichever thread
        // calls post.
        sMainThreadHandler = new Handler(Looper.getMainLooper());
        Logger.addLogAdapter(new AndroidLogAdapter());
        Timber.plant(new Timber.DebugTree());
    }

    public static CommonAppContext getInstance() {
        return sInstance;
    }

    public Context getAppContext() {
        return getApplicationContext();
    }

    public static void post(Runnable runnable) {
        sMainThreadHandler.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        sMainThreadHandler.postDelayed(runnable, delayMillis);
    }

    /**
     * Drops only pending posts of this same Runnable object, so callers must keep the reference
     * they posted.
     */
    public static void removeCallbacks(Runnable runnable) {
        sMainThreadHandler.removeCallbacks(runnable);
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network yields false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
