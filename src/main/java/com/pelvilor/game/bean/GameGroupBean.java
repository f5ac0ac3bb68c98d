package com.pelvilor.game.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A tab of the room's game list: the group id that GameConfigBean's group matches (-1 for every
 * group) and the name of the string resource that labels it.
 */
public class GameGroupBean {

    private int mID;
    private String mName;

    @JSONField(name = "id")
    public int getID() {
        return mID;
    }

    @JSONField(name = "id")
    public void setID(int id) {
        mID = id;
    }

    @JSONField(name = "name")
    public String getName() {
        return mName;
    }

    @JSONField(name = "name")
    public void setName(String name) {
        mName = name;
    }
}
