package com.pelvilor.im.http;

import static com.pelvilor.common.http.CommonHttpUtil.user;

import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.http.HttpClient;

/**
 * The app server's message services; each request is tagged with its service name.
 */
public class ImHttpUtil {

    public static void cancel(String tag) {
        HttpClient.getInstance().cancel(tag);
    }

    /**
     * Page p (from 1) of the user's system messages, newest first.
     */
    public static void getSystemMessageList(int p, HttpCallback callback) {
        user("getSystemMessageList").params("p", p).execute(callback);
    }

    /**
     * info[0].count: how many system messages the user has not read.
     */
    public static void getSystemMessageUnread(HttpCallback callback) {
        user("getSystemMessageUnread").execute(callback);
    }

    public static void setSystemMessageRead(HttpCallback callback) {
        user("setSystemMessageRead").execute(callback);
    }
}
