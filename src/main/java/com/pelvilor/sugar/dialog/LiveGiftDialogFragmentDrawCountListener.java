package com.pelvilor.sugar.dialog;

import com.pelvilor.common.custom.DrawGiftView;

/**
 * Forwards each draw count change from DrawGiftView, together with the bound fragment, to
 * onActivityCreated0.
 */
public final class LiveGiftDialogFragmentDrawCountListener implements DrawGiftView.ActionListener {
    private final LiveGiftDialogFragment fragment;

    public LiveGiftDialogFragmentDrawCountListener(LiveGiftDialogFragment liveGiftDialogFragment) {
        this.fragment = liveGiftDialogFragment;
    }

    @Override
    public final void onDrawCountChanged(int n) {
        LiveGiftDialogFragment.onActivityCreated0(this.fragment, n);
    }
}
