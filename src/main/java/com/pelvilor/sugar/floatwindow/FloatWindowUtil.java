package com.pelvilor.sugar.floatwindow;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.pelvilor.common.CommonAppContext;
import com.pelvilor.common.bean.LiveBean;

/**
 * The float window that keeps a voice room on screen over the app. Showing it needs the overlay
 * permission; the window itself comes with the live rooms, so none is shown yet.
 */
public class FloatWindowUtil {

    private static FloatWindowUtil sInstance;

    private LiveBean mLiveBean;

    public static FloatWindowUtil getInstance() {
        if (sInstance == null) {
            synchronized (FloatWindowUtil.class) {
                if (sInstance == null) {
                    sInstance = new FloatWindowUtil();
                }
            }
        }
        return sInstance;
    }

    private FloatWindowUtil() {
    }

    /**
     * The room the window shows.
     */
    public FloatWindowUtil setLiveBean(LiveBean liveBean) {
        mLiveBean = liveBean;
        return this;
    }

    /**
     * Asks for the overlay permission through the system settings when the app lacks it.
     */
    public void requestPermission() {
        if (mLiveBean == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        CommonAppContext context = CommonAppContext.getInstance();
        if (!Settings.canDrawOverlays(context)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Closes the window and forgets its room; with no window shown nothing changes.
     */
    public void dismiss() {
        mLiveBean = null;
    }
}
