package com.pelvilor.sugar.dialog;

import android.view.View;

/**
 * The position is captured at construction, so each click reports the index this listener was
 * created for.
 */
public final class LiveGiftDialogFragmentTabClickListener implements View.OnClickListener {
    private final LiveGiftDialogFragmentTabNavigatorAdapter owner;
    private final int position;

    public LiveGiftDialogFragmentTabClickListener(LiveGiftDialogFragmentTabNavigatorAdapter liveGiftDialogFragment$2, int n) {
        this.owner = liveGiftDialogFragment$2;
        this.position = n;
    }

    @Override
    public final void onClick(View view) {
        LiveGiftDialogFragmentTabNavigatorAdapter.getTitleView0(this.owner, this.position, view);
    }
}
