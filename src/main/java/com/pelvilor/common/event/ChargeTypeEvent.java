/*
 * Immutable holder for one pay-type string, set only at construction.
 */
package com.pelvilor.common.event;

public class ChargeTypeEvent {
    private String mPayType;

    public ChargeTypeEvent(String payType) {
        mPayType = payType;
    }

    public String getPayType() {
        return mPayType;
    }
}
