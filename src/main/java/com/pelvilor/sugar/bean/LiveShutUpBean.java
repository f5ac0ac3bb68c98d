/*
 * Carries one listed user as fastjson reads it, with no logic; only the nickname's key differs
 * from its field name.
 */
package com.pelvilor.sugar.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A user on a room's shut-up list or black list.
 */
public class LiveShutUpBean {

    private String uid;
    /**
     * The server sends the name as "user_nicename".
     */
    @JSONField(name = "user_nicename")
    private String userNiceName;
    private String avatar;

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
}
