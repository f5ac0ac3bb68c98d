/*
 * Maps the maintenance reply's snake_case keys onto fields through fastjson's JSONField names, so
 * renaming a Java field keeps parsing intact while editing a name string breaks it.
 */
package com.pelvilor.common.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * What the maintenance page shows: the notice, and the customer service link that stays
 * reachable meanwhile.
 */
public class MaintainInfoBean {

    /**
     * maintainSwitch is an int but serviceSwitch is a String, so callers compare one as a number
     * and the other as text.
     */
    @JSONField(name = "maintain_switch")
    private int maintainSwitch;
    @JSONField(name = "maintain_tips")
    private String maintainTips;
    @JSONField(name = "service_switch")
    private String serviceSwitch;
    @JSONField(name = "service_url")
    private String serviceUrl;

    public int getMaintainSwitch() {
        return maintainSwitch;
    }

    public void setMaintainSwitch(int maintainSwitch) {
        this.maintainSwitch = maintainSwitch;
    }

    public String getMaintainTips() {
        return maintainTips;
    }

    public void setMaintainTips(String maintainTips) {
        this.maintainTips = maintainTips;
    }

    public String getServiceSwitch() {
        return serviceSwitch;
    }

    public void setServiceSwitch(String serviceSwitch) {
        this.serviceSwitch = serviceSwitch;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public void setServiceUrl(String serviceUrl) {
        this.serviceUrl = serviceUrl;
    }
}
