/*
 * Maps a user reply onto fields with fastjson, renaming snake_case keys through JSONField, and
 * parses the nested vip, liang and car objects into the static classes below. The one computed
 * member, getLiangNameTip, builds a display label from liang and id; it is marked not to
 * serialize, so writing a bean back to JSON emits only the stored fields.
 */
package com.pelvilor.common.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.pelvilor.common.R;
import com.pelvilor.common.utils.WordUtil;

/**
 * A user as the server sends it (own profile, room members, link-mic requests). sex is a
 * Constants.Gender value; the review statuses are 0 none, 1 under review, 2 passed, 3 refused.
 */
public class UserBean {

    /**
     * getLiangNameTip appends id as it stands, so an unset id makes the fallback label read
     * ID:null.
     */
    private String id;
    @JSONField(name = "user_nicename")
    private String userNiceName;
    private String avatar;
    @JSONField(name = "avatar_thumb")
    private String avatarThumb;
    private int sex;
    private String signature;
    /**
     * coin is kept as a String, so any arithmetic on it needs parsing first.
     */
    private String coin;
    private int level;
    @JSONField(name = "level_anchor")
    private int levelAnchor;
    private String city;
    private String birthday;
    private String job;
    private String relationship;
    /**
     * fans and follows are long, so counts past the int range still fit.
     */
    private long fans;
    private long follows;
    /**
     * Kept as the reply's numeric flag rather than a boolean.
     */
    @JSONField(name = "is_verify_mobile")
    private int isVerifyMobile;
    @JSONField(name = "anchor_review_status")
    private int anchorReviewStatus;
    @JSONField(name = "avatar_review_status")
    private int avatarReviewStatus;
    /**
     * vip, liang and car stay null when the reply has no such object, so readers must check for
     * null; getLiangNameTip does so for liang.
     */
    private Vip vip;
    private Liang liang;
    private Car car;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserNiceName() {
        return userNiceName;
    }

    public void setUserNiceName(String userNiceName) {
        this.userNiceName = userNiceName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatarThumb() {
        return avatarThumb;
    }

    public void setAvatarThumb(String avatarThumb) {
        this.avatarThumb = avatarThumb;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevelAnchor() {
        return levelAnchor;
    }

    public void setLevelAnchor(int levelAnchor) {
        this.levelAnchor = levelAnchor;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public long getFans() {
        return fans;
    }

    public void setFans(long fans) {
        this.fans = fans;
    }

    public long getFollows() {
        return follows;
    }

    public void setFollows(long follows) {
        this.follows = follows;
    }

    public int getIsVerifyMobile() {
        return isVerifyMobile;
    }

    public void setIsVerifyMobile(int isVerifyMobile) {
        this.isVerifyMobile = isVerifyMobile;
    }

    public int getAnchorReviewStatus() {
        return anchorReviewStatus;
    }

    public void setAnchorReviewStatus(int anchorReviewStatus) {
        this.anchorReviewStatus = anchorReviewStatus;
    }

    public int getAvatarReviewStatus() {
        return avatarReviewStatus;
    }

    public void setAvatarReviewStatus(int avatarReviewStatus) {
        this.avatarReviewStatus = avatarReviewStatus;
    }

    public Vip getVip() {
        return vip;
    }

    public void setVip(Vip vip) {
        this.vip = vip;
    }

    public Liang getLiang() {
        return liang;
    }

    public void setLiang(Liang liang) {
        this.liang = liang;
    }

    public Car getCar() {
        return car;
    }

    public void setCar(Car car) {
        this.car = car;
    }

    /**
     * The pretty number when the user holds one, else the plain id.
     */
    @JSONField(serialize = false)
    public String getLiangNameTip() {
        // Falls back to the id when liang is missing, its name is empty, or its name is "0"; liang
        // name 8888 gives the live_liang string, a colon and 8888, while name "0" with id 1024
        // gives ID:1024.
        if (liang != null) {
            String liangName = liang.getName();
            if (!TextUtils.isEmpty(liangName) && !"0".equals(liangName)) {
                // The prefix is looked up from R.string.live_liang through WordUtil, whereas the
                // fallback prefix below is fixed text.
                return WordUtil.getString(R.string.live_liang) + ":" + liangName;
            }
        }
        return "ID:" + id;
    }

    /**
     * VIP membership: its type and level (0 for none).
     */
    public static class Vip {

        /**
         * type and level both default to 0 when the vip object omits them.
         */
        private int type;
        private int level;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }
    }

    /**
     * The mount shown when the user enters a room: its animation, its playing time (s), its
     * greeting.
     */
    public static class Car {

        private int id;
        private String swf;
        /**
         * A float, so a playing time such as 2.5 seconds keeps its fraction.
         */
        private float swftime;
        private String words;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSwf() {
            return swf;
        }

        public void setSwf(String swf) {
            this.swf = swf;
        }

        public float getSwftime() {
            return swftime;
        }

        public void setSwftime(float swftime) {
            this.swftime = swftime;
        }

        public String getWords() {
            return words;
        }

        public void setWords(String words) {
            this.words = words;
        }
    }

    /**
     * A pretty number held instead of the plain id.
     */
    public static class Liang {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
