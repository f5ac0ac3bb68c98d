package com.pelvilor.sugar.activity;

import android.app.Dialog;

import com.alibaba.fastjson.JSON;
import com.pelvilor.common.bean.LiveBean;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.utils.DialogUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.live.R;
import com.pelvilor.sugar.http.LiveHttpUtil;

/**
 * The anchor's room as the server has it when the anchor screen opens: one still live (the app
 * closed without ending it) may be ended before a new one is created.
 */
class LiveAnchorActivityLiveInfoCallback extends HttpCallback {

    private final LiveAnchorActivity mActivity;

    LiveAnchorActivityLiveInfoCallback(LiveAnchorActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onSuccess(int code, String msg, String[] info) {
        if (code != 0 || info.length == 0 || mActivity.isFinishing() || mActivity.mStartLive) {
            return;
        }
        LiveBean bean = JSON.parseObject(info[0], LiveBean.class);
        if (bean == null || bean.getStream() == null || bean.getStream().isEmpty()) {
            return;
        }
        DialogUtil.showSimpleDialog(mActivity, WordUtil.getString(R.string.live_unfinished_tip),
                new LiveAnchorSuccessConfirmListener(this, bean));
    }

    static void onEndUnfinishedLiveConfirm(LiveAnchorActivityLiveInfoCallback owner, LiveBean bean, Dialog dialog, String content) {
        LiveHttpUtil.stopRoom(bean.getStream(), new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
            }
        });
    }
}
