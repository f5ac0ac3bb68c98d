/*
 * Holds one profile record decoded by fastjson, binding snake_case keys such as user_nicename,
 * phone_number and agent_code to camelCase fields. Every field except imData is a String, so
 * numeric-looking values such as uid arrive as text. imData holds ImDataItem elements read from
 * the key im_data, and it is stored and returned as the same list object. No accessor validates or
 * reformats anything.
 */
package com.pelvilor.main.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ProfileBean {

    @JSONField(name = "uid")
    private String uid;
    @JSONField(name = "social_number")
    private String socialNumber;
    @JSONField(name = "sign")
    private String sign;
    /**
     * The annotation, not the field name, decides the key, so the field can be renamed while
     * user_nicename must keep matching the incoming JSON.
     */
    @JSONField(name = "user_nicename")
    private String userNicename;
    @JSONField(name = "phone_number")
    private String phoneNumber;
    @JSONField(name = "avatar")
    private String avatar;
    @JSONField(name = "agent_code")
    private String agentCode;
    /**
     * Null when im_data is missing from the JSON, so callers need a null check before iterating.
     */
    @JSONField(name = "im_data")
    private List<ImDataItem> imData;
    @JSONField(name = "social_app_name")
    private String socialAppName;
    @JSONField(name = "social_app_id")
    private String socialAppId;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public void setSocialNumber(String socialNumber) {
        this.socialNumber = socialNumber;
    }

    public String getSocialNumber() {
        return socialNumber;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSign() {
        return sign;
    }

    public void setUserNicename(String userNicename) {
        this.userNicename = userNicename;
    }

    public String getUserNicename() {
        return userNicename;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAgentCode(String agentCode) {
        this.agentCode = agentCode;
    }

    public String getAgentCode() {
        return agentCode;
    }

    public void setImData(List<ImDataItem> imData) {
        this.imData = imData;
    }

    public List<ImDataItem> getImData() {
        return imData;
    }

    public void setSocialAppName(String socialAppName) {
        this.socialAppName = socialAppName;
    }

    public String getSocialAppName() {
        return socialAppName;
    }

    public void setSocialAppId(String socialAppId) {
        this.socialAppId = socialAppId;
    }

    public String getSocialAppId() {
        return socialAppId;
    }

    /**
     * Concatenates every field under its JSON key label; imData prints through its list's own
     * toString, and a null list prints as null.
     */
    @Override
    public String toString() {
        return "ProfileBean{" +
                "uid = '" + uid + '\'' +
                ",social_number = '" + socialNumber + '\'' +
                ",sign = '" + sign + '\'' +
                ",user_nicename = '" + userNicename + '\'' +
                ",phone_number = '" + phoneNumber + '\'' +
                ",avatar = '" + avatar + '\'' +
                ",agent_code = '" + agentCode + '\'' +
                ",im_data = '" + imData + '\'' +
                ",social_app_name = '" + socialAppName + '\'' +
                ",social_app_id = '" + socialAppId + '\'' +
                "}";
    }
}
