package com.pelvilor.sugar.dialog;

import android.view.View;

/**
 * Bound to one fragment. Every click passes the clicked View to showImpress0.
 */
public final class LiveUserDialogFragmentImpressClickListener implements View.OnClickListener {
    private final LiveUserDialogFragment fragment;

    public LiveUserDialogFragmentImpressClickListener(LiveUserDialogFragment liveUserDialogFragment) {
        this.fragment = liveUserDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        LiveUserDialogFragment.showImpress0(this.fragment, view);
    }
}
