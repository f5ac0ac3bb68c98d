package com.pelvilor.sugar.views;

import com.alibaba.fastjson.JSON;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.sugar.http.LiveHttpUtil;

import java.util.List;

/**
 * The answer to the anchor's mix. It is handled on the holder's handler, so a holder released
 * meanwhile drops it. When the users on the mics changed while the request ran, the mix is asked
 * again for them.
 */
public class LiveVoicePushTxViewHolderMixStreamCallback extends HttpCallback {

    final LiveVoicePushTxViewHolder mHolder;

    LiveVoicePushTxViewHolderMixStreamCallback(LiveVoicePushTxViewHolder holder) {
        mHolder = holder;
    }

    @Override
    public void onSuccess(int code, String msg, String[] info) {
        if (code == 0 && info.length > 0 && mHolder.mHandler != null) {
            String result = info[0];
            mHolder.mHandler.post(new LiveVoicePushTxViewHolderMixStreamResultRunnable(this, result));
        }
    }

    static void onSuccessRun(LiveVoicePushTxViewHolderMixStreamCallback callback, String result) {
        LiveVoicePushTxViewHolder holder = callback.mHolder;
        List<String> mixed = JSON.parseArray(JSON.parseObject(result).getString("mixed"), String.class);
        holder.mMixed = mixed;
        if (!mixed.equals(holder.mMixStreams)) {
            LiveHttpUtil.voiceRoomMixStream(holder.getStream(), holder.mMixStreams, new LiveVoicePushTxViewHolderMixStreamAgainCallback(callback));
        }
    }
}
