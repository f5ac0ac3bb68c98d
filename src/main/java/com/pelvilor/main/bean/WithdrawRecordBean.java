/*
 * Holds one withdrawal record that fastjson parses and that Android can pass between components as
 * a Parcelable. The raw status integer is stored as is, and Status.getTypeByValue maps it to a
 * named state when a caller needs one. fiat_money_id and addtime bind through annotations on both
 * accessors, while money, votes and status bind by property name. writeToParcel and the Parcel
 * constructor share one field order.
 */
package com.pelvilor.main.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class WithdrawRecordBean implements Parcelable {
    public enum Status {
        /**
         * 1: “已完成”
         * 4: "处理中”，3: "过期", ”-1“: "未知"，0：“审核中”，2：“已拒绝”，5: "支付接口接口异常"
         */
        NONE(-1), APPLYING(0), FINISH(1), REJECT(2), OVERTIME(3), PROCESSING(4), CONFLICT_EXCEPTION(5);

        private final int value;

        Status(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Scans the constants in turn and falls back to NONE when nothing matches. For example, 4
         * gives PROCESSING and 9 gives NONE.
         */
        public static Status getTypeByValue(int value) {
            for (Status one : Status.values())
                if (one.getValue() == value) return one;
            return NONE;
        }
    }

    /**
     * money and votes are kept as strings, so the bean neither parses nor rounds them.
     */
    private String money;
    private String votes;
    private String fiatMoneyId;
    private long addTime;
    private int status;

    /**
     * fastjson needs this constructor to build the object before it calls the setters.
     */
    public WithdrawRecordBean() {

    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getVotes() {
        return votes;
    }

    public void setVotes(String votes) {
        this.votes = votes;
    }

    @JSONField(name = "fiat_money_id")
    public String getFiatMoneyId() {
        return fiatMoneyId;
    }

    @JSONField(name = "fiat_money_id")
    public void setFiatMoneyId(String fiatMoneyId) {
        this.fiatMoneyId = fiatMoneyId;
    }

    @JSONField(name = "addtime")
    public long getAddTime() {
        return addTime;
    }

    @JSONField(name = "addtime")
    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(money);
        dest.writeString(votes);
        dest.writeString(fiatMoneyId);
        dest.writeLong(addTime);
        dest.writeInt(status);
    }

    /**
     * Must read in the order writeToParcel writes: three strings, a long, then an int. Any
     * mismatch shifts the values without raising an error.
     */
    protected WithdrawRecordBean(Parcel in) {
        money = in.readString();
        votes = in.readString();
        fiatMoneyId = in.readString();
        addTime = in.readLong();
        status = in.readInt();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<WithdrawRecordBean> CREATOR = new Creator<WithdrawRecordBean>() {
        @Override
        public WithdrawRecordBean createFromParcel(Parcel source) {
            return new WithdrawRecordBean(source);
        }

        @Override
        public WithdrawRecordBean[] newArray(int size) {
            return new WithdrawRecordBean[size];
        }
    };
}
