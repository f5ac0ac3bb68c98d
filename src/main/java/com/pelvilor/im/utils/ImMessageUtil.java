package com.pelvilor.im.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.utils.SpUtil;
import com.pelvilor.im.event.ImUnReadCountEvent;
import com.pelvilor.im.http.ImHttpUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * The user's messages come from the app server (no IM SDK): logging in marks the client as
 * signed in and asks the server for the unread count, which goes out as an ImUnReadCountEvent and
 * into the "hasSystemMsg" preference that the Mine tab's red dot follows.
 */
public class ImMessageUtil {

    private static ImMessageUtil sInstance;

    private ImMessageUtil() {
    }

    public static ImMessageUtil getInstance() {
        if (sInstance == null) {
            synchronized (ImMessageUtil.class) {
                if (sInstance == null) {
                    sInstance = new ImMessageUtil();
                }
            }
        }
        return sInstance;
    }

    public void loginImClient(String uid) {
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        CommonAppConfig.getInstance().setLoginIM(true);
        refreshUnReadCount();
    }

    public void logoutImClient() {
        ImHttpUtil.cancel("getSystemMessageUnread");
        CommonAppConfig.getInstance().setLoginIM(false);
        SpUtil.getInstance().setBooleanValue("hasSystemMsg", false);
    }

    /**
     * Asks the server how many messages are unread; nothing happens while signed out.
     */
    public void refreshUnReadCount() {
        if (!CommonAppConfig.getInstance().isLoginIM()) {
            return;
        }
        ImHttpUtil.getSystemMessageUnread(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0 && info.length > 0) {
                    int count = JSON.parseObject(info[0]).getIntValue("count");
                    SpUtil.getInstance().setBooleanValue("hasSystemMsg", count > 0);
                    EventBus.getDefault().post(new ImUnReadCountEvent(String.valueOf(count)));
                }
            }
        });
    }
}
