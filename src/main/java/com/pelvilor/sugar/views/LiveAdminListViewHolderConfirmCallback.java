/*
 * Bridges a confirm click from a DialogUtil simple dialog to
 * LiveAdminListViewHolder.onItemClickConfirm, carrying the holder and the UserBean fixed when the
 * callback was created.
 */
package com.pelvilor.sugar.views;

import android.app.Dialog;

import com.pelvilor.common.bean.UserBean;
import com.pelvilor.common.utils.DialogUtil;

public final class LiveAdminListViewHolderConfirmCallback implements DialogUtil.SimpleCallback {

    private final LiveAdminListViewHolder holder;
    /**
     * The user is bound per instance, so each callback confirms against the bean it was
     * constructed with.
     */
    private final UserBean bean;

    public LiveAdminListViewHolderConfirmCallback(LiveAdminListViewHolder holder, UserBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public final void onConfirmClick(Dialog dialog, String content) {
        LiveAdminListViewHolder.onItemClickConfirm(holder, bean, dialog, content);
    }
}
