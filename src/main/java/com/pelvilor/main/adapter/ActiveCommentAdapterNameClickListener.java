/*
 * Passes a tap on to the static ActiveCommentAdapter.onNameClick, along with the adapter given at
 * construction and the view that was tapped.
 */
package com.pelvilor.main.adapter;

import android.view.View;

public final class ActiveCommentAdapterNameClickListener implements View.OnClickListener {
    private final ActiveCommentAdapter adapter;

    public ActiveCommentAdapterNameClickListener(ActiveCommentAdapter activeCommentAdapter) {
        this.adapter = activeCommentAdapter;
    }

    @Override
    public final void onClick(View view) {
        ActiveCommentAdapter.onNameClick(this.adapter, view);
    }
}
