package com.pelvilor.sugar.views;

import com.pelvilor.common.http.HttpCallback;

/**
 * After the second push failed: while the room is still live, the last try comes 3 s later; when
 * it fails, the listener hears of it.
 */
class LivePushTxViewHolderLastRetryLiveCheckCallback extends HttpCallback {

    final LivePushTxViewHolderRetryLiveCheckCallback outer;

    LivePushTxViewHolderLastRetryLiveCheckCallback(LivePushTxViewHolderRetryLiveCheckCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess(int code, String msg, String[] info) {
        if (LivePushTxViewHolderRetryLiveCheckCallback.isLive(code, info)) {
            outer.holder.mHandler.postDelayed(new LivePushTxViewHolderLastRetryPushRunnable(this, outer.holder.mPushUrl), LivePushTxViewHolder.RETRY_DELAY);
        } else {
            outer.holder.onPushError(msg);
        }
    }

    static void onSuccessRun(LivePushTxViewHolderLastRetryLiveCheckCallback callback, String pushUrl) {
        LivePushTxViewHolder holder = callback.outer.holder;
        if (!holder.tryPush(pushUrl)) {
            holder.onPushError(null);
        }
    }
}
