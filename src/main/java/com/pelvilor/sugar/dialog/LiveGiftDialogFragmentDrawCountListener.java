package com.pelvilor.sugar.dialog;

import com.pelvilor.common.custom.DrawGiftView;

/**
 * Forwards each draw count change from DrawGiftView, together with the bound fragment, to
 * onDrawCountChanged.
 */
public final class LiveGiftDialogFragmentDrawCountListener implements DrawGiftView.ActionListener {
    private final LiveGiftDialogFragment fragment;

    public LiveGiftDialogFragmentDrawCountListener(LiveGiftDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDrawCountChanged(int count) {
        LiveGiftDialogFragment.onDrawCountChanged(this.fragment, count);
    }
}
