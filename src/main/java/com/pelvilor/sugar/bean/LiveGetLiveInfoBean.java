/*
 * Holds one JSON record of a live room's details as 25 String properties. fastjson fills them from
 * the keys named in each @JSONField annotation, so the key "type_val" lands in typeVal and
 * "level_anchor" lands in levelAnchor. The class has no logic of its own: the parser writes the
 * values through the setters or the fields, and the rest of the program reads them back through
 * the getters. A key that is absent from the JSON leaves its field null, so any getter here may
 * return null.
 */
package com.pelvilor.sugar.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Every property is typed as String, even where the key name suggests a count, flag or time (nums,
 * level, isshop, isvideo, starttime). A caller that needs a number or a boolean must parse the
 * text itself and handle both null and non-numeric input. For example, Integer.parseInt(getNums())
 * throws NumberFormatException when the key was missing.
 */
public class LiveGetLiveInfoBean {

    @JSONField(name = "city")
    private String city;
    @JSONField(name = "title")
    private String title;
    @JSONField(name = "sex")
    private String sex;
    @JSONField(name = "nums")
    private String nums;
    @JSONField(name = "level")
    private String level;
    @JSONField(name = "game")
    private String game;
    @JSONField(name = "goodnum")
    private String goodnum;
    @JSONField(name = "type")
    private String type;
    @JSONField(name = "pull")
    private String pull;
    @JSONField(name = "avatar")
    private String avatar;
    @JSONField(name = "anyway")
    private String anyway;
    /**
     * The Java name differs from the JSON key here, and the same holds for level_anchor,
     * game_action, gift_val, user_nicename, card_desc, im_id and avatar_thumb. The annotation
     * alone ties each pair together, so a field can be renamed without breaking parsing only while
     * its name attribute keeps the original key.
     */
    @JSONField(name = "type_val")
    private String typeVal;
    @JSONField(name = "uid")
    private String uid;
    @JSONField(name = "level_anchor")
    private String levelAnchor;
    @JSONField(name = "game_action")
    private String gameAction;
    @JSONField(name = "stream")
    private String stream;
    @JSONField(name = "thumb")
    private String thumb;
    @JSONField(name = "isshop")
    private String isshop;
    @JSONField(name = "starttime")
    private String starttime;
    @JSONField(name = "gift_val")
    private String giftVal;
    @JSONField(name = "user_nicename")
    private String userNicename;
    @JSONField(name = "card_desc")
    private String cardDesc;
    @JSONField(name = "im_id")
    private String imId;
    @JSONField(name = "avatar_thumb")
    private String avatarThumb;
    @JSONField(name = "isvideo")
    private String isvideo;

    /**
     * These accessors only copy the reference, with no trimming, validation or default value.
     * Whatever text the JSON carried, including an empty string, comes back unchanged.
     */
    public void setGame(String game) {
        this.game = game;
    }

    public String getGame() {
        return game;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getThumb() {
        return thumb;
    }

    public void setIsvideo(String isvideo) {
        this.isvideo = isvideo;
    }

    public String getIsvideo() {
        return isvideo;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setAnyway(String anyway) {
        this.anyway = anyway;
    }

    public String getAnyway() {
        return anyway;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public void setGameAction(String gameAction) {
        this.gameAction = gameAction;
    }

    public String getGameAction() {
        return gameAction;
    }

    public void setStream(String stream) {
        this.stream = stream;
    }

    public String getStream() {
        return stream;
    }

    public void setIsshop(String isshop) {
        this.isshop = isshop;
    }

    public String getIsshop() {
        return isshop;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }

    public String getNums() {
        return nums;
    }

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

    public void setTypeVal(String typeVal) {
        this.typeVal = typeVal;
    }

    public String getTypeVal() {
        return typeVal;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }

    public String getImId() {
        return imId;
    }

    public void setPull(String pull) {
        this.pull = pull;
    }

    public String getPull() {
        return pull;
    }

    public void setGiftVal(String giftVal) {
        this.giftVal = giftVal;
    }

    public String getGiftVal() {
        return giftVal;
    }

    public void setUserNicename(String userNicename) {
        this.userNicename = userNicename;
    }

    public String getUserNicename() {
        return userNicename;
    }

    public void setCardDesc(String cardDesc) {
        this.cardDesc = cardDesc;
    }

    public String getCardDesc() {
        return cardDesc;
    }

    public void setGoodnum(String goodnum) {
        this.goodnum = goodnum;
    }

    public String getGoodnum() {
        return goodnum;
    }

}
