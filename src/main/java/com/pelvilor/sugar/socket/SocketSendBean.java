/*
 * Builds one outgoing socket message by chaining param calls, then wraps the collected fields in
 * the fixed envelope through create.
 */
package com.pelvilor.sugar.socket;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One message that a client sends to its room: {"retcode":"000000","retmsg":"OK","msg":[{...}]},
 * the fields of msg[0] set with param.
 */
public class SocketSendBean {

    /**
     * Becomes msg[0] of every envelope that create builds.
     */
    private final JSONObject mMsg = new JSONObject();

    /**
     * A put that org.json rejects is printed and skipped, and the chain goes on; a repeated key
     * replaces the earlier value.
     */
    public SocketSendBean param(String key, Object value) {
        try {
            mMsg.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public JSONObject create() {
        // Each call builds a new envelope.
        JSONObject obj = new JSONObject();
        try {
            obj.put("retcode", "000000");
            obj.put("retmsg", "OK");
            JSONArray msg = new JSONArray();
            msg.put(mMsg);
            obj.put("msg", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }
}
