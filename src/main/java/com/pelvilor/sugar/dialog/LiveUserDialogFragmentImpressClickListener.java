package com.pelvilor.sugar.dialog;

import android.view.View;

/**
 * Bound to one fragment. Every click passes the clicked View to onAddImpressClick.
 */
public final class LiveUserDialogFragmentImpressClickListener implements View.OnClickListener {
    private final LiveUserDialogFragment fragment;

    public LiveUserDialogFragmentImpressClickListener(LiveUserDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        LiveUserDialogFragment.onAddImpressClick(this.fragment, view);
    }
}
