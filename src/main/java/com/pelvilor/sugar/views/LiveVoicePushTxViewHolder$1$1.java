package com.pelvilor.sugar.views;

import com.alibaba.fastjson.JSON;
import com.pelvilor.common.http.HttpCallback;

/**
 * The answer to the mix asked again; what the server took in is what the mix holds now.
 */
public class LiveVoicePushTxViewHolder$1$1 extends HttpCallback {

    final LiveVoicePushTxViewHolder$1 mOuter;

    LiveVoicePushTxViewHolder$1$1(LiveVoicePushTxViewHolder$1 outer) {
        mOuter = outer;
    }

    @Override
    public void onSuccess(int code, String msg, String[] info) {
        if (code == 0 && info.length > 0 && mOuter.mHolder.mHandler != null) {
            String result = info[0];
            mOuter.mHolder.mHandler.post(new LiveVoicePushTxViewHolder11Runnable(this, result));
        }
    }

    static void onSuccessRun(LiveVoicePushTxViewHolder$1$1 outer, String result) {
        outer.mOuter.mHolder.mMixed = JSON.parseArray(JSON.parseObject(result).getString("mixed"), String.class);
    }
}
