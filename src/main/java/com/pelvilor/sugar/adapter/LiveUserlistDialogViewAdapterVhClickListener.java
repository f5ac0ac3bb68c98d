package com.pelvilor.sugar.adapter;

import android.view.View;

import com.pelvilor.common.bean.UserBean;

/**
 * The Vh and user bean are fixed at construction. If the Vh is rebound to another user without a
 * new listener, clicks still target the old bean.
 */
public final class LiveUserlistDialogViewAdapterVhClickListener implements View.OnClickListener {
    private final LiveUserlistDialogViewAdapter.Vh f$0;
    private final UserBean f$1;

    public LiveUserlistDialogViewAdapterVhClickListener(LiveUserlistDialogViewAdapter.Vh vh, UserBean bean) {
        f$0 = vh;
        f$1 = bean;
    }

    @Override
    public final void onClick(View view) {
        LiveUserlistDialogViewAdapter.Vh._lambda$setData$0(f$0, f$1, view);
    }
}
