/*
 * Passes a tap on to the static ActiveCommentAdapter.onLikeClick, along with the adapter given at
 * construction and the view that was tapped.
 */
package com.pelvilor.main.adapter;

import android.view.View;

public final class ActiveCommentAdapterLikeClickListener implements View.OnClickListener {
    private final ActiveCommentAdapter adapter;

    public ActiveCommentAdapterLikeClickListener(ActiveCommentAdapter activeCommentAdapter) {
        this.adapter = activeCommentAdapter;
    }

    @Override
    public final void onClick(View view) {
        ActiveCommentAdapter.onLikeClick(this.adapter, view);
    }
}
