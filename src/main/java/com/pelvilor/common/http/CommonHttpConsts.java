/*
 * Holds the service names that HttpClient.get and post append after "?service=" on the app API
 * URL, plus the query key for the client language. Each value is sent to the server exactly as
 * written, and casing varies from one name to the next. Changing a string therefore changes which
 * service is called, while renaming a constant only affects Java callers.
 */
package com.pelvilor.common.http;

public class CommonHttpConsts {
    /**
     * Key under which get and post attach the current language to every request, so each call
     * carries "lang" alongside its own parameters.
     */
    public static final String LANGUAGE = "lang";
    /**
     * Each service value below becomes the tail of the URL; for example, HOST +
     * "/appapi/?service=GetUserGuest".
     */
    public static final String LOGIN_USER_GUEST = "GetUserGuest";
    public static final String GET_USER_DATA = "GetUserData";
    /**
     * Starts with a lower-case letter while neighbours such as GetUserData start upper-case; keep
     * each value's case exactly as written.
     */
    public static final String GET_BALANCE = "getBalance";
    public static final String GET_LOCAITON = "getLocationByTxSdk";
    public static final String GET_MAP_INFO = "getMapInfoByTxSdk";
    public static final String GET_MAP_SEARCH = "searchInfoByTxSdk";
    public static final String EXCHANGE_DIAMONDS = "ExchangeDiamonds";
    public static final String SET_ATTENTION = "setAttention";
    public static final String UPDATE_PUSH_ID = "UpdatePushId";


    /**
     * Sends only the service name; the language itself still travels in the "lang" parameter added
     * by get and post.
     */
    public static final String UPDATE_LANG = "UpdateLang";
    public static final String GET_CONFIG = "getConfig";
    public static final String GET_QQ_LOGIN_UNION_ID = "getQQLoginUnionID";
    public static final String GET_WX_ORDER = "getWxOrder";
    public static final String GET_ALI_ORDER = "getAliOrder";
    public static final String GET_BANK_LIST = "GetBankList";
    public static final String GET_UPLOAD_INFO = "getUploadInfo";
    public static final String GET_UPLOAD_QI_NIU_TOKEN = "getUploadQiNiuToken";
    public static final String BIND_CODE = "BindCode";
    public static final String GET_CHANNEL_LIST = "GetChannelList";
    public static final String GET_MAINTAIN_INFO = "GetMaintainInfo";
    public static final String CREATE_THIRD_ORDER = "CreateThirdOrder";


    public static final String GET_FIRST_RECHARGE_INFO = "GetFirstRechargeInfo";//獲取首充初始化信息
    public static final String GET_FIRST_RECHARGE_INFO_USEFIATID = "GetFirstRechargeInfoUseFiatId";//獲取指定首充配置
    public static final String GET_FIRST_RECHARGE_REWARD = "GetFirstRechargeReward";//领取首充奖励
    public static final String GET_NOT_LIMITED_TIME_ANCHOR = "GetNotLimitedTimeAnchor";
    public static final String GET_NEWS_TICKER = "GetNewsTicker";
    public static final String GET_RECOMMEND_HALL_LIST = "GetRecommendHallList";

    public static final String REQUEST_CERTIFICATION  = "RequestCertification";
    public static final String GET_ANCHOR_CERTIFICATION = "GetAnchorCertification";//认证信息


    public static final String GET_SLIDE_ITEM = "GetSlideItem";
    public static final String SAVE_DEVICE_STATUS = "SaveDeviceStatus";

    /**
     * Spelled with a lower-case "m", unlike GetFiatMoneyList and GetFiatMoneyRatio below, so these
     * values must not be normalised to one casing.
     */
    public static final String GET_FIAT_MONEY = "GetFiatmoney";

    public static final String GET_BEAUTY_VALUE = "getBeautyValue";//获取美颜参数
    public static final String SET_BEAUTY_VALUE = "setBeautyValue";//设置美颜参数

    public static final String CHECK_TOKEN_INVALID = "checkTokenInvalid";//检查token是否失效


    public static final String GET_FIAT_MONEY_LIST = "GetFiatMoneyList";//工作室查看货币充值比例列表
    public static final String GET_COUNTRY_LIST = "GetCountryList";//国家列表
    public static final String GET_FIAT_MONEY_RATIO = "GetFiatMoneyRatio";//获取货币对比比例


    /**
     * Like the other order services here, this is only a name; the order parameters are added by
     * the caller on the returned request.
     */
    public static final String GET_PAYPAL_ORDER = "getPaypalOrder";

    public static final String GET_GAME_DATA  = "GetGameData";//获取游戏数据

    public static final String GET_ACTIVITY_LIST  = "GetActivityList";//获取活动列表


    public static final String GET_APP_LINK_LIST  = "GetAppLinkList";//获取App推广链接列表
    public static final String GET_BRAINTREE_TOKEN = "getBraintreeToken";//获取Braintree Token

    public static final String BRAINTREE_CALLBACK = "braintreeCallback";
    public static final String GET_USER_FIAT_MONEY = "GetUserFiatMoney";//获取用户支持的法币类型
    public static final String GET_USER_LOG_SWITCH = "GetUserLogSwitch";//获取用户收益开关
    /**
     * Its value is lower camel case, unlike most nearby values that start upper-case.
     */
    public static final String DOWNLOAD_GIF = "downloadGif";

}
