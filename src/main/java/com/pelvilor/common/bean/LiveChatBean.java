/*
 * Holds one chat line as plain fields with getters and setters and computes nothing, so type
 * decides how content must be read.
 */
package com.pelvilor.common.bean;

/**
 * One line of a room's chat. type: 0 chat, 1 system notice, 2 gift, 3 entering user, 4 heart,
 * 6 game win, 7 followed bets (content then holds JSON).
 */
public class LiveChatBean {

    private String id;
    private String userNiceName;
    private int level;
    /**
     * Both flags start false, so a line whose flags are never set shows no anchor or manager mark.
     */
    private boolean anchor;
    private boolean manager;
    /**
     * Plain text for most types, but a JSON string when type is 7, so readers must check type
     * before parsing it.
     */
    private String content;
    private int heart;
    /**
     * Every int field starts at 0, so a bean whose type is never set reads as an ordinary chat
     * line.
     */
    private int type;
    private String liangName;
    /**
     * vipType and guardType also start at 0 when the sender data leaves them unset.
     */
    private int vipType;
    private int guardType;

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

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isAnchor() {
        return anchor;
    }

    public void setAnchor(boolean anchor) {
        this.anchor = anchor;
    }

    public boolean isManager() {
        return manager;
    }

    public void setManager(boolean manager) {
        this.manager = manager;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getHeart() {
        return heart;
    }

    public void setHeart(int heart) {
        this.heart = heart;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLiangName() {
        return liangName;
    }

    public void setLiangName(String liangName) {
        this.liangName = liangName;
    }

    public int getVipType() {
        return vipType;
    }

    public void setVipType(int vipType) {
        this.vipType = vipType;
    }

    public int getGuardType() {
        return guardType;
    }

    public void setGuardType(int guardType) {
        this.guardType = guardType;
    }
}
