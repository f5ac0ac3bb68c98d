/*
 * Carries the parameters of a game-record query, with @JSONField names giving each field its
 * snake_case key when fastjson writes the object out. Each field is set on its own through a
 * setter, and nothing here fills defaults, so unset int fields stay 0 and unset Strings stay null.
 */
package com.pelvilor.main.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class GetGameRecordReq {

    @JSONField(name = "uid")
    private int uid;
    /**
     * Start and end of the range are plain ints; this class does not check their unit or that
     * start comes before end.
     */
    @JSONField(name = "start_time")
    private int startTime;
    @JSONField(name = "game_name")
    private String gameName;
    @JSONField(name = "search_uid")
    private int searchUid;
    /**
     * Page number passed through as given; no lower bound is enforced, so 0 or a negative value is
     * sent unchanged.
     */
    @JSONField(name = "page")
    private int page;
    @JSONField(name = "state")
    private int state;
    @JSONField(name = "token")
    private String token;
    @JSONField(name = "end_time")
    private int endTime;

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getUid() {
        return uid;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGameName() {
        return gameName;
    }

    public void setSearchUid(int searchUid) {
        this.searchUid = searchUid;
    }

    public int getSearchUid() {
        return searchUid;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    /**
     * Lists fields under their JSON key names in declaration order, from uid through token.
     */
    @Override
    public String toString() {
        return "GetGameRecordReq{" +
                "uid = '" + uid + '\'' +
                ",start_time = '" + startTime + '\'' +
                ",game_name = '" + gameName + '\'' +
                ",search_uid = '" + searchUid + '\'' +
                ",page = '" + page + '\'' +
                ",state = '" + state + '\'' +
                ",token = '" + token + '\'' +
                "}";
    }
}
