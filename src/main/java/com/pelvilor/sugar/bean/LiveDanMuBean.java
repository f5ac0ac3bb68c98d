/*
 * A plain holder of four string fields with no annotations, so fastjson maps each key by its field
 * name and a missing key leaves null.
 */
package com.pelvilor.sugar.bean;

/**
 * A danmu: its content, who sent it, and the anchor's votes after it.
 */
public class LiveDanMuBean {

    private String content;
    private String avatar;
    private String userNiceName;
    /**
     * Votes stay a string here, as in the other room message beans.
     */
    private String votes;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUserNiceName() {
        return userNiceName;
    }

    public void setUserNiceName(String userNiceName) {
        this.userNiceName = userNiceName;
    }

    public String getVotes() {
        return votes;
    }

    public void setVotes(String votes) {
        this.votes = votes;
    }
}
