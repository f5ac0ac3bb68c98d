package com.pelvilor.common.utils;

import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.ThirdPartyHttpConstants;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.http.HttpClient;

/**
 * Requests about the third-party games, which the app server passes on to the game providers.
 * Each operation of ThirdPartyHttpConstants is its own service and the request's tag.
 */
public class ThirdPartyHttpUtil {

    public static void cancel(String tag) {
        HttpClient.getInstance().cancel(tag);
    }

    /**
     * The game types, for the tabs of the game list.
     */
    public static void getTypeList(HttpCallback callback) {
        HttpClient.getInstance().get(ThirdPartyHttpConstants.GET_TYPE_LIST, ThirdPartyHttpConstants.GET_TYPE_LIST)
                .params("uid", CommonAppConfig.getInstance().getUid())
                .params("token", CommonAppConfig.getInstance().getToken())
                .execute(callback);
    }

    /**
     * The games of one type.
     */
    public static void getGameList(String type, HttpCallback callback) {
        HttpClient.getInstance().get(ThirdPartyHttpConstants.GET_GAME_LIST, ThirdPartyHttpConstants.GET_GAME_LIST)
                .params("uid", CommonAppConfig.getInstance().getUid())
                .params("token", CommonAppConfig.getInstance().getToken())
                .params("type", type)
                .execute(callback);
    }

    /**
     * Opens an account for the user with a game provider.
     */
    public static void register(String agentName, HttpCallback callback) {
        HttpClient.getInstance().get(ThirdPartyHttpConstants.CREATE, ThirdPartyHttpConstants.CREATE)
                .params("uid", CommonAppConfig.getInstance().getUid())
                .params("token", CommonAppConfig.getInstance().getToken())
                .params("agent_name", agentName)
                .execute(callback);
    }

    /**
     * Signs the user in to a provider's game; the reply holds the game page's address.
     */
    public static void login(String agentName, String gameId, HttpCallback callback) {
        HttpClient.getInstance().get(ThirdPartyHttpConstants.LOGIN, ThirdPartyHttpConstants.LOGIN)
                .params("uid", CommonAppConfig.getInstance().getUid())
                .params("token", CommonAppConfig.getInstance().getToken())
                .params("agent_name", agentName)
                .params("game_id", gameId)
                .execute(callback);
    }

    /**
     * Brings the user's money back from every provider's wallet into the app's.
     */
    public static void withdraw(HttpCallback callback) {
        HttpClient.getInstance().get(ThirdPartyHttpConstants.WITHDRAW, ThirdPartyHttpConstants.WITHDRAW)
                .params("uid", CommonAppConfig.getInstance().getUid())
                .params("token", CommonAppConfig.getInstance().getToken())
                .execute(callback);
    }

    public static void withdraw() {
        withdraw(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
            }
        });
    }

    /**
     * Page p of the user's transfers into (deposit) or out of (withdraw) the game providers'
     * wallets between two times (seconds).
     */
    public static void getTransferRecords(String type, long start, long end, int p, HttpCallback callback) {
        HttpClient.getInstance().get(ThirdPartyHttpConstants.GET_TRANSFER_RECORDS, ThirdPartyHttpConstants.GET_TRANSFER_RECORDS)
                .params("uid", CommonAppConfig.getInstance().getUid())
                .params("token", CommonAppConfig.getInstance().getToken())
                .params("type", type)
                .params("start_time", start)
                .params("end_time", end)
                .params("p", p)
                .execute(callback);
    }
}
