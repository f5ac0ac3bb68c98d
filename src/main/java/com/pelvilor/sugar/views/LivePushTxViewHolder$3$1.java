package com.pelvilor.sugar.views;

import com.pelvilor.common.http.HttpCallback;

/**
 * After the second push failed: while the room is still live, the last try comes 3 s later; when
 * it fails, the listener hears of it.
 */
class LivePushTxViewHolder$3$1 extends HttpCallback {

    final LivePushTxViewHolder$3 outer;

    LivePushTxViewHolder$3$1(LivePushTxViewHolder$3 outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess(int code, String msg, String[] info) {
        if (LivePushTxViewHolder$3.isLive(code, info)) {
            outer.holder.mHandler.postDelayed(new LivePushTxViewHolder31Runnable(this, outer.holder.mPushUrl), LivePushTxViewHolder.RETRY_DELAY);
        } else {
            outer.holder.onPushError(msg);
        }
    }

    static void onSuccessRun(LivePushTxViewHolder$3$1 outer, String result) {
        LivePushTxViewHolder holder = outer.outer.holder;
        if (!holder.tryPush(result)) {
            holder.onPushError(null);
        }
    }
}
