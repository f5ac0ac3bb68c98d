/*
 * Runnable that passes the captured activity, a Dialog and an int index to
 * SettingActivity.lambdaClearCache when run.
 */
package com.pelvilor.main.activity;

import android.app.Dialog;

public final class SettingClearCacheRunnable implements Runnable {

    private final SettingActivity activity;
    private final Dialog dialog;
    /**
     * Fixed at construction and passed unchanged on every run.
     */
    private final int index;

    public SettingClearCacheRunnable(SettingActivity activity, Dialog dialog, int index) {
        this.activity = activity;
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public final void run() {
        SettingActivity.lambdaClearCache(activity, dialog, index);
    }
}
