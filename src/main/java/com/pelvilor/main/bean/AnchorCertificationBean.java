/*
 * Holds an anchor certification record: phone country code and number, real name, three picture
 * references, a mobile-verified flag and a review status. Every property is annotated on both its
 * getter and its setter with the same JSON key, so fastjson reads and writes the same snake_case
 * names. Several Java names differ from their keys, for example phoneNumber maps to mobile and
 * activityPic to dynamic_picture.
 */
package com.pelvilor.main.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 主播認證資料結構
 */

public class AnchorCertificationBean {

    private String countryCode;//電話國碼
    private String phoneNumber;//電話號碼
    private String realName;//真實姓名

    private String avatarPic;//生活照
    private String realPhoto;//證件電子照
    private String activityPic;//動態照

    /**
     * Kept as an int rather than a boolean; this bean gives no meaning to its values and only
     * stores what the isverify_mobile key carries.
     */
    private int isVerifyMobile;//是不是已經驗證過手機號

    /**
     * Raw int from anchor_review_status; nothing in this bean maps the number to named review
     * states.
     */
    private int anchorReviewStatus;//審核狀態


    @JSONField(name = "country_code")
    public String getCountryCode() {
        return countryCode;
    }

    @JSONField(name = "country_code")
    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * Bound to the mobile key, not to a name built from phoneNumber, so the Java property name and
     * the JSON key differ.
     */
    @JSONField(name = "mobile")
    public String getPhoneNumber() {
        return phoneNumber;
    }

    @JSONField(name = "mobile")
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @JSONField(name = "real_name")
    public String getRealName() {
        return realName;
    }

    @JSONField(name = "real_name")
    public void setRealName(String realName) {
        this.realName = realName;
    }

    @JSONField(name = "anchor_review_avatar")
    public String getAvatarPic() {
        return avatarPic;
    }

    @JSONField(name = "anchor_review_avatar")
    public void setAvatarPic(String avatarPic) {
        this.avatarPic = avatarPic;
    }

    @JSONField(name = "real_picture")
    public String getRealPhoto() {
        return realPhoto;
    }

    @JSONField(name = "real_picture")
    public void setRealPhoto(String realPhoto) {
        this.realPhoto = realPhoto;
    }

    @JSONField(name = "dynamic_picture")
    public String getActivityPic() {
        return activityPic;
    }

    @JSONField(name = "dynamic_picture")
    public void setActivityPic(String activityPic) {
        this.activityPic = activityPic;
    }

    @JSONField(name = "isverify_mobile")
    public int getIsVerifyMobile() {
        return isVerifyMobile;
    }

    @JSONField(name = "isverify_mobile")
    public void setIsVerifyMobile(int isVerifyMobile) {
        this.isVerifyMobile = isVerifyMobile;
    }

    @JSONField(name = "anchor_review_status")
    public int getAnchorReviewStatus() {
        return anchorReviewStatus;
    }

    @JSONField(name = "anchor_review_status")
    public void setAnchorReviewStatus(int anchorReviewStatus) {
        this.anchorReviewStatus = anchorReviewStatus;
    }
}
