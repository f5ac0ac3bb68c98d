package com.pelvilor.im.utils;

import com.pelvilor.common.utils.SpUtil;

import java.util.UUID;

/**
 * Push stand-in: no push service is reached. The push id is a local one kept in preferences, so
 * the server can still be told an id; resumePush and logout only change local state. A
 * notification click (none arrives here) would set the flag and type that MainActivity reads.
 */
public class ImPushUtil {

    private static final String PUSH_ID = "localPushId";
    private static ImPushUtil sInstance;

    private boolean mClickNotification;
    private int mNotificationType;

    private ImPushUtil() {
    }

    public static ImPushUtil getInstance() {
        if (sInstance == null) {
            synchronized (ImPushUtil.class) {
                if (sInstance == null) {
                    sInstance = new ImPushUtil();
                }
            }
        }
        return sInstance;
    }

    public String getPushID() {
        String id = SpUtil.getInstance().getStringValue(PUSH_ID);
        if (id == null || id.isEmpty()) {
            id = UUID.randomUUID().toString().replace("-", "");
            SpUtil.getInstance().setStringValue(PUSH_ID, id);
        }
        return id;
    }

    public void resumePush() {
        // nothing to resume: no push service is reached
    }

    public void logout() {
        mClickNotification = false;
        mNotificationType = 0;
    }

    public boolean isClickNotification() {
        return mClickNotification;
    }

    public void setClickNotification(boolean clickNotification) {
        mClickNotification = clickNotification;
    }

    public int getNotificationType() {
        return mNotificationType;
    }

    public void setNotificationType(int notificationType) {
        mNotificationType = notificationType;
    }
}
