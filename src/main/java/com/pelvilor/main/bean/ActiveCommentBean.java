/*
 * Carries one comment as fastjson reads it, with the commenter's and the addressed user's profiles
 * as nested UserBeans. Besides the accessors, the only logic is isReply, which decides from touid
 * and touserinfo whether the comment answers another user.
 */
package com.pelvilor.main.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.pelvilor.common.bean.UserBean;

/**
 * A comment on a post; touid/touserinfo name the user it replies to, empty for a plain comment.
 */
public class ActiveCommentBean {

    private String id;
    private String dynamicid;
    private String uid;
    /**
     * Id of the user replied to; null, "" and "0" all mean no target.
     */
    private String touid;
    private String content;
    private int likes;
    /**
     * Raw int flag from the server, 0 when absent.
     */
    private int islike;
    private String datetime;
    private UserBean userinfo;
    /**
     * Profile of the user replied to; isReply needs it present as well as touid.
     */
    private UserBean touserinfo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDynamicid() {
        return dynamicid;
    }

    public void setDynamicid(String dynamicid) {
        this.dynamicid = dynamicid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTouid() {
        return touid;
    }

    public void setTouid(String touid) {
        this.touid = touid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public int getIslike() {
        return islike;
    }

    public void setIslike(int islike) {
        this.islike = islike;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public UserBean getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserBean userinfo) {
        this.userinfo = userinfo;
    }

    public UserBean getTouserinfo() {
        return touserinfo;
    }

    public void setTouserinfo(UserBean touserinfo) {
        this.touserinfo = touserinfo;
    }

    /**
     * Not written back to JSON. For example, touid "12" with touserinfo set gives true; "0", "",
     * null, or a null touserinfo each give false.
     */
    @JSONField(serialize = false)
    public boolean isReply() {
        return touserinfo != null && touid != null && !touid.isEmpty() && !"0".equals(touid);
    }
}
