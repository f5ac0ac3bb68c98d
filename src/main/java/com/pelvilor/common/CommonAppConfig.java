/*
 * Holds app-wide settings as a lazily created singleton plus static constants computed when the
 * class loads: storage paths from the app's external files folder (falling back to internal
 * storage), and the server host, which is also stored as a referer header, read from manifest
 * meta-data. Most instance getters return an in-memory value and, when it is empty, load it from
 * SpUtil preferences or manifest meta-data and cache it; setters update memory and only some also
 * persist. The static initializers call CommonAppContext.getInstance(), so that context must be
 * usable when this class is first loaded.
 */
package com.pelvilor.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.bean.ConfigBean;
import com.pelvilor.common.bean.LevelBean;
import com.pelvilor.common.bean.UserBean;
import com.pelvilor.common.http.CommonHttpUtil;
import com.pelvilor.common.interfaces.CommonCallback;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.SpUtil;
import com.pelvilor.common.utils.StringUtil;
import com.pelvilor.common.utils.WordUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 应用公共配置
 */

public class CommonAppConfig {
    public static final boolean GAME_ENABLE = true;
    public static final boolean QQ_LOGIN_WITH_PC = false;
    public static final boolean LIVE_SDK_CHANGED = true;
    public static final boolean LIVE_ROOM_SCROLL = true;
    public static final int LIVE_SDK_USED = 1;
    /**
     * Declared before HOST because getHost() writes into this map during static initialization;
     * declared after it, the map would still be null at that point.
     */
    public static final Map<String, String> HEADER = new HashMap<>();
    public static final String HOST = getHost();
    private static final String DIR_NAME = "pelvilor";
    /**
     * Resolved once at class load by getOutPath(); every path constant below it is derived from
     * this value or from INNER_PATH.
     */
    public static final String DCMI_PATH = getOutPath();
    public static final String INNER_PATH = CommonAppContext.getInstance().getFilesDir().getAbsolutePath();
    /**
     * DCMI_PATH normally already ends in the pelvilor folder (…/files/pelvilor), so this gives
     * …/files/pelvilor/pelvilor/video/ while VIDEO_PATH gives …/files/pelvilor/video.
     */
    public static final String VIDEO_DOWNLOAD_PATH = CommonAppConfig.DCMI_PATH + "/" + DIR_NAME + "/video/";
    public static final String VIDEO_PATH = StringUtil.contact(DCMI_PATH, "/video");
    public static final String VIDEO_PATH_RECORD = StringUtil.contact(VIDEO_PATH, "/record");
    public static final String VIDEO_RECORD_TEMP_PATH = StringUtil.contact(VIDEO_PATH, "/recordParts");
    /**
     * Like VIDEO_DOWNLOAD_PATH, these add DIR_NAME again under DCMI_PATH and end with a slash.
     */
    public static final String MUSIC_PATH = DCMI_PATH + "/" + DIR_NAME + "/music/";
    public static final String CAMERA_IMAGE_PATH = DCMI_PATH + "/" + DIR_NAME + "/camera/";
    public static final String LOG_PATH = DCMI_PATH + "/" + DIR_NAME + "/log/";
    /**
     * These two sit in internal app storage, not under DCMI_PATH.
     */
    public static final String GIF_PATH = INNER_PATH + "/gif/";
    public static final String WATER_MARK_PATH = INNER_PATH + "/water/";
    /**
     * Created on the first getInstance() call.
     */
    private static CommonAppConfig sInstance;
    private String mUid;
    private String mToken;
    private ConfigBean mConfig;
    private UserBean mUserBean;
    private double mLng;
    private double mLat;
    private String mProvince;//省
    private String mDistrict;//区、县
    private boolean mLoginIM;//极光im是否登录成功
    private String mVersion;
    private boolean mLaunched;
    private boolean mFrontGround;
    private String mAppName;
    private String mTxMapAppKey;
    private String mTxMapAppSecret;
    private int mAppIconRes;
    private int mLogoIconRes;
    private String mGameToken;
    private String mJPushAppKey;
    private String mOpenInstallUrl;
    private String mOpenInstallArgKey;
    private SparseArray<LevelBean> mLevelMap;
    private SparseArray<LevelBean> mAnchorLevelMap;
    private String mGiftListJson;
    private String mGiftDaoListJson;
    private String mChannelCode;

    /**
     * Asks for the app-specific external folder named DIR_NAME and creates it if missing; when
     * external storage is unavailable (getExternalFilesDir returns null) or any exception occurs,
     * it falls back to the internal files folder, which has no DIR_NAME subfolder.
     */
    private static String getOutPath() {
        String path = null;
        try {
            File file = CommonAppContext.getInstance().getExternalFilesDir(DIR_NAME);

            if (file != null) {
                if (!file.exists()) {
                    file.mkdirs();
                }
                path = file.getAbsolutePath();
            }
        } catch (Exception ignored) {
        }
        if (TextUtils.isEmpty(path)) {
            path = CommonAppContext.getInstance().getFilesDir().getAbsolutePath();
        }
        return path;
    }


    private CommonAppConfig() {
    }

    /**
     * Double-checked locking, so only the first caller creates the instance even when several
     * threads race.
     */
    public static CommonAppConfig getInstance() {
        if (sInstance == null) {
            synchronized (CommonAppConfig.class) {
                if (sInstance == null) {
                    sInstance = new CommonAppConfig();
                }
            }
        }
        return sInstance;
    }


    /**
     * When no uid is cached, reads uid and token together and caches both only if both are
     * non-empty; "-1" is returned only when SpUtil yields no array, and with e.g. uid "123" but an
     * empty token the still-empty cached value is returned.
     */
    public String getUid() {
        if (TextUtils.isEmpty(mUid)) {
            String[] uidAndToken = SpUtil.getInstance().getMultiStringValue("uid", "token");
            if (uidAndToken == null) {
                return "-1";
            }
            if (!TextUtils.isEmpty(uidAndToken[0]) && !TextUtils.isEmpty(uidAndToken[1])) {
                mUid = uidAndToken[0];
                mToken = uidAndToken[1];
            }
        }
        return mUid;
    }

    /**
     * Not loaded from preferences; the token is filled only by getUid() or setLoginInfo(), so call
     * one of those first.
     */
    public String getToken() {
        return mToken;
    }


    public String getCoinName() {
        // Without any config, both this and getVotesName() fall back to the same diamonds string.
        ConfigBean configBean = getConfig();
        if (configBean == null) {
            return WordUtil.getString(R.string.diamonds);
        }
        return configBean.getCoinName();
    }

    public String getVotesName() {
        ConfigBean configBean = getConfig();
        if (configBean == null) {
            return WordUtil.getString(R.string.diamonds);
        }
        return configBean.getVotesName();
    }

    public String getScoreName() {
        ConfigBean configBean = getConfig();
        if (configBean != null) {
            return configBean.getScoreName();
        }
        return WordUtil.getString(R.string.integral);
    }


    /**
     * Parses the persisted "config" JSON on first use; while nothing is stored, null is returned
     * and the read is retried on each call.
     */
    public ConfigBean getConfig() {
        if (mConfig == null) {
            String configString = SpUtil.getInstance().getStringValue("config");
            if (!TextUtils.isEmpty(configString)) {
                mConfig = JSON.parseObject(configString, ConfigBean.class);
            }
        }
        return mConfig;
    }

    /**
     * A cached or persisted config is delivered synchronously; otherwise the callback is handed to
     * CommonHttpUtil.getConfig. A null callback returns before anything is loaded.
     */
    public void getConfig(CommonCallback<ConfigBean> commonCallback) {
        if (commonCallback == null) {
            return;
        }
        ConfigBean configBean = getConfig();
        if (configBean != null) {
            commonCallback.callback(configBean);
        } else {
            CommonHttpUtil.getConfig(commonCallback);
        }
    }

    /**
     * Updates memory only; preferences keep whatever config was stored earlier.
     */
    public void setConfig(ConfigBean config) {
        mConfig = config;
    }

    public double getLng() {
        // Zero marks "not loaded", so a stored value is re-read while the field is 0; a parse
        // failure leaves 0. getLat() follows the same rule.
        if (mLng == 0) {
            String lng = SpUtil.getInstance().getStringValue("locationLng");
            if (!TextUtils.isEmpty(lng)) {
                try {
                    mLng = Double.parseDouble(lng);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
        return mLng;
    }

    public double getLat() {
        if (mLat == 0) {
            String lat = SpUtil.getInstance().getStringValue("locationLat");
            if (!TextUtils.isEmpty(lat)) {
                try {
                    mLat = Double.parseDouble(lat);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return mLat;
    }

    public String getProvince() {
        // Loaded lazily from preferences; a missing value is returned as "" rather than null, as
        // in getDistrict().
        if (TextUtils.isEmpty(mProvince)) {
            mProvince = SpUtil.getInstance().getStringValue("locationProvince");
        }
        return mProvince == null ? "" : mProvince;
    }

    public String getCity() {
        // The city comes from the user bean, not from the "locationCity" preference that
        // setLocationInfo() writes.
        UserBean userBean = getUserBean();
        if (userBean == null) {
            return "";
        }
        return userBean.getCity() == null ? "" : userBean.getCity();
    }

    public String getDistrict() {
        if (TextUtils.isEmpty(mDistrict)) {
            mDistrict = SpUtil.getInstance().getStringValue("locationDistrict");
        }
        return mDistrict == null ? "" : mDistrict;
    }

    public void setUserBean(UserBean userBean) {
        mUserBean = userBean;
    }

    public UserBean getUserBean() {
        // Parses the persisted "userInfo" JSON on first use and keeps it until setUserBean()
        // replaces it.
        if (mUserBean == null) {
            String userBeanString = SpUtil.getInstance().getStringValue("userInfo");
            if (!TextUtils.isEmpty(userBeanString)) {
                mUserBean = JSON.parseObject(userBeanString, UserBean.class);
            }
        }
        return mUserBean;
    }


    /**
     * Memory is always updated; the pair is persisted only when isPush is true, otherwise it is
     * lost when the process ends.
     */
    public void setLoginInfo(String uid, String token, boolean isPush) {
        L.e("登录成功","uid------>"+uid);
        mUid = uid;
        mToken = token;
        if (isPush) {
            Map<String, String> map = new HashMap<>();
            map.put("uid", uid);
            map.put("token", token);
            SpUtil.getInstance().setMultiStringValue(map);
        }
    }

    /**
     * Removes the persisted user info, but an already-loaded mUserBean stays in memory, so
     * getUserBean() keeps returning it until setUserBean() is called.
     */
    public void clearLoginInfo() {
        mUid = null;
        mToken = null;
        mLoginIM = false;
        SpUtil.getInstance().removeValue("uid", "token", "userInfo", "jimLogin", "cashAccountID", "cashAccount", "cashAccountType", "guestLogin");
    }

    /**
     * The city is only persisted, not kept in a field; coordinates are stored as text, e.g. 116.4
     * becomes "116.4", which getLng() parses back.
     */
    public void setLocationInfo(double lng, double lat, String province, String city, String district) {
        mLng = lng;
        mLat = lat;
        mProvince = province;
        mDistrict = district;
        Map<String, String> map = new HashMap<>();
        map.put("locationLng", String.valueOf(lng));
        map.put("locationLat", String.valueOf(lat));
        map.put("locationProvince", province);
        map.put("locationCity", city);
        map.put("locationDistrict", district);
        SpUtil.getInstance().setMultiStringValue(map);
    }

    /**
     * Resetting to 0 and null makes the next getter calls read preferences again, and since those
     * keys are removed they yield 0 and "".
     */
    public void clearLocationInfo() {
        mLng = 0;
        mLat = 0;
        mProvince = null;
        mDistrict = null;
        SpUtil.getInstance().removeValue("locationLng", "locationLat", "locationProvince", "locationCity", "locationDistrict");
    }

    public boolean isLoginIM() {
        return mLoginIM;
    }

    public void setLoginIM(boolean loginIM) {
        mLoginIM = loginIM;
    }

    /**
     * 获取版本号
     */
    public String getVersion() {
        // versionName is cached after the first successful lookup; on failure the field stays
        // empty and the lookup runs again next call.
        if (TextUtils.isEmpty(mVersion)) {
            try {
                PackageManager packageManager = CommonAppContext.getInstance().getPackageManager();
                PackageInfo packageInfo = packageManager.getPackageInfo(CommonAppContext.getInstance().getPackageName(), 0);
                mVersion = packageInfo.versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mVersion;
    }


    /**
     * 获取applicationName
     */
    public String getAppName() {
        // The label is read once and then served from the field.
        if (TextUtils.isEmpty(mAppName)) {
            mAppName = CommonAppContext.getInstance().getApplicationInfo().loadLabel(CommonAppContext.getInstance().getPackageManager()).toString();
        }
        return mAppName;
    }


    /**
     * 获取ApplicationIcon
     */
    public int getAppIconRes(Context context) {
        // Resolves mipmap/ic_launcher by name; getIdentifier returns 0 when it is not found, so a
        // missing icon is looked up again on every call.
        if (mAppIconRes == 0) {
            mAppIconRes = CommonAppContext.getInstance().getResources().getIdentifier("ic_launcher", "mipmap", CommonAppContext.getInstance().getPackageName());
        }
        return mAppIconRes;
    }

    public int getLogoIconRes(Context context) {
        // Cached separately from getAppIconRes(), so each method returns its own id.
        if (mLogoIconRes == 0) {
            mLogoIconRes = context.getResources().getIdentifier("logo_ic_launcher", "mipmap", context.getPackageName());
        }
        return mLogoIconRes;
    }


    /**
     * 得到极光推送在Manifest中设置的APPKEY
     */
    public String getJPushAppKey() {
        // Cached only when non-null, so an absent key is looked up again on each call; the two map
        // getters below behave the same way.
        if (mJPushAppKey == null) {
            mJPushAppKey = getMetaDataString("JPUSH_APPKEY");
        }
        return mJPushAppKey;
    }

    /**
     * 腾讯地图
     */
    public String getTxMapAppKey() {
        if (mTxMapAppKey == null) {
            mTxMapAppKey = getMetaDataString("TencentMapSDK");
        }
        return mTxMapAppKey;
    }

    public String getTxMapAppSecret() {
        if (mTxMapAppSecret == null) {
            mTxMapAppSecret = getMetaDataString("TencentMapAppSecret");
        }
        return mTxMapAppSecret;
    }


    /**
     * Returns the whole meta-data bundle, or null when the package lookup fails.
     */
    private static Bundle getMetaData() {
        Bundle bundle;
        try {
            PackageManager packageManager = CommonAppContext.getInstance().getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(CommonAppContext.getInstance().getPackageName(), PackageManager.GET_META_DATA);
            bundle = applicationInfo.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            bundle = null;
        }
        return bundle;
    }

    /**
     * Only NameNotFoundException is caught; any other exception, such as from a null meta-data
     * bundle, reaches the caller, which is why several getters below add their own try/catch. An
     * absent key yields null.
     */
    private static String getMetaDataString(String key) {
        String s;
        try {
            PackageManager packageManager = CommonAppContext.getInstance().getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(CommonAppContext.getInstance().getPackageName(), PackageManager.GET_META_DATA);
            s = applicationInfo.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            s = null;
        }
        return s;
    }

    /**
     * Bundle.getBoolean returns false for an absent key, so null is returned only when the package
     * lookup fails.
     */
    private static Boolean getMetaDataBoolean(String key) {
        Boolean s;
        try {
            PackageManager packageManager = CommonAppContext.getInstance().getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(CommonAppContext.getInstance().getPackageName(), PackageManager.GET_META_DATA);
            s = applicationInfo.metaData.getBoolean(key);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            s = null;
        }
        return s;
    }


    /**
     * Runs during static initialization; whatever value is read, including null, is also stored as
     * the referer header.
     */
    private static String getHost() {
        String host = getMetaDataString("SERVER_HOST");
        HEADER.put("referer", host);
        return host;
    }

    /**
     * Read from meta-data on every call, not cached.
     */
    public static String getSalt() {
        return getMetaDataString("SALT");
    }

    public static boolean getDebugMode() {
        return false;
    }


    /**
     * Parses a JSON array of levels into a map keyed by getLevel(), e.g. two beans with levels 1
     * and 2 give keys 1 and 2; a later bean with a duplicate level overwrites the earlier one.
     * Empty input or an empty array leaves the existing map untouched.
     */
    public void setLevel(String levelJson) {
        if (TextUtils.isEmpty(levelJson)) {
            return;
        }
        List<LevelBean> list = JSON.parseArray(levelJson, LevelBean.class);
        if (list == null || list.size() == 0) {
            return;
        }
        if (mLevelMap == null) {
            mLevelMap = new SparseArray<>();
        }
        mLevelMap.clear();
        for (LevelBean bean : list) {
            mLevelMap.put(bean.getLevel(), bean);
        }
    }

    /**
     * Same rules as setLevel(), filling the anchor map instead.
     */
    public void setAnchorLevel(String levelJson) {
        if (TextUtils.isEmpty(levelJson)) {
            return;
        }
        List<LevelBean> list = JSON.parseArray(levelJson, LevelBean.class);
        if (list == null || list.size() == 0) {
            return;
        }
        if (mAnchorLevelMap == null) {
            mAnchorLevelMap = new SparseArray<>();
        }
        mAnchorLevelMap.clear();
        for (LevelBean bean : list) {
            mAnchorLevelMap.put(bean.getLevel(), bean);
        }
    }


    /**
     * On first use, fills the map from the "level" field of the persisted config; if that yields
     * nothing, the map stays null and the load is retried next call. Returns null when the map is
     * empty or the level has no entry.
     */
    public LevelBean getLevel(int level) {
        if (mLevelMap == null) {
            String configJson = SpUtil.getInstance().getStringValue("config");
            if (!TextUtils.isEmpty(configJson)) {
                JSONObject obj = JSON.parseObject(configJson);
                setLevel(obj.getString("level"));
            }
        }
        if (mLevelMap == null || mLevelMap.size() == 0) {
            return null;
        }
        return mLevelMap.get(level);
    }

    public LevelBean getAnchorLevel(int level) {
        // Same lazy load as getLevel(), from the "levelanchor" field.
        if (mAnchorLevelMap == null) {
            String configJson = SpUtil.getInstance().getStringValue("config");
            if (!TextUtils.isEmpty(configJson)) {
                JSONObject obj = JSON.parseObject(configJson);
                setAnchorLevel(obj.getString("levelanchor"));
            }
        }
        if (mAnchorLevelMap == null || mAnchorLevelMap.size() == 0) {
            return null;
        }
        return mAnchorLevelMap.get(level);
    }


    /**
     * 礼物数据
     */
    public String getGiftListJson() {
        // Both gift JSON strings live in memory only and are null until set.
        return mGiftListJson;
    }

    public void setGiftListJson(String giftListJson) {
        mGiftListJson = giftListJson;
    }

    public String getGiftDaoListJson() {
        return mGiftDaoListJson;
    }

    public void setGiftDaoListJson(String giftDaoListJson) {
        mGiftDaoListJson = giftDaoListJson;
    }


    /**
     * 判断应用是否安装
     */
    public static boolean isAppExist(String pkg) {
        // Case-insensitive linear scan over installed packages; an empty or null name returns
        // false without querying.
        if (!TextUtils.isEmpty(pkg)) {
            List<PackageInfo> pinfo = CommonAppContext.getInstance().getPackageManager().getInstalledPackages(0);
            for (int i = 0; i < pinfo.size(); i++) {
                String packageName = pinfo.get(i).packageName;
                if (pkg.equalsIgnoreCase(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isLaunched() {
        return mLaunched;
    }

    public void setLaunched(boolean launched) {
        mLaunched = launched;
    }

    public boolean isFrontGround() {
        return mFrontGround;
    }

    public void setFrontGround(boolean frontGround) {
        mFrontGround = frontGround;
    }


    public String getGameToken() {
        return mGameToken;
    }

    public void setGameToken(String gameToken) {
        mGameToken = gameToken;
    }

    public String getOpenInstallUrl() {
        if (mOpenInstallUrl == null) {
            mOpenInstallUrl = getMetaDataString("OPEN_INSTALL_URL");
        }
        return mOpenInstallUrl;
    }


    public String getOpenInstallArgKey() {
        if (mOpenInstallArgKey == null) {
            mOpenInstallArgKey = getMetaDataString("OPEN_INSTALL_ARG_KEY");
        }
        return mOpenInstallArgKey;
    }


    /**
     * Returns false when an exception escapes and also when the key is absent; null is possible
     * only when the package lookup fails.
     */
    public Boolean getSecurityModeFlag() {
        try{
            return getMetaDataBoolean("SECURITY_MODE");
        }catch (Exception e){
            L.e("getSecurityModeFlag Error");
        }
        return false;
    }

    public String getMhId() {
        // This and the meta-data getters below read on every call without caching; "" is returned
        // only when an exception escapes, while an absent key yields null.
        try{
            return getMetaDataString("MH_ID");
        }catch (Exception e){
            L.e("getMhId Error");
        }
        return "";
    }

    public String getMhKey() {
        try{
            return getMetaDataString("MH_KEY");
        }catch (Exception e){
            L.e("getMhKey Error");
        }
        return "";
    }

    public String getOfficialWebsiteAddress() {
        try{
            return getMetaDataString("OFFICIAL_WEBSITE_ADDRESS");
        }catch (Exception e){
            L.e("getOfficialWebsiteAddress Error");
        }
        return "";
    }

    public String getCountryCode() {
        try{
            // Reads the raw bundle value so any type is turned into text, e.g. an integer 1
            // becomes "1"; an absent key gives the text "null", and a null bundle makes
            // requireNonNull throw, giving "".
            return String.valueOf(Objects.requireNonNull(CommonAppConfig.getMetaData()).get("COUNTRY_CODES"));
        }catch (Exception e){
            L.e("getCountryCode Error");
        }
        return "";
    }

    public String getCountry() {
        try{
            return getMetaDataString("COUNTRY");
        }catch (Exception e){
            L.e("getCountry Error");
        }
        return "";
    }

    public String getAppIcon() {
        try{
            return getMetaDataString("APP_ICON");
        }catch (Exception e){
            L.e("get APP ICON Error");
        }
        return "";
    }


    public String getChannelCode(){
        // Cached only once a non-null value is found.
        if (mChannelCode ==null){
            mChannelCode = getMetaDataString("CHANNEL_CODE");
        }
        return mChannelCode;
    }

}
