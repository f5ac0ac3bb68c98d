/*
 * Holds one JSON record as 20 String properties, bound by fastjson to the keys named in each
 * @JSONField annotation, such as "jump_to" to jumpTo and "ta_country" to taCountry. Many keys
 * repeat those of LiveGetLiveInfoBean (city, thumb, stream, pull, uid, type_val and others), but
 * the two classes share no type. Code written against one bean therefore cannot take the other
 * without copying values across. Missing keys leave null fields, and the class holds no logic
 * beyond its accessors and toString.
 */
package com.pelvilor.sugar.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class UserReceiveDailyTaskRewardBean {

    /**
     * jumpTo and taskType sit beside the other fields in one flat record. Nothing in the class
     * links them or checks which ones were filled, so callers must test each getter for null
     * before use.
     */
    @JSONField(name = "jump_to")
    private String jumpTo;
    @JSONField(name = "city")
    private String city;
    @JSONField(name = "thumb")
    private String thumb;
    @JSONField(name = "type_val")
    private String typeVal;
    @JSONField(name = "isvideo")
    private String isvideo;
    @JSONField(name = "starttime")
    private String starttime;
    @JSONField(name = "avatar")
    private String avatar;
    @JSONField(name = "title")
    private String title;
    @JSONField(name = "type")
    private String type;
    @JSONField(name = "anyway")
    private String anyway;
    /**
     * hotvotes and ta_country appear here but not in LiveGetLiveInfoBean. That class has keys such
     * as level, sex and gift_val that this one lacks. Parsing the same JSON into the other class
     * would leave those properties unread.
     */
    @JSONField(name = "hotvotes")
    private String hotvotes;
    @JSONField(name = "uid")
    private String uid;
    @JSONField(name = "pull")
    private String pull;
    @JSONField(name = "game_action")
    private String gameAction;
    @JSONField(name = "stream")
    private String stream;
    @JSONField(name = "isshop")
    private String isshop;
    @JSONField(name = "ta_country")
    private String taCountry;
    @JSONField(name = "user_nicename")
    private String userNicename;
    @JSONField(name = "task_type")
    private String taskType;
    @JSONField(name = "goodnum")
    private String goodnum;

    public void setJumpTo(String jumpTo) {
        this.jumpTo = jumpTo;
    }

    public String getJumpTo() {
        return jumpTo;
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

    public void setTypeVal(String typeVal) {
        this.typeVal = typeVal;
    }

    public String getTypeVal() {
        return typeVal;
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

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar() {
        return avatar;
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

    public void setHotvotes(String hotvotes) {
        this.hotvotes = hotvotes;
    }

    public String getHotvotes() {
        return hotvotes;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public void setPull(String pull) {
        this.pull = pull;
    }

    public String getPull() {
        return pull;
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

    public void setTaCountry(String taCountry) {
        this.taCountry = taCountry;
    }

    public String getTaCountry() {
        return taCountry;
    }

    public void setUserNicename(String userNicename) {
        this.userNicename = userNicename;
    }

    public String getUserNicename() {
        return userNicename;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setGoodnum(String goodnum) {
        this.goodnum = goodnum;
    }

    public String getGoodnum() {
        return goodnum;
    }

    /**
     * toString writes all 20 fields in declaration order under their JSON key names, each wrapped
     * in single quotes. A null field shows as 'null', so for a record with only uid set the output
     * begins "jump_to = 'null',city = 'null'" and continues the same way up to uid.
     */
    @Override
    public String toString() {
        return
                "UserReceiveDailyTaskRewardBean{" +
                        "jump_to = '" + jumpTo + '\'' +
                        ",city = '" + city + '\'' +
                        ",thumb = '" + thumb + '\'' +
                        ",type_val = '" + typeVal + '\'' +
                        ",isvideo = '" + isvideo + '\'' +
                        ",starttime = '" + starttime + '\'' +
                        ",avatar = '" + avatar + '\'' +
                        ",title = '" + title + '\'' +
                        ",type = '" + type + '\'' +
                        ",anyway = '" + anyway + '\'' +
                        ",hotvotes = '" + hotvotes + '\'' +
                        ",uid = '" + uid + '\'' +
                        ",pull = '" + pull + '\'' +
                        ",game_action = '" + gameAction + '\'' +
                        ",stream = '" + stream + '\'' +
                        ",isshop = '" + isshop + '\'' +
                        ",ta_country = '" + taCountry + '\'' +
                        ",user_nicename = '" + userNicename + '\'' +
                        ",task_type = '" + taskType + '\'' +
                        ",goodnum = '" + goodnum + '\'' +
                        "}";
    }
}
