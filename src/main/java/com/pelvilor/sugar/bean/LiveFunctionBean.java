/*
 * Plain holder of three int values set together by the constructor and changeable later through
 * setters, with no JSON mapping.
 */
package com.pelvilor.sugar.bean;

public class LiveFunctionBean {

    private int mID;// 编号
    private int mIcon;// icon
    private int mName;// 名称

    /**
     * Arguments are taken in the order id, icon, name; all are ints, so swapping two of them still
     * compiles.
     */
    public LiveFunctionBean(int id, int icon, int name) {
        this.mID = id;
        this.mIcon = icon;
        this.mName = name;
    }

    public int getID() {
        return mID;
    }

    public void setID(int ID) {
        mID = ID;
    }

    public int getIcon() {
        return mIcon;
    }

    public void setIcon(int icon) {
        mIcon = icon;
    }

    public int getName() {
        return mName;
    }

    public void setName(int name) {
        mName = name;
    }

}
