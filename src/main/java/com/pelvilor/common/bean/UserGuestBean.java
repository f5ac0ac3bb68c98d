/*
 * Flat user record filled by fastjson. Annotations on the private fields bind each JSON key, and
 * the accessors below only read and write those fields. Every value, including ids, levels, coin
 * and totals, is kept as a String with no parsing, so numeric checks belong to callers. toString
 * renders all nineteen fields.
 */
package com.pelvilor.common.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class UserGuestBean {
    /**
     * The field annotations decide the JSON keys, so the Java names can differ from keys such as
     * last_login_time or user_nicename.
     */
    @JSONField(name = "birthday")
    private String birthday;
    @JSONField(name = "votestotal")
    private String votestotal;
    @JSONField(name = "last_login_time")
    private String lastLoginTime;
    @JSONField(name = "signature")
    private String signature;
    @JSONField(name = "city")
    private String city;
    @JSONField(name = "login_type")
    private String loginType;
    @JSONField(name = "level")
    private String level;
    @JSONField(name = "sex")
    private String sex;
    @JSONField(name = "level_anchor")
    private String levelAnchor;
    @JSONField(name = "avatar_thumb")
    private String avatarThumb;
    @JSONField(name = "consumption")
    private String consumption;
    @JSONField(name = "avatar")
    private String avatar;
    /**
     * The token is an ordinary String field here; getToken returns it unchanged, and toString
     * includes it.
     */
    @JSONField(name = "token")
    private String token;
    @JSONField(name = "province")
    private String province;
    @JSONField(name = "isreg")
    private String isreg;
    @JSONField(name = "user_nicename")
    private String userNicename;
    @JSONField(name = "location")
    private String location;
    @JSONField(name = "id")
    private String id;
    @JSONField(name = "coin")
    private String coin;

    /**
     * These accessors carry no annotations of their own; fastjson uses the annotation on the field
     * of the same property name.
     */
    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setVotestotal(String votestotal) {
        this.votestotal = votestotal;
    }

    public String getVotestotal() {
        return votestotal;
    }

    /**
     * The login time is kept as text, so it must be parsed before any date comparison.
     */
    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getSignature() {
        return signature;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getLoginType() {
        return loginType;
    }

    /**
     * Level and anchor level are separate String fields; comparing them as text orders "10" before
     * "9".
     */
    public void setLevel(String level) {
        this.level = level;
    }

    public String getLevel() {
        return level;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSex() {
        return sex;
    }

    public void setLevelAnchor(String levelAnchor) {
        this.levelAnchor = levelAnchor;
    }

    public String getLevelAnchor() {
        return levelAnchor;
    }

    public void setAvatarThumb(String avatarThumb) {
        this.avatarThumb = avatarThumb;
    }

    public String getAvatarThumb() {
        return avatarThumb;
    }

    /**
     * Consumption stays a raw string; any total computed from it needs parsing, and needs to
     * handle null when the key was absent and the field was never set.
     */
    public void setConsumption(String consumption) {
        this.consumption = consumption;
    }

    public String getConsumption() {
        return consumption;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvince() {
        return province;
    }

    /**
     * Returned as stored, a String rather than a boolean, so callers compare the text itself.
     */
    public void setIsreg(String isreg) {
        this.isreg = isreg;
    }

    public String getIsreg() {
        return isreg;
    }

    public void setUserNicename(String userNicename) {
        this.userNicename = userNicename;
    }

    public String getUserNicename() {
        return userNicename;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLocation() {
        return location;
    }

    /**
     * The id is a String, so equality checks must use equals rather than ==.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /**
     * Coin is text as well, so arithmetic on it needs parsing first.
     */
    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getCoin() {
        return coin;
    }

    /**
     * Labels each value with its JSON key and wraps it in single quotes; unset fields print as
     * 'null'.
     */
    @Override
    public String toString() {
        return
                "UserGuestBean{" +
                        "birthday = '" + birthday + '\'' +
                        ",votestotal = '" + votestotal + '\'' +
                        ",last_login_time = '" + lastLoginTime + '\'' +
                        ",signature = '" + signature + '\'' +
                        ",city = '" + city + '\'' +
                        ",login_type = '" + loginType + '\'' +
                        ",level = '" + level + '\'' +
                        ",sex = '" + sex + '\'' +
                        ",level_anchor = '" + levelAnchor + '\'' +
                        ",avatar_thumb = '" + avatarThumb + '\'' +
                        ",consumption = '" + consumption + '\'' +
                        ",avatar = '" + avatar + '\'' +
                        ",token = '" + token + '\'' +
                        ",province = '" + province + '\'' +
                        ",isreg = '" + isreg + '\'' +
                        ",user_nicename = '" + userNicename + '\'' +
                        ",location = '" + location + '\'' +
                        ",id = '" + id + '\'' +
                        ",coin = '" + coin + '\'' +
                        "}";
    }
}
