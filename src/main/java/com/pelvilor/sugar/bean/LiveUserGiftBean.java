package com.pelvilor.sugar.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.pelvilor.common.bean.UserBean;

/**
 * A user in a room's audience: what the user gave the anchor (contribution) and the guard held
 * (guard_type: 0 none, 1 monthly, 2 yearly).
 */
public class LiveUserGiftBean extends UserBean {

    private String contribution;
    @JSONField(name = "guard_type")
    private int guardType;

    public String getContribution() {
        return contribution;
    }

    public void setContribution(String contribution) {
        this.contribution = contribution;
    }

    public int getGuardType() {
        return guardType;
    }

    public void setGuardType(int guardType) {
        this.guardType = guardType;
    }
}
