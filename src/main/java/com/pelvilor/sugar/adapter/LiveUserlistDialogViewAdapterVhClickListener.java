/*
 * Holds a LiveUserlistDialogViewAdapter.Vh and the UserBean fixed when created, and on every click
 * passes both with the clicked view to Vh.onUserClick; both fields are final, so a different bean
 * needs a new listener.
 */
package com.pelvilor.sugar.adapter;

import android.view.View;

import com.pelvilor.common.bean.UserBean;

public final class LiveUserlistDialogViewAdapterVhClickListener implements View.OnClickListener {
    private final LiveUserlistDialogViewAdapter.Vh vh;
    private final UserBean bean;

    public LiveUserlistDialogViewAdapterVhClickListener(LiveUserlistDialogViewAdapter.Vh vh, UserBean bean) {
        this.vh = vh;
        this.bean = bean;
    }

    @Override
    public final void onClick(View view) {
        LiveUserlistDialogViewAdapter.Vh.onUserClick(vh, bean, view);
    }
}
