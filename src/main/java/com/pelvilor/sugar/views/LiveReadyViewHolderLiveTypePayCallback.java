/*
 * DialogUtil confirm callback that calls LiveReadyViewHolder.onLiveTypePayConfirm with the
 * captured holder and LiveRoomTypeBean, plus the dialog and the content string the dialog
 * delivers.
 */
package com.pelvilor.sugar.views;

import android.app.Dialog;

import com.pelvilor.common.utils.DialogUtil;
import com.pelvilor.sugar.bean.LiveRoomTypeBean;

public final class LiveReadyViewHolderLiveTypePayCallback implements DialogUtil.SimpleCallback {

    private final LiveReadyViewHolder holder;
    /**
     * Fixed per instance, so each callback confirms the room type it was constructed with.
     */
    private final LiveRoomTypeBean bean;

    public LiveReadyViewHolderLiveTypePayCallback(LiveReadyViewHolder holder, LiveRoomTypeBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public final void onConfirmClick(Dialog dialog, String content) {
        LiveReadyViewHolder.onLiveTypePayConfirm(holder, bean, dialog, content);
    }
}
