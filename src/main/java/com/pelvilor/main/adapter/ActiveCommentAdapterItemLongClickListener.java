/*
 * Passes a long press on to ActiveCommentAdapter.onItemLongClick with the adapter fixed at
 * construction and returns its answer, where true tells Android the press was consumed.
 */
package com.pelvilor.main.adapter;

import android.view.View;

public final class ActiveCommentAdapterItemLongClickListener implements View.OnLongClickListener {
    private final ActiveCommentAdapter adapter;

    public ActiveCommentAdapterItemLongClickListener(ActiveCommentAdapter activeCommentAdapter) {
        this.adapter = activeCommentAdapter;
    }

    @Override
    public final boolean onLongClick(View view) {
        return ActiveCommentAdapter.onItemLongClick(this.adapter, view);
    }
}
