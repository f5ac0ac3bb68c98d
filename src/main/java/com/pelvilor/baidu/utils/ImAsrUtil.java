/*
 * Wraps a speech EventManager for speech-to-text. The constructor creates the "asr" manager,
 * registers one listener and builds the start parameters once as a JSON string. start() sends
 * asr.start with those parameters, stop() sends asr.stop, and release() cancels, unregisters and
 * drops both the manager and the callback, after which start() and stop() do nothing. Only
 * partial-result events reach the callback, carrying the first entry of results_recognition.
 */
package com.pelvilor.baidu.utils;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;

/**
 * im 语音转文字识别
 */

public class ImAsrUtil {

    /**
     * Set to null by release(); start() and stop() check for null, so calls after release() are
     * ignored.
     */
    private EventManager mManager;
    private EventListener mEventListener;
    /**
     * Built once in the constructor and reused unchanged by every start() call.
     */
    private String mJsonString;
    private AsrCallback mCallback;

    public ImAsrUtil(Context context) {
        mManager = EventManagerFactory.create(context, "asr");
        mEventListener = new EventListener() {
            @Override
            public void onEvent(String name, String params, byte[] data, int offset, int length) {
                // Event names are first mapped to small integer codes; any name not listed keeps
                // -1 and matches nothing in the second switch.
                int eventType = -1;
                switch (name) {
                    case "asr.ready":
                        eventType = 0;
                        break;
                    case "asr.begin":
                        eventType = 1;
                        break;
                    case "asr.end":
                        eventType = 2;
                        break;
                    case "asr.partial":
                        eventType = 3;
                        break;
                    case "asr.finish":
                        eventType = 4;
                        break;
                    case "asr.long-speech.finish":
                        eventType = 5;
                        break;
                }
                // Only code 3 (asr.partial) is acted on; the other mapped events are recognised
                // but ignored.
                switch (eventType) {
                    case 3:
                        // The params string is the event's JSON payload; the first array element
                        // is taken as the current text, e.g. {"results_recognition":["你好"]} yields
                        // "你好".
                        JSONObject jsonObject = JSON.parseObject(params);
                        JSONArray jsonArray = jsonObject.getJSONArray("results_recognition");
                        String result = jsonArray.getString(0);
                        // The callback is null until setAsrCallback() is called and again after
                        // release().
                        if(mCallback!=null){
                            mCallback.onResult(result);
                        }
                        break;
                }
            }
        };
        mManager.registerListener(mEventListener);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("decoder", Integer.valueOf(0));//语音识别要求解码器的类型。
        jsonObject.put("pid", Integer.valueOf(1537));// 普通话(纯中文识别)
        jsonObject.put("vad.endpoint-timeout", Integer.valueOf(0));//开放录音时间
        jsonObject.put("vad", "touch");//语音活动检测
        jsonObject.put("disable-punctuation", Boolean.valueOf(true));//关闭标点符号识别
        jsonObject.put("accept-audio-volume", Boolean.valueOf(false));//是否回调录音音量
        jsonObject.put("accept-audio-data", Boolean.valueOf(false));//是否接收录音音频数据
        // Serialized once here so start() can pass the same string each time.
        mJsonString = jsonObject.toJSONString();
    }


    public void start() {
        if (mManager != null) {
            mManager.send("asr.start", mJsonString, null, 0, 0);
        }
    }

    public void stop() {
        if (mManager != null) {
            mManager.send("asr.stop", null, null, 0, 0);
        }
    }

    /**
     * Sends asr.cancel with an empty JSON object, then unregisters the listener; the fields are
     * cleared even when the manager is already null, so a second call only repeats the null
     * assignments.
     */
    public void release() {
        JSONObject jsonObject = new JSONObject();
        if (mManager != null) {
            mManager.send("asr.cancel", jsonObject.toJSONString(), null, 0, 0);
            mManager.unregisterListener(mEventListener);
        }
        mManager = null;
        mCallback = null;
    }

    public interface AsrCallback {
        void onResult(String result);
    }

    /**
     * The listener reads mCallback on every partial event, so a replacement takes effect from the
     * next result.
     */
    public void setAsrCallback(AsrCallback callback) {
        mCallback = callback;
    }
}
