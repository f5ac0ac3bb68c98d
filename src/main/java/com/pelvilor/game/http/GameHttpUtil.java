/*
 * Static helpers on the shared app HttpClient: cancel requests by tag, and fetch the coin balance
 * from Live.getCoin with the user's uid and token, passing GET_COIN alongside the endpoint and
 * handing the reply to the caller's callback.
 */
package com.pelvilor.game.http;

import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.http.HttpClient;
import com.lzy.okgo.request.GetRequest;

public class GameHttpUtil {


    public static void cancel(String tag) {
        HttpClient.getInstance().cancel(tag);
    }


    /**
     * 获取余额
     */
    public static void getCoin(HttpCallback callback) {
        HttpClient.getInstance().get("Live.getCoin", GameHttpConstants.GET_COIN)
                .params("uid", CommonAppConfig.getInstance().getUid())
                .params("token", CommonAppConfig.getInstance().getToken())
                .execute(callback);
    }

}
