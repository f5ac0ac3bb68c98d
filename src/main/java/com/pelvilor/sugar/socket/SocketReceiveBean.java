package com.pelvilor.sugar.socket;

import com.alibaba.fastjson.JSONArray;

/**
 * One message that the room's server broadcasts: retcode ("000000", or 409002 to a user who is
 * shut up), retmsg and msg, whose first entry names its kind in "_method_".
 */
public class SocketReceiveBean {

    private String retcode;
    private String retmsg;
    private JSONArray msg;

    public String getRetcode() {
        return retcode;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    public String getRetmsg() {
        return retmsg;
    }

    public void setRetmsg(String retmsg) {
        this.retmsg = retmsg;
    }

    public JSONArray getMsg() {
        return msg;
    }

    public void setMsg(JSONArray msg) {
        this.msg = msg;
    }
}
