/*
 * Holds one cumulative recharge tier, with an id, a diamond amount, a rewards string, a status
 * code and a list of reward beans, and can be carried in an Android Parcel. writeToParcel writes
 * id, diamond and rewards in that order, and the protected Parcel constructor reads them back in
 * the same order. CREATOR uses that constructor to rebuild instances.
 */
package com.pelvilor.main.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 累積充值資料對象
 */
public class CumulativeRechargeBean implements Parcelable {

    private String id;
    private double diamond;
    private String rewards;
    private int status;//狀態碼

    private List<CumulativeRechargeRewardBean> rewardsList;

    public CumulativeRechargeBean() {
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getDiamond() {
        return diamond;
    }

    public void setDiamond(double diamond) {
        this.diamond = diamond;
    }

    public String getRewards() {
        return rewards;
    }

    public void setRewards(String rewards) {
        this.rewards = rewards;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<CumulativeRechargeRewardBean> getRewardsList() {
        return rewardsList;
    }

    public void setRewardsList(List<CumulativeRechargeRewardBean> rewardsList) {
        this.rewardsList = rewardsList;
    }

    /**
     * Returning 0 flags that the written data holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeDouble(this.diamond);
        dest.writeString(this.rewards);
    }

    protected CumulativeRechargeBean(Parcel in) {
        this.id = in.readString();
        this.diamond = in.readDouble();
        this.rewards = in.readString();
    }

    /**
     * createFromParcel delegates to the protected Parcel constructor, and newArray allocates an
     * empty typed array of the requested size.
     */
    public static final Creator<CumulativeRechargeBean> CREATOR = new Creator<CumulativeRechargeBean>() {
        @Override
        public CumulativeRechargeBean createFromParcel(Parcel source) {
            return new CumulativeRechargeBean(source);
        }

        @Override
        public CumulativeRechargeBean[] newArray(int size) {
            return new CumulativeRechargeBean[size];
        }
    };
}
