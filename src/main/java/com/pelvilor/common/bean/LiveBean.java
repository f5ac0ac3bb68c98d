/*
 * Holds a live room as fastjson maps it from JSON and lets it travel between screens as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the fields in the same order
 * and with the same types, because a Parcel is read back by position. userInfo crosses as a JSON
 * string instead of a nested Parcelable. getLiangNameTip and getViewTargetCountry build display
 * text, and serialize = false keeps fastjson from writing them out as extra keys.
 */
package com.pelvilor.common.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.pelvilor.common.R;
import com.pelvilor.common.utils.WordUtil;

/**
 * A live room as the room lists give it; handed to the watching screen in an Intent. type is the
 * room type (2 and 3 are paid) and typeVal its price or password; gameAction the game played
 * in the room (0 none); userInfo the anchor.
 */
public class LiveBean implements Parcelable {

    private String uid;
    @JSONField(name = "user_nicename")
    private String userNiceName;
    private String avatar;
    private String title;
    private String city;
    private String stream;
    private String pull;
    private String thumb;
    /**
     * Kept as a String, both from JSON and through the Parcel.
     */
    private String nums;
    private int type;
    @JSONField(name = "type_val")
    private String typeVal;
    /**
     * getLiangNameTip treats "0" the same as an empty value, as no pretty number.
     */
    @JSONField(name = "goodnum")
    private String goodNum;
    @JSONField(name = "game_action")
    private int gameAction;
    private int isshop;
    @JSONField(name = "level_anchor")
    private int levelAnchor;
    /**
     * Comma-separated keys, each looked up through WordUtil.getString by getViewTargetCountry.
     */
    @JSONField(name = "ta_country")
    private String targetCountry;
    @JSONField(name = "userinfo")
    private UserBean userInfo;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getStream() {
        return stream;
    }

    public void setStream(String stream) {
        this.stream = stream;
    }

    public String getPull() {
        return pull;
    }

    public void setPull(String pull) {
        this.pull = pull;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getNums() {
        return nums;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeVal() {
        return typeVal;
    }

    public void setTypeVal(String typeVal) {
        this.typeVal = typeVal;
    }

    public String getGoodNum() {
        return goodNum;
    }

    public void setGoodNum(String goodNum) {
        this.goodNum = goodNum;
    }

    public int getGameAction() {
        return gameAction;
    }

    public void setGameAction(int gameAction) {
        this.gameAction = gameAction;
    }

    public int getIsshop() {
        return isshop;
    }

    public void setIsshop(int isshop) {
        this.isshop = isshop;
    }

    public int getLevelAnchor() {
        return levelAnchor;
    }

    public void setLevelAnchor(int levelAnchor) {
        this.levelAnchor = levelAnchor;
    }

    public String getTargetCountry() {
        return targetCountry;
    }

    public void setTargetCountry(String targetCountry) {
        this.targetCountry = targetCountry;
    }

    public UserBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserBean userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * The room's pretty number when it has one, else the anchor's id.
     */
    @JSONField(serialize = false)
    public String getLiangNameTip() {
        // Example: goodNum 8888 gives the live_liang text, a colon and 8888. goodNum null, empty
        // or "0" with uid 42 gives ID:42.
        if (!TextUtils.isEmpty(goodNum) && !"0".equals(goodNum)) {
            return WordUtil.getString(R.string.live_liang) + ":" + goodNum;
        }
        return "ID:" + uid;
    }

    /**
     * The countries the room is shown in, named in the app's language: targetCountry holds their
     * keys separated by commas.
     */
    @JSONField(serialize = false)
    public String getViewTargetCountry() {
        if (TextUtils.isEmpty(targetCountry)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // Example: "a, ,b" splits into "a", " " and "b". The blank part is trimmed and skipped,
        // giving the two looked-up names joined by ", ".
        for (String key : targetCountry.split(",")) {
            key = key.trim();
            if (key.isEmpty()) {
                continue;
            }
            // The separator goes only between names, so skipped parts leave no leading, trailing
            // or doubled comma.
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(WordUtil.getString(key));
        }
        return sb.toString();
    }

    public LiveBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; a new field has to be added at the same
     * place in both methods.
     */
    protected LiveBean(Parcel in) {
        uid = in.readString();
        userNiceName = in.readString();
        avatar = in.readString();
        title = in.readString();
        city = in.readString();
        stream = in.readString();
        pull = in.readString();
        thumb = in.readString();
        nums = in.readString();
        type = in.readInt();
        typeVal = in.readString();
        goodNum = in.readString();
        gameAction = in.readInt();
        isshop = in.readInt();
        levelAnchor = in.readInt();
        targetCountry = in.readString();
        // A null string means there was no anchor info, which matches the null that writeToParcel
        // writes when userInfo is null.
        String user = in.readString();
        userInfo = user == null ? null : JSON.parseObject(user, UserBean.class);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(userNiceName);
        dest.writeString(avatar);
        dest.writeString(title);
        dest.writeString(city);
        dest.writeString(stream);
        dest.writeString(pull);
        dest.writeString(thumb);
        dest.writeString(nums);
        dest.writeInt(type);
        dest.writeString(typeVal);
        dest.writeString(goodNum);
        dest.writeInt(gameAction);
        dest.writeInt(isshop);
        dest.writeInt(levelAnchor);
        dest.writeString(targetCountry);
        // Written as fastjson text, so UserBean needs no Parcelable support; only what fastjson
        // serializes from it survives the trip.
        dest.writeString(userInfo == null ? null : JSON.toJSONString(userInfo));
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR; Android uses it to rebuild a LiveBean, for example
     * from Intent extras.
     */
    public static final Creator<LiveBean> CREATOR = new Creator<LiveBean>() {
        @Override
        public LiveBean createFromParcel(Parcel in) {
            return new LiveBean(in);
        }

        @Override
        public LiveBean[] newArray(int size) {
            // Returns an array of nulls of the given size, as Parcelable array reading expects.
            return new LiveBean[size];
        }
    };
}
