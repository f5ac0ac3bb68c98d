package com.pelvilor.main.http;

import static com.pelvilor.common.http.CommonHttpUtil.user;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.bean.UserBean;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.http.HttpClient;
import com.pelvilor.common.http.JsonBean;
import com.pelvilor.common.interfaces.CommonCallback;
import com.pelvilor.common.utils.SpUtil;
import com.pelvilor.main.bean.GetGameRecordReq;
import com.pelvilor.main.bean.ProfileBean;
import com.pelvilor.main.bean.SubordinateDataBean;
import com.pelvilor.main.bean.UpdateProfileReq;

import java.util.List;

import io.reactivex.Maybe;

/**
 * The app server's services of the main module. Each request is tagged with its service name, so
 * cancel(name) stops it.
 */
public class MainHttpUtil {

    public static void cancel(String tag) {
        HttpClient.getInstance().cancel(tag);
    }

    /**
     * Sends each entry of params as a parameter; the uid and token of the request (the user's)
     * stay, as a request bean carries them unset.
     */
    private static GetRequest<JsonBean> withParams(GetRequest<JsonBean> request, JSONObject params) {
        if (params != null) {
            for (String key : params.keySet()) {
                if (!"uid".equals(key) && !"token".equals(key)) {
                    request.params(key, params.getString(key));
                }
            }
        }
        return request;
    }

    /**
     * The first record of a reply as a T; the Maybe fails with the server's message when the code
     * is not 0, and is empty when there is no record.
     */
    private static <T> Maybe<T> maybe(final GetRequest<JsonBean> request, final Class<T> clazz) {
        return Maybe.create(emitter -> request.execute(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code != 0) {
                    emitter.tryOnError(new Exception(msg));
                } else if (info.length > 0) {
                    emitter.onSuccess(clazz == String.class ? clazz.cast(msg) : JSON.parseObject(info[0], clazz));
                } else {
                    emitter.onComplete();
                }
            }

            @Override
            public void onError(Response<JsonBean> response) {
                super.onError(response);
                emitter.tryOnError(response.getException());
            }
        }));
    }

    // ---- account ----

    /**
     * Logs in with phone and password.
     */
    public static void userCodeLogin(String phone, String countryCode, String pwd, HttpCallback callback) {
        HttpClient.getInstance().get("setLoginInfo", "setLoginInfo")
                .params("user_login", phone)
                .params("country_code", countryCode)
                .params("user_pass", pwd)
                .execute(callback);
    }

    /**
     * The logged-in user, stored in CommonAppConfig, and whether its payment password is set (the
     * "payment_password" flag); the callback gets null when it could not be had.
     */
    public static void getBaseInfo(final CommonCallback<UserBean> commonCallback) {
        user("getBaseInfo").execute(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                UserBean bean = null;
                if (code == 0 && info.length > 0) {
                    bean = JSON.parseObject(info[0], UserBean.class);
                    CommonAppConfig.getInstance().setUserBean(bean);
                    SpUtil.getInstance().setBooleanValue("payment_password", JSON.parseObject(info[0]).getIntValue("payment_password") == 1);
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
     * Updates the fields of the JSON object fields, e.g. {"sex":"2"}.
     */
    public static void updateFields(String fields, HttpCallback callback) {
        user("updateFields").params("fields", fields).execute(callback);
    }

    public static void updateAvatar(String avatar, HttpCallback callback) {
        user("updateAvatar").params("avatar", avatar).execute(callback);
    }

    /**
     * The SMS code to find the password of phone.
     */
    public static void getFindPwdCode(String phone, String countryCode, HttpCallback callback) {
        HttpClient.getInstance().get("getFindPwdCode", "getFindPwdCode")
                .params("mobile", phone)
                .params("country_code", countryCode)
                .execute(callback);
    }

    /**
     * The SMS code to bind phone to the account.
     */
    public static void getBindCode(String phone, String countryCode, HttpCallback callback) {
        user("getBindCode").params("mobile", phone).params("country_code", countryCode).execute(callback);
    }

    /**
     * Binds phone to the account; superiorUid names who invited the user.
     */
    public static void setMobile(String phone, String countryCode, String code, String superiorUid, HttpCallback callback) {
        user("setMobile")
                .params("mobile", phone)
                .params("country_code", countryCode)
                .params("code", code)
                .params("superior_uid", superiorUid)
                .execute(callback);
    }

    /**
     * Whether the account has a phone bound.
     */
    public static void checkUserMobile(HttpCallback callback) {
        user("checkUserMobile").execute(callback);
    }

    /**
     * The country codes for phone numbers, all when keyword is null.
     */
    public static void getCountryCode(String keyword, HttpCallback callback) {
        HttpClient.getInstance().get("getCountryCode", "getCountryCode")
                .params("field", keyword)
                .execute(callback);
    }

    public static void getUserHome(String touid, HttpCallback callback) {
        user("getUserHome").params("touid", touid).execute(callback);
    }

    public static Maybe<ProfileBean> getSelfProfile() {
        return maybe(user("GetSelfProfile"), ProfileBean.class);
    }

    public static Maybe<ProfileBean> getSuperiorProfile() {
        return maybe(user("GetSuperiorProfile"), ProfileBean.class);
    }

    /**
     * Saves the agency card; the Maybe gives the server's message.
     */
    public static Maybe<String> updateProfile(UpdateProfileReq req) {
        return maybe(withParams(user("UpdateProfile"), (JSONObject) JSON.toJSON(req)), String.class);
    }

    // ---- payment password ----

    public static void setPayPass(String password, String secretWords, HttpCallback callback) {
        user("setPayPass").params("pay_pass", password).params("secret_words", secretWords).execute(callback);
    }

    public static void updatePayPass(String oldPassword, String password, HttpCallback callback) {
        user("updatePayPass").params("old_pay_pass", oldPassword).params("pay_pass", password).execute(callback);
    }

    /**
     * The SMS code to reset the payment password.
     */
    public static void getResetCode(HttpCallback callback) {
        user("getResetCode").execute(callback);
    }

    public static void resetPayPass(String code, String countryCode, String phone, String password, String secretWords, HttpCallback callback) {
        user("resetPayPass")
                .params("code", code)
                .params("country_code", countryCode)
                .params("mobile", phone)
                .params("pay_pass", password)
                .params("secret_words", secretWords)
                .execute(callback);
    }

    // ---- home ----

    /**
     * Page p of the hot rooms, of the countries given (all when empty).
     */
    public static void getHot(int p, List<?> countries, HttpCallback callback) {
        HttpClient.getInstance().get("getHot", "getHot")
                .params("p", p)
                .params("country", JSON.toJSONString(countries))
                .execute(callback);
    }

    /**
     * Page p of the recommended hall's hosts, of the countries given (all when empty).
     */
    public static void getHallHost(int p, List<?> countries, HttpCallback callback) {
        HttpClient.getInstance().get("GetHallHost", "GetHallHost")
                .params("p", p)
                .params("country", JSON.toJSONString(countries))
                .execute(callback);
    }

    /**
     * Page p of the rooms near the user, filtered by params (e.g. gender).
     */
    public static void getNear(int p, JSONObject params, HttpCallback callback) {
        withParams(HttpClient.getInstance().get("getNear", "getNear"), params)
                .params("lng", String.valueOf(CommonAppConfig.getInstance().getLng()))
                .params("lat", String.valueOf(CommonAppConfig.getInstance().getLat()))
                .params("p", p)
                .execute(callback);
    }

    // ---- rewards and tasks ----

    /**
     * The daily sign-in bonus and whether it is taken today.
     */
    public static void requestBonus(HttpCallback callback) {
        user("requestBonus").execute(callback);
    }

    /**
     * Records today's login for the daily tasks.
     */
    public static void dailyLoginRecord(HttpCallback callback) {
        user("DailyLoginRecord").execute(callback);
    }

    public static void getDiscountMsg(HttpCallback callback) {
        user("GetDiscountMsg").execute(callback);
    }

    public static void getConsumptionRewardInfo(String activityId, HttpCallback callback) {
        user("GetConsumptionrewardInfo").params("activity_id", activityId).execute(callback);
    }

    public static void getConsumptionReward(String activityId, String rewardId, HttpCallback callback) {
        user("GetConsumptionreward").params("activity_id", activityId).params("reward_id", rewardId).execute(callback);
    }

    public static void getChangeDiamondRewardInfo(String activityId, HttpCallback callback) {
        user("GetChangeDiamondRewardInfo").params("activity_id", activityId).execute(callback);
    }

    public static void getChangeDiamondReward(String activityId, String rewardId, HttpCallback callback) {
        user("GetChangeDiamondReward").params("activity_id", activityId).params("reward_id", rewardId).execute(callback);
    }

    public static void getFissionList(HttpCallback callback) {
        user("GetFissionList").execute(callback);
    }

    public static void getFissionRewardInfo(String fissionId, HttpCallback callback) {
        user("GetFissionRewardInfo").params("fission_id", fissionId).execute(callback);
    }

    public static void getFissionReward(int taskId, HttpCallback callback) {
        user("GetFissionReward").params("task_id", taskId).execute(callback);
    }

    public static void getUserBackpack(HttpCallback callback) {
        user("GetUserBackpack").execute(callback);
    }

    public static void useBackpackItem(int itemId, String touid, HttpCallback callback) {
        user("UseBackpackItem").params("item_id", itemId).params("touid", touid).execute(callback);
    }

    // ---- wallet ----

    /**
     * The user's bank cards and other cash accounts.
     */
    public static void getAccountList(HttpCallback callback) {
        user("getAccountList").execute(callback);
    }

    public static void getUserCashAccountList(HttpCallback callback) {
        user("GetUserCashAccountList").execute(callback);
    }

    /**
     * Adds a cash account (a bank card for type CardAccountType.BANK_CARD).
     */
    public static void setUserAccount(int type, String fiatId, String name, String account, String bankCode, String bankBranch, String picUrl, HttpCallback callback) {
        user("SetUserAccount")
                .params("type", type)
                .params("fiat_id", fiatId)
                .params("account_bank", bankCode)
                .params("account", account)
                .params("name", name)
                .params("bank_branch", bankBranch)
                .params("pic", picUrl)
                .execute(callback);
    }

    /**
     * Withdraws money (in gold) to the cash account accountId.
     */
    public static void setWithdrawCash(String accountId, String money, HttpCallback callback) {
        user("setWithdrawCash").params("accountid", accountId).params("money", money).execute(callback);
    }

    /**
     * How much the user must still bet before withdrawing.
     */
    public static void getWageringNeeded(HttpCallback callback) {
        user("GetWageringNeeded").execute(callback);
    }

    /**
     * Chooses the currency fiatId (type "0" for the main wallet).
     */
    public static void setFiatMoney(String type, String fiatId, HttpCallback callback) {
        user("SetFiatMoney").params("type", type).params("fiat_id", fiatId).execute(callback);
    }

    /**
     * An order for a transfer of money to the company's bank bankId.
     */
    public static void getBankPayOrder(String bankId, String personName, String money, HttpCallback callback) {
        user("GetBankPayOrder").params("bank_id", bankId).params("name", personName).params("money", money).execute(callback);
    }

    public static void getRechargeOrderRecord(int p, HttpCallback callback) {
        user("GetRechargeOrderRecord").params("p", p).execute(callback);
    }

    public static void getExchangeDiamondRecord(int p, HttpCallback callback) {
        user("GetExchangeDiamondRecord").params("p", p).execute(callback);
    }

    /**
     * The diamond details of one day and type, with the page in params.
     */
    public static void getDailyExpenses(JSONObject params, HttpCallback callback) {
        withParams(user("GetDailyExpenses"), params).execute(callback);
    }

    public static void getGiftConsumption(String uid, HttpCallback callback) {
        user("GetGiftConsumption").params("touid", uid).execute(callback);
    }

    /**
     * The user's bets on the in-room games between two times (seconds).
     */
    public static void getAllPlatformBetInfo(long start, long end, HttpCallback callback) {
        user("GetAllPlatformBetInfo").params("start_time", start).params("end_time", end).execute(callback);
    }

    public static void getGameRecord(GetGameRecordReq req, HttpCallback callback) {
        withParams(user("GetGameRecord"), (JSONObject) JSON.toJSON(req)).execute(callback);
    }

    // ---- agency ----

    public static void getGameCommission(HttpCallback callback) {
        user("GetGameCommission").execute(callback);
    }

    public static void getCommissionReport(String start, String end, int p, HttpCallback callback) {
        user("GetCommissionReport").params("start", start).params("end", end).params("p", p).execute(callback);
    }

    public static Maybe<SubordinateDataBean> getSubordinateDataThisMonth(int fiatId, boolean withSub, String touid) {
        return maybe(user("GetSubordinateDataThisMonth").params("fiat_id", fiatId).params("with_sub", withSub).params("touid", touid), SubordinateDataBean.class);
    }

    public static Maybe<SubordinateDataBean> getSubordinateDataLastMonth(int fiatId, boolean withSub, String touid) {
        return maybe(user("GetSubordinateDataLastMonth").params("fiat_id", fiatId).params("with_sub", withSub).params("touid", touid), SubordinateDataBean.class);
    }

    /**
     * Binds the user subUid, who gave code, under this agent; the Maybe gives the server's message.
     */
    public static Maybe<String> bindSubordinate(int subUid, String code) {
        return maybe(user("BindSubordinate").params("touid", subUid).params("code", code), String.class);
    }

    public static void getMemberManagementList(int searchUid, HttpCallback callback) {
        user("GetMemberManagementList").params("search_uid", searchUid).execute(callback);
    }

    public static void getLiveRecord(int date, int searchUid, HttpCallback callback) {
        user("GetLiveRecord").params("date", date).params("search_uid", searchUid).execute(callback);
    }

    public static void getLiveDailySharing(long date, HttpCallback callback) {
        user("GetLiveDailySharing").params("date", date).execute(callback);
    }

    public static void getUserAgentAllPlatformBetInfo(GetGameRecordReq req, HttpCallback callback) {
        withParams(user("GetUserAgentAllPlatformBetInfo"), (JSONObject) JSON.toJSON(req)).execute(callback);
    }

    public static void getUserAgentThirdPlatformBetInfo(JSONObject params, HttpCallback callback) {
        withParams(user("GetUserAgentThirdPlatformBetInfo"), params).execute(callback);
    }

    /**
     * The most an agent may transfer.
     */
    public static void getCoinTransferLimit(HttpCallback callback) {
        user("GetCoinTransferLimit").execute(callback);
    }

    /**
     * Transfers gold to touid, checked against the payment password.
     */
    public static void transferCoinTo(String touid, int coin, String payPass, HttpCallback callback) {
        user("TransferCoinTo").params("touid", touid).params("coin", coin).params("pay_pass", payPass).execute(callback);
    }

    /**
     * Page p of the transfers out (or in) between two times (seconds), of keyword's user if any.
     */
    public static void getTransferRecords(boolean out, String keyword, long start, long end, int p, HttpCallback callback) {
        user("GetTransferRecords")
                .params("is_out", out)
                .params("keyword", keyword)
                .params("start_time", start)
                .params("end_time", end)
                .params("p", p)
                .execute(callback);
    }

    public static void getTransferSubSummary(String touid, long date, int p, HttpCallback callback) {
        user("GetTransferSubSummary").params("touid", touid).params("date", date).params("p", p).execute(callback);
    }

    public static void getTransferSubDetail(String touid, long date, int p, HttpCallback callback) {
        user("GetTransferSubDetail").params("touid", touid).params("date", date).params("p", p).execute(callback);
    }

    // ---- moments feed ----

    /**
     * Page p of the feed: type 0 the newest posts, 1 the hot ones.
     */
    public static void getDynamicList(int type, int p, HttpCallback callback) {
        user("getDynamicList").params("type", type).params("p", p).execute(callback);
    }

    /**
     * Page p of the posts of touid.
     */
    public static void getHomeDynamic(String touid, int p, HttpCallback callback) {
        user("getHomeDynamic").params("touid", touid).params("p", p).execute(callback);
    }

    public static void getLabelDynamic(String labelId, int p, HttpCallback callback) {
        user("getLabelDynamic").params("labelid", labelId).params("p", p).execute(callback);
    }

    public static void getDynamic(String dynamicId, HttpCallback callback) {
        user("getDynamic").params("dynamicid", dynamicId).execute(callback);
    }

    /**
     * Publishes the post that req describes; uid and token are set here.
     */
    public static void setDynamic(com.pelvilor.sugar.bean.DynamicSetDynamicReqBean req, HttpCallback callback) {
        req.setUid(CommonAppConfig.getInstance().getUid());
        req.setToken(CommonAppConfig.getInstance().getToken());
        JSONObject params = (JSONObject) JSON.toJSON(req);
        com.lzy.okgo.request.PostRequest<JsonBean> request = HttpClient.getInstance().post("setDynamic", "setDynamic");
        for (String key : params.keySet()) {
            request.params(key, params.getString(key));
        }
        request.execute(callback);
    }

    public static void delDynamic(String dynamicId, HttpCallback callback) {
        user("delDynamic").params("dynamicid", dynamicId).execute(callback);
    }

    public static void reportDynamic(String dynamicId, String content, HttpCallback callback) {
        user("reportDynamic").params("dynamicid", dynamicId).params("content", content).execute(callback);
    }

    /**
     * Likes the post, or takes the like back; info[0] has islike and likes.
     */
    public static void addDynamicLike(String dynamicId, HttpCallback callback) {
        user("addDynamicLike").params("dynamicid", dynamicId).execute(callback);
    }

    public static void getDynamicComments(String dynamicId, int p, HttpCallback callback) {
        user("getDynamicComments").params("dynamicid", dynamicId).params("p", p).execute(callback);
    }

    /**
     * Comments on the post; toUid and commentId name the comment replied to, empty for none.
     */
    public static void setDynamicComment(String dynamicId, String toUid, String commentId, String content, HttpCallback callback) {
        user("setDynamicComment")
                .params("dynamicid", dynamicId)
                .params("touid", toUid)
                .params("commentid", commentId)
                .params("content", content)
                .execute(callback);
    }

    public static void delDynamicComment(String commentId, HttpCallback callback) {
        user("delDynamicComment").params("commentid", commentId).execute(callback);
    }

    /**
     * Likes the comment, or takes the like back; info[0] has islike and likes.
     */
    public static void addCommentLike(String commentId, HttpCallback callback) {
        user("addCommentLike").params("commentid", commentId).execute(callback);
    }

    public static void getLabels(int p, HttpCallback callback) {
        user("getLabels").params("p", p).execute(callback);
    }

    public static void getHotLabels(HttpCallback callback) {
        user("getHotLabels").execute(callback);
    }

    public static void searchLabels(String key, int p, HttpCallback callback) {
        user("searchLabels").params("key", key).params("p", p).execute(callback);
    }

    // ---- home: follow, search, rankings ----

    /**
     * Page p of the live rooms of the anchors the user follows.
     */
    public static void getFollow(int p, HttpCallback callback) {
        user("getFollow").params("p", p).execute(callback);
    }

    /**
     * Page p of the users (by name or id) and live rooms (by title or anchor) that match keyword:
     * one record {"users": [...], "lives": [...]}.
     */
    public static void search(String keyword, int p, HttpCallback callback) {
        user("search").params("key", keyword).params("p", p).execute(callback);
    }

    /**
     * Page p of the anchors ranked by what they received in the period type (day, week, month,
     * total).
     */
    public static void getProfitList(String type, int p, HttpCallback callback) {
        user("profitList").params("type", type).params("p", p).execute(callback);
    }

    /**
     * Page p of the users ranked by what they spent in the period type (day, week, month, total).
     */
    public static void getConsumeList(String type, int p, HttpCallback callback) {
        user("consumeList").params("type", type).params("p", p).execute(callback);
    }

    public static void getWithdrawRecord(int p, HttpCallback callback) {
        user("GetWithdrawRecord").params("p", p).execute(callback);
    }

    /**
     * Cancels the user's bank transfer order orderId while it is still pending.
     */
    public static void cancelBankPayOrder(String orderId, HttpCallback callback) {
        user("CancelBankPayOrder").params("orderid", orderId).execute(callback);
    }

    /**
     * The user's bets on the games of one provider, with the page and times (seconds) in params.
     */
    public static void getThirdPlatformBetInfo(JSONObject params, HttpCallback callback) {
        withParams(user("GetThirdPlatformBetInfo"), params).execute(callback);
    }

    /**
     * Takes today's daily sign-in bonus.
     */
    public static void getBonus(HttpCallback callback) {
        user("getBonus").execute(callback);
    }

    // ---- mine ----

    /**
     * Page p of the users that touid follows.
     */
    public static void getFollowsList(String touid, int p, HttpCallback callback) {
        user("getFollowsList").params("touid", touid).params("p", p).execute(callback);
    }

    /**
     * Page p of the users that follow touid.
     */
    public static void getFansList(String touid, int p, HttpCallback callback) {
        user("getFansList").params("touid", touid).params("p", p).execute(callback);
    }
}
