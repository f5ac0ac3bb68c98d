/*
 * Plain holder that fastjson fills from a server reply, with the nested Data carrying the
 * service's result. Nothing is checked here: fields missing from the reply stay 0 or null.
 * HttpCallback.onSuccess and the upload code test them before use.
 */
package com.pelvilor.common.http;

/**
 * The shape of every reply of the app's server:
 * {"ret":200,"msg":"","data":{"code":0,"msg":"","info":[{...}]}}.
 * ret is the transport status, data.code the service's own result, info its records.
 */
public class JsonBean {

    private int ret;
    private String msg;
    private Data data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private int code;
        private String msg;
        /**
         * Each record arrives as its own JSON string, so callers parse the elements one at a time,
         * e.g. JSON.parseObject(info[0]).
         */
        private String[] info;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String[] getInfo() {
            return info;
        }

        public void setInfo(String[] info) {
            this.info = info;
        }
    }
}
