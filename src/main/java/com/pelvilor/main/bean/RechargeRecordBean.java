/*
 * Holds one recharge record that fastjson fills from a JSON object and that Android can pass
 * between components as a Parcelable. The JSON keys orderid, fiat_money_id, pay_channel and
 * create_time are bound through annotations on both the getter and the setter, so parsing and
 * writing JSON use those names. id, amount and status bind by their property names. writeToParcel
 * and the Parcel constructor must keep the same field order, since a Parcel carries no field
 * names.
 */
package com.pelvilor.main.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class RechargeRecordBean implements Parcelable {
    private int id;
    private String orderId;
    private String fiatMoneyId;
    /**
     * Kept as a string, so the bean does no numeric parsing or rounding of the amount.
     */
    private String amount;
    private String payChannel;
    private long createTime;
    private int status;

    /**
     * The no-argument constructor lets fastjson create the object before it calls the setters.
     */
    public RechargeRecordBean() {

    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @JSONField(name = "orderid")
    public String getOrderId() {
        return orderId;
    }

    @JSONField(name = "orderid")
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @JSONField(name = "fiat_money_id")
    public String getFiatMoneyId() {
        return fiatMoneyId;
    }

    @JSONField(name = "fiat_money_id")
    public void setFiatMoneyId(String fiatMoneyId) {
        this.fiatMoneyId = fiatMoneyId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    @JSONField(name = "pay_channel")
    public String getPayChannel() {
        return payChannel;
    }

    @JSONField(name = "pay_channel")
    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    @JSONField(name = "create_time")
    public long getCreateTime() {
        return createTime;
    }

    @JSONField(name = "create_time")
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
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
        dest.writeInt(id);
        dest.writeString(orderId);
        dest.writeString(fiatMoneyId);
        dest.writeString(amount);
        dest.writeString(payChannel);
        dest.writeLong(createTime);
        dest.writeInt(status);
    }

    /**
     * Reads back in exactly the order written above. Swapping two reads of the same type, such as
     * orderId and amount, would silently exchange their values instead of failing.
     */
    protected RechargeRecordBean(Parcel in) {
        id = in.readInt();
        orderId = in.readString();
        fiatMoneyId = in.readString();
        amount = in.readString();
        payChannel = in.readString();
        createTime = in.readLong();
        status = in.readInt();
    }

    /**
     * Android needs this public static CREATOR field to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Creator<RechargeRecordBean> CREATOR = new Creator<RechargeRecordBean>() {
        @Override
        public RechargeRecordBean createFromParcel(Parcel source) {
            return new RechargeRecordBean(source);
        }

        @Override
        public RechargeRecordBean[] newArray(int size) {
            return new RechargeRecordBean[size];
        }
    };
}
