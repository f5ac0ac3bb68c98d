package com.pelvilor.main.activity;

import android.app.Dialog;

import com.alibaba.fastjson.JSON;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.utils.DialogUtil;
import com.pelvilor.main.bean.ActiveBean;

/**
 * The reply to ActiveDetailActivity's request for its post: the post as it stands now, or, when
 * the server has it no more, a notice whose confirm closes the screen.
 */
final class ActiveDetailActivityPostCallback extends HttpCallback {

    final ActiveDetailActivity mActivity;

    ActiveDetailActivityPostCallback(ActiveDetailActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onSuccess(int code, String msg, String[] info) {
        if (code == 0 && info.length > 0) {
            mActivity.showActive(JSON.parseObject(info[0], ActiveBean.class));
        } else {
            DialogUtil.showSimpleDialog(mActivity, msg, false, new ActiveDetailConfirmCallback(this));
        }
    }

    static void lambdaOnSuccess(ActiveDetailActivityPostCallback owner, Dialog dialog, String content) {
        owner.mActivity.finish();
    }
}
