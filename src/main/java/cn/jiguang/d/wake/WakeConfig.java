/*
 * Holds the wake-up settings taken from the server configuration: switches for waking other apps
 * and for being woken, a package list and a blacklist, a configuration string and three intervals.
 * Each permission is the AND of an app-level flag and an SDK-wide flag, read through isWakeAllowed
 * and isWakeupedAllowed. Everything else is plain getters and setters. A fresh instance allows
 * both directions and holds config "disable". It sets the configuration and wake intervals to 3600
 * and leaves both lists null. The report interval is copied from WakeController.defaultFrequency
 * when the object is created, which is also 3600 unless that public static field was changed
 * first.
 */
package cn.jiguang.d.wake;

import java.util.List;

/**
 * 唤醒功能配置
 */

public final class WakeConfig {

    /**
     * 本应用是否允许唤醒别的应用
     */
    private boolean appEnable = true;
    /**
     * 本应用是否允许被唤醒
     */
    private boolean appWakeupedStatus = true;
    /**
     * 应用包名列表
     */
    private List<String> pkgList;
    /**
     * 应用包名黑名单
     */
    private List<String> blackPkgList;
    /**
     * sdk唤醒功能总开关
     */
    private boolean enable = true;
    /**
     * SDK是否允许被唤醒的总开关
     */
    private boolean wakeupedStatus = true;
    /**
     * 获取config的时间间隔，以服务端返回为准
     */
    private int configFrequency = 1 * 60 * 60;
    /**
     * 唤醒的时间间隔，以服务端返回为准
     */
    private int wakeFrequency = 1 * 60 * 60;
    /**
     * 上报的时间间隔
     */
    private int reportFrequency = WakeController.defaultFrequency;
    /**
     * 唤醒配置
     */
    private String config = "disable";

    public final void setReportFrequency(final int reportFrequency) {
        this.reportFrequency = reportFrequency;
    }

    public final void setConfig(final String config) {
        this.config = config;
    }

    public final void setPkgList(final List<String> pkgList) {
        this.pkgList = pkgList;
    }

    public final void setEnable(final boolean enable) {
        this.enable = enable;
    }

    /**
     * Being woken needs both flags true. For example, app_wakeup_disable 1 in the server JSON
     * makes parseConfig clear wakeupedStatus, and this then returns false whatever
     * app_wakeuped_config says.
     */
    public final boolean isWakeupedAllowed() {
        return appWakeupedStatus && wakeupedStatus;
    }

    public final void setConfigFrequency(final int configFrequency) {
        this.configFrequency = configFrequency;
    }

    public final void setBlackPkgList(final List<String> blackPkgList) {
        this.blackPkgList = blackPkgList;
    }

    public final void setWakeupedStatus(final boolean wakeupedStatus) {
        this.wakeupedStatus = wakeupedStatus;
    }

    /**
     * Waking others needs both flags true. For example, app_wakeup_stat 2 clears enable, and
     * app_wakeup_config "disable" clears appEnable; either one alone makes this false.
     */
    public final boolean isWakeAllowed() {
        return appEnable && enable;
    }

    public final int getReportFrequency() {
        return reportFrequency;
    }

    public final void setWakeFrequency(final int wakeFrequency) {
        this.wakeFrequency = wakeFrequency;
    }

    public final void setAppEnable(final boolean appEnable) {
        this.appEnable = appEnable;
    }

    public final int getConfigFrequency() {
        return configFrequency;
    }

    public final void setAppWakeupedStatus(final boolean appWakeupedStatus) {
        this.appWakeupedStatus = appWakeupedStatus;
    }

    public final int getWakeFrequency() {
        return wakeFrequency;
    }

    public final String getConfig() {
        return config;
    }

    /**
     * Returns the stored reference, which stays null until a setter assigns one; parseConfig
     * stores null when the key is missing or not a JSON array.
     */
    public final List<String> getPkgList() {
        return pkgList;
    }

    public final List<String> getBlackPkgList() {
        return blackPkgList;
    }


    /**
     * The labels differ from some field names: blackPkgList prints as appBlackPkgList and
     * configFrequency prints as getConfigFrequency.
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("WakeConfig{");
        builder.append("appEnable=").append(appEnable);
        builder.append(", appWakeupedStatus=").append(appWakeupedStatus);
        builder.append(", appBlackPkgList=").append(blackPkgList);
        builder.append(", enable=").append(enable);
        builder.append(", wakeupedStatus=").append(wakeupedStatus);
        builder.append(", getConfigFrequency=").append(configFrequency);
        builder.append(", wakeFrequency=").append(wakeFrequency);
        builder.append(", config='").append(config).append('\'');
        builder.append(", pkgList=").append(pkgList);
        builder.append(", reportFrequency=").append(reportFrequency);
        builder.append('}');
        return builder.toString();
    }
}
