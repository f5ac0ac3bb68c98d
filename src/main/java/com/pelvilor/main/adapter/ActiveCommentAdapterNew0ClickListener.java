package com.pelvilor.main.adapter;

import android.view.View;

/**
 * Sends each click, along with the view that was clicked, to the captured ActiveCommentAdapter.
 */
public final class ActiveCommentAdapterNew0ClickListener implements View.OnClickListener {
    private final ActiveCommentAdapter f$0;

    public ActiveCommentAdapterNew0ClickListener(ActiveCommentAdapter activeCommentAdapter) {
        this.f$0 = activeCommentAdapter;
    }

    @Override
    public final void onClick(View view) {
        ActiveCommentAdapter._lambda$new$0(this.f$0, view);
    }
}
