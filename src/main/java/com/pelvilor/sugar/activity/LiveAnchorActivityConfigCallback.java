/*
 * Reacts to the config fetched when the anchor screen opens. A null config, maintenance that is
 * not on, or a finishing activity leaves things as they are. Otherwise a non-cancelable dialog
 * shows the maintenance tips, and its confirm calls endLive. Because no room exists yet at that
 * point, endLive frees resources and closes the screen instead of stopping a server room.
 */
package com.pelvilor.sugar.activity;

import android.app.Dialog;

import com.pelvilor.common.Constants;
import com.pelvilor.common.bean.ConfigBean;
import com.pelvilor.common.interfaces.CommonCallback;
import com.pelvilor.common.utils.DialogUtil;

/**
 * The config when the anchor screen opens: under maintenance no live starts; the anchor is told
 * why and the screen closes.
 */
class LiveAnchorActivityConfigCallback implements CommonCallback<ConfigBean> {

    private final LiveAnchorActivity mActivity;

    LiveAnchorActivityConfigCallback(LiveAnchorActivity activity) {
        mActivity = activity;
    }

    @Override
    public void callback(ConfigBean bean) {
        if (bean == null || bean.getMaintainSwitch() != Constants.MaintenanceState.ON.getValue() || mActivity.isFinishing()) {
            return;
        }
        new DialogUtil.Builder(mActivity)
                .setContent(bean.getMaintainTips())
                .setCancelable(false)
                .setBackgroundDimEnabled(true)
                .setClickCallback(new LiveAnchorCallbackConfirmListener(this))
                .build()
                .show();
    }

    static void onMaintainConfirm(LiveAnchorActivityConfigCallback owner, Dialog dialog, String content) {
        owner.mActivity.endLive();
    }
}
