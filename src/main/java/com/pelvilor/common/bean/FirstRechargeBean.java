/*
 * Holds one first-recharge tier: its id, an integer status, and the rewards both as raw JSON text
 * and as a parsed list. Status gives names to the codes 0, 1 and 2, and its getValue returns the
 * code for a constant. No method maps an int back to a constant.
 */
package com.pelvilor.common.bean;

import java.util.List;

/**
 * One tier of the first-recharge event. rewards comes as JSON text; the screens parse it into
 * rewardsList.
 */
public class FirstRechargeBean {

    private String id;
    /**
     * An int code; compare it with Status values through getValue.
     */
    private int status;
    private String rewards;
    /**
     * Nothing in this class parses rewards into this list; it holds only what setRewardsList last
     * set, or null.
     */
    private List<FirstRechargeRewardBean> rewardsList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRewards() {
        return rewards;
    }

    public void setRewards(String rewards) {
        this.rewards = rewards;
    }

    public List<FirstRechargeRewardBean> getRewardsList() {
        return rewardsList;
    }

    public void setRewardsList(List<FirstRechargeRewardBean> rewardsList) {
        this.rewardsList = rewardsList;
    }

    /**
     * Unlike ActivityClassBean.ActivityType, there is no lookup from an int, so check a status
     * with getStatus() == Status.X.getValue().
     */
    public enum Status {
        NOT_RECHARGED(0),
        RECEIVABLE(1),
        RECEIVED(2);

        private final int value;

        Status(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
