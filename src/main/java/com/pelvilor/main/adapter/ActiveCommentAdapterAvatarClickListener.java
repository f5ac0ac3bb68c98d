/*
 * Passes an avatar tap on to the static ActiveCommentAdapter.onAvatarClick, along with the adapter
 * given at construction and the view that was tapped.
 */
package com.pelvilor.main.adapter;

import android.view.View;

public final class ActiveCommentAdapterAvatarClickListener implements View.OnClickListener {
    private final ActiveCommentAdapter adapter;

    public ActiveCommentAdapterAvatarClickListener(ActiveCommentAdapter activeCommentAdapter) {
        this.adapter = activeCommentAdapter;
    }

    @Override
    public final void onClick(View view) {
        ActiveCommentAdapter.onAvatarClick(this.adapter, view);
    }
}
