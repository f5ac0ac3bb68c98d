/*
 * Handles the server's reply to a repeated mix request by replacing the push holder's list of
 * mixed streams with the names the server reports. The update is posted to the holder's handler
 * and skipped once release has cleared that handler.
 */
package com.pelvilor.sugar.views;

import com.alibaba.fastjson.JSON;
import com.pelvilor.common.http.HttpCallback;

/**
 * The answer to the mix asked again; what the server took in is what the mix holds now.
 */
public class LiveVoicePushTxViewHolderMixStreamAgainCallback extends HttpCallback {

    final LiveVoicePushTxViewHolderMixStreamCallback mOuter;

    LiveVoicePushTxViewHolderMixStreamAgainCallback(LiveVoicePushTxViewHolderMixStreamCallback outer) {
        mOuter = outer;
    }

    @Override
    public void onSuccess(int code, String msg, String[] info) {
        // A reply is used only when it succeeded, carries at least one entry and the holder is not
        // yet released, since release sets mHandler to null.
        if (code == 0 && info.length > 0 && mOuter.mHolder.mHandler != null) {
            String result = info[0];
            mOuter.mHolder.mHandler.post(new LiveVoicePushTxViewHolderMixStreamAgainResultRunnable(this, result));
        }
    }

    static void onSuccessRun(LiveVoicePushTxViewHolderMixStreamAgainCallback callback, String result) {
        // The first entry is a JSON object whose "mixed" field is an array of stream names; it
        // replaces mMixed whole rather than merging.
        callback.mOuter.mHolder.mMixed = JSON.parseArray(JSON.parseObject(result).getString("mixed"), String.class);
    }
}
