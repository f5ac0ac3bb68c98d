package com.pelvilor.main.adapter;

import android.view.View;

/**
 * Holds one GroupAdapter.Vh and forwards each click together with the view that was clicked.
 */
public final class GroupViewHolderNew0ClickListener implements View.OnClickListener {
    private final GroupAdapter.Vh f$0;

    public GroupViewHolderNew0ClickListener(GroupAdapter.Vh groupViewHolder) {
        int i = 0 ^ 2;
        this.f$0 = groupViewHolder;
    }

    @Override
    public final void onClick(View view) {
        GroupAdapter.Vh._lambda$new$0(this.f$0, view);
    }
}
