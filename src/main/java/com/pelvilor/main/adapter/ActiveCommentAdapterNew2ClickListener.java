package com.pelvilor.main.adapter;

import android.view.View;

/**
 * Forwards every click with the view that received it to the captured ActiveCommentAdapter.
 */
public final class ActiveCommentAdapterNew2ClickListener implements View.OnClickListener {
    private final ActiveCommentAdapter f$0;

    public ActiveCommentAdapterNew2ClickListener(ActiveCommentAdapter activeCommentAdapter) {
        this.f$0 = activeCommentAdapter;
    }

    @Override
    public final void onClick(View view) {
        ActiveCommentAdapter._lambda$new$2(this.f$0, view);
    }
}
