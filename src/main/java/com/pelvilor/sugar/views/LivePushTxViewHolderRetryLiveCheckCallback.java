package com.pelvilor.sugar.views;

import com.alibaba.fastjson.JSON;
import com.pelvilor.common.http.HttpCallback;

/**
 * After the first push failed: while the room is still live, the push is tried again 3 s later;
 * when that fails too, LivePushTxViewHolderLastRetryLiveCheckCallback asks once more.
 */
class LivePushTxViewHolderRetryLiveCheckCallback extends HttpCallback {

    final LivePushTxViewHolder holder;

    LivePushTxViewHolderRetryLiveCheckCallback(LivePushTxViewHolder holder) {
        this.holder = holder;
    }

    /**
     * Live when the reply says status 0.
     */
    static boolean isLive(int code, String[] info) {
        return code == 0 && info.length > 0 && JSON.parseObject(info[0]).getIntValue("status") == 0;
    }

    @Override
    public void onSuccess(int code, String msg, String[] info) {
        if (isLive(code, info)) {
            holder.mHandler.postDelayed(new LivePushTxViewHolderRetryPushRunnable(this, holder.mPushUrl), LivePushTxViewHolder.RETRY_DELAY);
        } else {
            holder.onPushError(msg);
        }
    }

    static void onSuccessRun(LivePushTxViewHolderRetryLiveCheckCallback callback, String pushUrl) {
        if (!callback.holder.tryPush(pushUrl)) {
            callback.holder.checkLive(new LivePushTxViewHolderLastRetryLiveCheckCallback(callback));
        }
    }
}
