/*
 * Passes a tap on to the static ActiveCommentAdapter.onToNameClick, along with the adapter given
 * at construction and the view that was tapped, unchanged.
 */
package com.pelvilor.main.adapter;

import android.view.View;

public final class ActiveCommentAdapterToNameClickListener implements View.OnClickListener {
    private final ActiveCommentAdapter adapter;

    public ActiveCommentAdapterToNameClickListener(ActiveCommentAdapter activeCommentAdapter) {
        this.adapter = activeCommentAdapter;
    }

    @Override
    public final void onClick(View view) {
        ActiveCommentAdapter.onToNameClick(this.adapter, view);
    }
}
