/*
 * Holds a profile update payload: user id, a social account number with its app id, phone number,
 * sign and token. fastjson binds each field to a snake-case key through field annotations. Callers
 * fill it with the setters, and nothing is validated here.
 */
package com.pelvilor.main.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class UpdateProfileReq {

    /**
     * uid and socialAppId are ints, so an unset value is written to JSON as 0 rather than being
     * omitted.
     */
    @JSONField(name = "uid")
    private int uid;

    @JSONField(name = "social_number")
    private String socialNumber;

    @JSONField(name = "sign")
    private String sign;

    @JSONField(name = "phone_number")
    private String phoneNumber;

    @JSONField(name = "token")
    private String token;

    @JSONField(name = "social_app_id")
    private int socialAppId;

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getUid() {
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

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void setSocialAppId(int socialAppId) {
        this.socialAppId = socialAppId;
    }

    public int getSocialAppId() {
        return socialAppId;
    }

    @Override
    public String toString() {
        // Prints all six fields under their JSON key names with each value quoted, so a
        // socialAppId of 2 appears as social_app_id = '2'.
        return "UpdateProfileReq{" +
                "uid = '" + uid + '\'' +
                ",social_number = '" + socialNumber + '\'' +
                ",sign = '" + sign + '\'' +
                ",phone_number = '" + phoneNumber + '\'' +
                ",token = '" + token + '\'' +
                ",social_app_id = '" + socialAppId + '\'' +
                "}";
    }
}
