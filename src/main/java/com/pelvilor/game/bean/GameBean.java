/*
 * Carries a game name, method name, error code and parameter, which fastjson maps to the
 * single-letter keys "n", "m", "i" and "r". The fields are public as well as having accessors. The
 * error code starts as an empty string rather than null, so it stays non-null until the "i" key or
 * setErrorCode supplies null.
 */
package com.pelvilor.game.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class GameBean {

    public String mGameName;
    public String mMethodName;
    public String mErrorCode = "";
    public String mParameter;

    @JSONField(name = "n")
    public String getGameName() {
        return mGameName;
    }

    @JSONField(name = "n")
    public void setGameName(String gameName) {
        mGameName = gameName;
    }

    @JSONField(name = "m")
    public String getMethodName() {
        return mMethodName;
    }

    @JSONField(name = "m")
    public void setMethodName(String methodName) {
        mMethodName = methodName;
    }

    @JSONField(name = "i")
    public String getErrorCode() {
        return mErrorCode;
    }

    @JSONField(name = "i")
    public void setErrorCode(String errorCode) {
        mErrorCode = errorCode;
    }

    @JSONField(name = "r")
    public String getParameter() {
        return mParameter;
    }

    @JSONField(name = "r")
    public void setParameter(String parameter) {
        mParameter = parameter;
    }

}
