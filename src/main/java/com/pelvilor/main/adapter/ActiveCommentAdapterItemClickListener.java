/*
 * Passes a row tap on to the static ActiveCommentAdapter.onItemClick, along with the adapter given
 * at construction and the view that was tapped.
 */
package com.pelvilor.main.adapter;

import android.view.View;

public final class ActiveCommentAdapterItemClickListener implements View.OnClickListener {
    private final ActiveCommentAdapter adapter;

    public ActiveCommentAdapterItemClickListener(ActiveCommentAdapter activeCommentAdapter) {
        this.adapter = activeCommentAdapter;
    }

    @Override
    public final void onClick(View view) {
        ActiveCommentAdapter.onItemClick(this.adapter, view);
    }
}
