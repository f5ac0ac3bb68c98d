/*
 * Carries one bank-card entry that fastjson fills from JSON and that Android can pass between
 * components as a Parcelable. The JSON key mapping sits on the accessors, so card_no, cardholder,
 * opening_bank and simple_desc bind to camelCase properties while the rest use their own names.
 * writeToParcel and the Parcel constructor must stay in lockstep. Both walk the nine strings and
 * then the checked flag in the same order, and CREATOR calls that constructor to rebuild an
 * instance.
 */
package com.pelvilor.main.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class FiatCompanyBankBean implements Parcelable {
    private String id;
    private String cardNo;
    private String cardHolder;
    private String bank;
    private String openingBank;
    private String simpleDesc;
    private String note;
    private String max;
    private String min;
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @JSONField(name = "card_no")
    public String getCardNo() {
        return cardNo;
    }

    @JSONField(name = "card_no")
    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    @JSONField(name = "cardholder")
    public String getCardHolder() {
        return cardHolder;
    }

    @JSONField(name = "cardholder")
    public void setCardHolder(String cardHolder) {
        this.cardHolder = cardHolder;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    @JSONField(name = "opening_bank")
    public String getOpeningBank() {
        return openingBank;
    }

    @JSONField(name = "opening_bank")
    public void setOpeningBank(String openingBank) {
        this.openingBank = openingBank;
    }

    @JSONField(name = "simple_desc")
    public String getSimpleDesc() {
        return simpleDesc;
    }

    @JSONField(name = "simple_desc")
    public void setSimpleDesc(String simpleDesc) {
        this.simpleDesc = simpleDesc;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor reads back; adding, removing
     * or reordering a field here without the same change there shifts every later value into the
     * wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.cardNo);
        dest.writeString(this.cardHolder);
        dest.writeString(this.bank);
        dest.writeString(this.openingBank);
        dest.writeString(this.simpleDesc);
        dest.writeString(this.note);
        dest.writeString(this.max);
        dest.writeString(this.min);
        // Packed as byte 1 for true and 0 for false.
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    /**
     * The no-argument constructor lets fastjson create an empty instance before calling the
     * annotated setters.
     */
    public FiatCompanyBankBean() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote; it is protected, so outside code builds
     * instances through CREATOR or the public no-argument constructor.
     */
    protected FiatCompanyBankBean(Parcel in) {
        this.id = in.readString();
        this.cardNo = in.readString();
        this.cardHolder = in.readString();
        this.bank = in.readString();
        this.openingBank = in.readString();
        this.simpleDesc = in.readString();
        this.note = in.readString();
        this.max = in.readString();
        this.min = in.readString();
        // Any non-zero byte decodes as true, so the 1 written above round-trips to true and the 0
        // to false.
        this.checked = in.readByte() != 0;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel; newArray only
     * allocates an array of the requested size with null slots.
     */
    public static final Parcelable.Creator<FiatCompanyBankBean> CREATOR = new Parcelable.Creator<FiatCompanyBankBean>() {
        @Override
        public FiatCompanyBankBean createFromParcel(Parcel source) {
            return new FiatCompanyBankBean(source);
        }

        @Override
        public FiatCompanyBankBean[] newArray(int size) {
            return new FiatCompanyBankBean[size];
        }
    };
}
