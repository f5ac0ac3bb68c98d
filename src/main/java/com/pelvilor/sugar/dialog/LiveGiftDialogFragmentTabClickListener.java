/*
 * View.OnClickListener that keeps one tab navigator adapter and a fixed position; each click sends
 * the adapter, that position and the clicked View to the static onTabClick.
 */
package com.pelvilor.sugar.dialog;

import android.view.View;

public final class LiveGiftDialogFragmentTabClickListener implements View.OnClickListener {
    private final LiveGiftDialogFragmentTabNavigatorAdapter owner;
    private final int position;

    public LiveGiftDialogFragmentTabClickListener(LiveGiftDialogFragmentTabNavigatorAdapter adapter, int index) {
        this.owner = adapter;
        this.position = index;
    }

    @Override
    public final void onClick(View view) {
        LiveGiftDialogFragmentTabNavigatorAdapter.onTabClick(this.owner, this.position, view);
    }
}
