/*
 * Carries the server settings that fastjson maps from JSON. JSONField gives the snake_case key for
 * most fields; exchange and liveim have none and are read under their own names. Every member is a
 * plain getter or setter with no checks, so a missing key leaves a field at its Java default: 0 or
 * 0.0 for numbers and null for strings and lists. Readers of an int switch therefore see 0 (off)
 * when the server omits it.
 */
package com.pelvilor.common.bean;

import com.alibaba.fastjson.annotation.JSONField;
import java.util.List;

/**
 * The app settings that getConfig gives (stored as JSON under "config"; its "level" and
 * "levelanchor" lists are read from there by CommonAppConfig). Switches are 1 for on.
 * goldShowRatio divides stored gold into shown gold; verifyCodeMobileProtect is the seconds
 * between two SMS codes; unregisteredWatchTime the seconds a guest may watch. guestLogin is 1 when
 * the app may sign in as a guest; launcherAd the ads that the launcher shows.
 */
public class ConfigBean {

    /**
     * A string, so versions are compared as text by whoever reads it; null when apk_ver is absent.
     */
    @JSONField(name = "apk_ver")
    private String version;
    @JSONField(name = "apk_url")
    private String downloadApkUrl;
    /**
     * An int flag like the other switches; it is 0 when force_update is missing.
     */
    @JSONField(name = "force_update")
    private int forceUpdate;
    @JSONField(name = "maintain_switch")
    private int maintainSwitch;
    @JSONField(name = "maintain_tips")
    private String maintainTips;
    /**
     * Unlike the other switches, this one is a String, so it must be compared as text, for example
     * with "1", and not as an int.
     */
    @JSONField(name = "service_switch")
    private String serviceSwitch;
    @JSONField(name = "service_url")
    private String serviceUrl;
    @JSONField(name = "name_coin")
    private String coinName;
    @JSONField(name = "name_votes")
    private String votesName;
    @JSONField(name = "name_score")
    private String scoreName;
    /**
     * Stays 0.0 when gold_show_ratio is absent. Example: with a ratio of 100, 5000 stored gold
     * shows as 50.
     */
    @JSONField(name = "gold_show_ratio")
    private double goldShowRatio;
    /**
     * Has no JSONField, so it is read from the key "exchange".
     */
    private int exchange;
    /**
     * need_bind_card_recharge, is_check_bankcard_img and is_verify_bankcard arrive as int flags,
     * not booleans.
     */
    @JSONField(name = "need_bind_card_recharge")
    private int needBindCardRecharge;
    @JSONField(name = "is_check_bankcard_img")
    private int isCheckBankcardImg;
    @JSONField(name = "is_verify_bankcard")
    private int isVerifyBankcard;
    /**
     * Example: 60 means that a second SMS code can be asked for 60 seconds after the first one.
     */
    @JSONField(name = "verify_code_mobile_protect")
    private int verifyCodeMobileProtect;
    /**
     * Example: 300 lets a guest watch for five minutes; it is 0 when the key is missing.
     */
    @JSONField(name = "unregistered_watch_time")
    private int unregisteredWatchTime;
    /**
     * Has no JSONField, so it is read from the key "liveim"; it is null when that key is absent.
     */
    private List<LiveimItem> liveim;
    @JSONField(name = "guest_login")
    private int guestLogin;
    /**
     * Null when launcher_ad is absent, so readers need to check it before iterating.
     */
    @JSONField(name = "launcher_ad")
    private List<AdBean> launcherAd;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDownloadApkUrl() {
        return downloadApkUrl;
    }

    public void setDownloadApkUrl(String downloadApkUrl) {
        this.downloadApkUrl = downloadApkUrl;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(int forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public int getMaintainSwitch() {
        return maintainSwitch;
    }

    public void setMaintainSwitch(int maintainSwitch) {
        this.maintainSwitch = maintainSwitch;
    }

    public String getMaintainTips() {
        return maintainTips;
    }

    public void setMaintainTips(String maintainTips) {
        this.maintainTips = maintainTips;
    }

    public String getServiceSwitch() {
        return serviceSwitch;
    }

    public void setServiceSwitch(String serviceSwitch) {
        this.serviceSwitch = serviceSwitch;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public void setServiceUrl(String serviceUrl) {
        this.serviceUrl = serviceUrl;
    }

    public String getCoinName() {
        return coinName;
    }

    public void setCoinName(String coinName) {
        this.coinName = coinName;
    }

    public String getVotesName() {
        return votesName;
    }

    public void setVotesName(String votesName) {
        this.votesName = votesName;
    }

    public String getScoreName() {
        return scoreName;
    }

    public void setScoreName(String scoreName) {
        this.scoreName = scoreName;
    }

    public double getGoldShowRatio() {
        return goldShowRatio;
    }

    public void setGoldShowRatio(double goldShowRatio) {
        this.goldShowRatio = goldShowRatio;
    }

    public int getExchange() {
        return exchange;
    }

    public void setExchange(int exchange) {
        this.exchange = exchange;
    }

    public int getNeedBindCardRecharge() {
        return needBindCardRecharge;
    }

    public void setNeedBindCardRecharge(int needBindCardRecharge) {
        this.needBindCardRecharge = needBindCardRecharge;
    }

    public int getIsCheckBankcardImg() {
        return isCheckBankcardImg;
    }

    public void setIsCheckBankcardImg(int isCheckBankcardImg) {
        this.isCheckBankcardImg = isCheckBankcardImg;
    }

    public int getIsVerifyBankcard() {
        return isVerifyBankcard;
    }

    public void setIsVerifyBankcard(int isVerifyBankcard) {
        this.isVerifyBankcard = isVerifyBankcard;
    }

    public int getVerifyCodeMobileProtect() {
        return verifyCodeMobileProtect;
    }

    public void setVerifyCodeMobileProtect(int verifyCodeMobileProtect) {
        this.verifyCodeMobileProtect = verifyCodeMobileProtect;
    }

    public int getUnregisteredWatchTime() {
        return unregisteredWatchTime;
    }

    public void setUnregisteredWatchTime(int unregisteredWatchTime) {
        this.unregisteredWatchTime = unregisteredWatchTime;
    }

    public List<LiveimItem> getLiveim() {
        return liveim;
    }

    public void setLiveim(List<LiveimItem> liveim) {
        this.liveim = liveim;
    }

    public int getGuestLogin() {
        return guestLogin;
    }

    public void setGuestLogin(int guestLogin) {
        this.guestLogin = guestLogin;
    }

    public List<AdBean> getLauncherAd() {
        return launcherAd;
    }

    public void setLauncherAd(List<AdBean> launcherAd) {
        this.launcherAd = launcherAd;
    }

    /**
     * The live classes an anchor picks from on the ready screen.
     */
    @JSONField(name = "liveclass")
    private List<LiveClassBean> liveClass;

    /**
     * Null when liveclass is missing from the JSON.
     */
    public List<LiveClassBean> getLiveClass() {
        return liveClass;
    }

    public void setLiveClass(List<LiveClassBean> liveClass) {
        this.liveClass = liveClass;
    }
}
