package com.pelvilor.main.adapter;

import android.view.View;

/**
 * The clicked view arrives as an argument, so one instance can serve many views of this adapter.
 */
public final class ActiveCommentAdapterNew3ClickListener implements View.OnClickListener {
    private final ActiveCommentAdapter f$0;

    public ActiveCommentAdapterNew3ClickListener(ActiveCommentAdapter activeCommentAdapter) {
        this.f$0 = activeCommentAdapter;
    }

    @Override
    public final void onClick(View view) {
        ActiveCommentAdapter._lambda$new$3(this.f$0, view);
    }
}
