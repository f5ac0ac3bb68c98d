package com.pelvilor.main.bean;

/**
 * One button of the recharge channel grid. An icon of 0 means the icon comes from iconURL.
 */
public class ChannelBtnBean {
    private String mName;
    private int mIcon;
    private String mIconURL;
    private int mBonus;

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public int getIcon() {
        return mIcon;
    }

    public void setIcon(int icon) {
        mIcon = icon;
    }

    public String getIconURL() {
        return mIconURL;
    }

    public void setIconURL(String iconURL) {
        mIconURL = iconURL;
    }

    /**
     * The extra percent given on a recharge through this channel.
     */
    public int getBonus() {
        return mBonus;
    }

    public void setBonus(int bonus) {
        mBonus = bonus;
    }
}
