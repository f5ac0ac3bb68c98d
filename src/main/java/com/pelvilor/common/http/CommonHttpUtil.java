package com.pelvilor.common.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.bean.ConfigBean;
import com.pelvilor.common.bean.UserGuestBean;
import com.pelvilor.common.bean.UserGuestReq;
import com.pelvilor.common.event.FollowEvent;
import com.pelvilor.common.interfaces.CommonCallback;
import com.pelvilor.common.utils.SpUtil;
import com.pelvilor.common.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Single;

/**
 * The app server's services that every module uses. Each request is tagged with its service
 * name, so cancel(CommonHttpConsts.X) stops it.
 */
public class CommonHttpUtil {

    public static void cancel(String tag) {
        HttpClient.getInstance().cancel(tag);
    }

    private static String uid() {
        return CommonAppConfig.getInstance().getUid();
    }

    private static String token() {
        return CommonAppConfig.getInstance().getToken();
    }

    /**
     * A request of service name (tagged with it) that carries the user's uid and token.
     */
    public static GetRequest<JsonBean> user(String name) {
        return HttpClient.getInstance().get(name, name)
                .params("uid", uid())
                .params("token", token());
    }

    /**
     * Loads the config, keeps it in CommonAppConfig (with its level lists) and stores its JSON
     * under "config". The callback gets null when the config could not be had.
     */
    public static void getConfig(final CommonCallback<ConfigBean> commonCallback) {
        HttpClient.getInstance().get(CommonHttpConsts.GET_CONFIG, CommonHttpConsts.GET_CONFIG)
                .execute(new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        ConfigBean bean = null;
                        if (code == 0 && info.length > 0) {
                            String json = info[0];
                            bean = JSON.parseObject(json, ConfigBean.class);
                            JSONObject obj = JSON.parseObject(json);
                            CommonAppConfig appConfig = CommonAppConfig.getInstance();
                            appConfig.setConfig(bean);
                            appConfig.setLevel(obj.getString("level"));
                            appConfig.setAnchorLevel(obj.getString("levelanchor"));
                            SpUtil.getInstance().setStringValue("config", json);
                        }
                        if (commonCallback != null) {
                            commonCallback.callback(bean);
                        }
                    }

                    @Override
                    public void onError() {
                        if (commonCallback != null) {
                            commonCallback.callback(null);
                        }
                    }
                });
    }

    /**
     * Signs in as a guest. The Single fails with the server's message when it refuses.
     */
    public static Single<UserGuestBean> getUserGuest(final UserGuestReq req) {
        return Single.create(emitter -> {
            GetRequest<JsonBean> request = HttpClient.getInstance().get(CommonHttpConsts.LOGIN_USER_GUEST, CommonHttpConsts.LOGIN_USER_GUEST);
            JSONObject params = (JSONObject) JSON.toJSON(req);
            for (String key : params.keySet()) {
                request.params(key, params.getString(key));
            }
            request.execute(new HttpCallback() {
                @Override
                public void onSuccess(int code, String msg, String[] info) {
                    if (code == 0 && info.length > 0) {
                        emitter.onSuccess(JSON.parseObject(info[0], UserGuestBean.class));
                    } else {
                        emitter.tryOnError(new Exception(msg));
                    }
                }

                @Override
                public void onError(Response<JsonBean> response) {
                    super.onError(response);
                    emitter.tryOnError(response.getException());
                }
            });
        });
    }

    /**
     * The currencies the app takes.
     */
    public static void getFiatMoneyList(HttpCallback callback) {
        HttpClient.getInstance().get(CommonHttpConsts.GET_FIAT_MONEY_LIST, CommonHttpConsts.GET_FIAT_MONEY_LIST)
                .execute(callback);
    }

    /**
     * The one currency of that id, with its recharge ratio.
     */
    public static void getFiatMoneyList(int fiatId, HttpCallback callback) {
        HttpClient.getInstance().get(CommonHttpConsts.GET_FIAT_MONEY_LIST, CommonHttpConsts.GET_FIAT_MONEY_LIST)
                .params("id", fiatId)
                .execute(callback);
    }

    /**
     * The banks that take the currency of that id.
     */
    public static void getBankList(int fiatId, HttpCallback callback) {
        HttpClient.getInstance().get(CommonHttpConsts.GET_BANK_LIST, CommonHttpConsts.GET_BANK_LIST)
                .params("fiat_id", fiatId)
                .execute(callback);
    }

    public static void getCountryList(HttpCallback callback) {
        HttpClient.getInstance().get(CommonHttpConsts.GET_COUNTRY_LIST, CommonHttpConsts.GET_COUNTRY_LIST)
                .execute(callback);
    }

    /**
     * The banner slides of one place, e.g. "app_home".
     */
    public static void getSlideItem(String key, HttpCallback callback) {
        HttpClient.getInstance().get(CommonHttpConsts.GET_SLIDE_ITEM, CommonHttpConsts.GET_SLIDE_ITEM)
                .params("key", key)
                .execute(callback);
    }

    public static void getBalance(HttpCallback callback) {
        user(CommonHttpConsts.GET_BALANCE)
                .execute(callback);
    }

    /**
     * The user's money in the currency of that id.
     */
    public static void getFiatMoney(String fiatId, HttpCallback callback) {
        user(CommonHttpConsts.GET_FIAT_MONEY)
                .params("fiat_id", fiatId)
                .execute(callback);
    }

    public static void getActivityList(HttpCallback callback) {
        user(CommonHttpConsts.GET_ACTIVITY_LIST)
                .execute(callback);
    }

    /**
     * Follows touid, or unfollows when already following. Posts a FollowEvent and gives the new
     * state: 1 following, 0 not.
     */
    public static void setAttention(final String touid, final CommonCallback<Integer> callback) {
        user(CommonHttpConsts.SET_ATTENTION)
                .params("touid", touid)
                .execute(new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        if (code == 0 && info.length > 0) {
                            int isAttention = JSON.parseObject(info[0]).getIntValue("isattent");
                            EventBus.getDefault().post(new FollowEvent(touid, isAttention));
                            if (callback != null) {
                                callback.callback(isAttention);
                            }
                        } else {
                            ToastUtil.show(msg);
                        }
                    }
                });
    }

    public static void getFirstRechargeReward(String id, HttpCallback callback) {
        user(CommonHttpConsts.GET_FIRST_RECHARGE_REWARD)
                .params("id", id)
                .execute(callback);
    }

    /**
     * The tiers of a first-recharge event in the currency of that id.
     */
    public static void getFirstRechargeInfoUseFiatId(String fiatId, String activityId, HttpCallback callback) {
        user(CommonHttpConsts.GET_FIRST_RECHARGE_INFO_USEFIATID)
                .params("fiat_id", fiatId)
                .params("activity_id", activityId)
                .execute(callback);
    }

    /**
     * Tells the server where to push to this device; an empty id stops the pushes.
     */
    public static void updatePushId(String pushId) {
        user(CommonHttpConsts.UPDATE_PUSH_ID)
                .params("pushid", pushId)
                .execute(new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                    }
                });
    }

    public static void getAppLinkList(HttpCallback callback) {
        HttpClient.getInstance().get(CommonHttpConsts.GET_APP_LINK_LIST, CommonHttpConsts.GET_APP_LINK_LIST)
                .execute(callback);
    }

    /**
     * One page of the recommended rooms of the hall.
     */
    public static void getHallHost(int page, HttpCallback callback) {
        user(CommonHttpConsts.GET_RECOMMEND_HALL_LIST)
                .params("p", page)
                .execute(callback);
    }

    /**
     * Sends the device-status log, a JSON array of LogInfoBean.
     */
    public static void saveDeviceStatus(String data, HttpCallback callback) {
        HttpClient.getInstance().post(CommonHttpConsts.SAVE_DEVICE_STATUS, CommonHttpConsts.SAVE_DEVICE_STATUS)
                .params("uid", uid())
                .params("token", token())
                .params("data", data)
                .execute(callback);
    }

    /**
     * Binds the user to the agent or the channel that brought the install.
     */
    public static void bindCode(String agentUid, String channelCode, HttpCallback callback) {
        user(CommonHttpConsts.BIND_CODE)
                .params("agent_uid", agentUid)
                .params("channel_code", channelCode)
                .execute(callback);
    }

    /**
     * The anchors whose rooms guests may watch without the time limit.
     */
    public static void getNotLimitedTimeAnchor(HttpCallback callback) {
        user(CommonHttpConsts.GET_NOT_LIMITED_TIME_ANCHOR)
                .execute(callback);
    }

    /**
     * Tells the server the user's language; HttpClient sends it with every request.
     */
    public static void updateLang(HttpCallback callback) {
        user(CommonHttpConsts.UPDATE_LANG)
                .execute(callback);
    }

    /**
     * Applies to become an anchor, with the remote names of the three uploaded pictures.
     */
    public static void requestCertification(String name, String avatarImg, String realImg, String activityImg, HttpCallback callback) {
        HttpClient.getInstance().post(CommonHttpConsts.REQUEST_CERTIFICATION, CommonHttpConsts.REQUEST_CERTIFICATION)
                .params("uid", uid())
                .params("token", token())
                .params("name", name)
                .params("avatar_img", avatarImg)
                .params("real_img", realImg)
                .params("activity_img", activityImg)
                .execute(callback);
    }

    /**
     * The currencies the user may use.
     */
    public static void getUserFiatMoney(HttpCallback callback) {
        user(CommonHttpConsts.GET_USER_FIAT_MONEY)
                .execute(callback);
    }

    /**
     * The user's gold and diamonds with the exchange offers.
     */
    public static void getUserData(HttpCallback callback) {
        user(CommonHttpConsts.GET_USER_DATA)
                .execute(callback);
    }

    /**
     * Buys the exchange offer of that id: gold for diamonds.
     */
    public static void exchangeCoin(String id, HttpCallback callback) {
        user(CommonHttpConsts.EXCHANGE_DIAMONDS)
                .params("id", id)
                .execute(callback);
    }

    public static void getAnchorCertification(HttpCallback callback) {
        user(CommonHttpConsts.GET_ANCHOR_CERTIFICATION)
                .execute(callback);
    }

    /**
     * The recharge channels for a currency and a payment type (Constants.PaymentType).
     */
    public static void getChannelList(int fiatId, int paymentType, HttpCallback callback) {
        user(CommonHttpConsts.GET_CHANNEL_LIST)
                .params("fiat_id", fiatId)
                .params("payment_type", paymentType)
                .execute(callback);
    }

    /**
     * Opens a recharge order with a payment provider; extra is a JSON object of the provider's
     * own fields. The reply holds the payment page's address.
     */
    public static void createThirdOrder(int fiatId, int tradeType, double amount, String extra, HttpCallback callback) {
        HttpClient.getInstance().post(CommonHttpConsts.CREATE_THIRD_ORDER, CommonHttpConsts.CREATE_THIRD_ORDER)
                .params("uid", uid())
                .params("token", token())
                .params("fiat_id", fiatId)
                .params("trade_type", tradeType)
                .params("amount", amount)
                .params("extra", extra)
                .execute(callback);
    }

    /**
     * The scrolling notices of one channel.
     */
    public static void getNewsTicker(int channel, HttpCallback callback) {
        HttpClient.getInstance().get(CommonHttpConsts.GET_NEWS_TICKER, CommonHttpConsts.GET_NEWS_TICKER)
                .params("channel", channel)
                .execute(callback);
    }
}
