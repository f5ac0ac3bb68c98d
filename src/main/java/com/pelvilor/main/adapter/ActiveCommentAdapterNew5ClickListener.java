package com.pelvilor.main.adapter;

import android.view.View;

/**
 * The adapter is captured at construction, so the same instance may be set on several views.
 */
public final class ActiveCommentAdapterNew5ClickListener implements View.OnClickListener {
    private final ActiveCommentAdapter f$0;

    public ActiveCommentAdapterNew5ClickListener(ActiveCommentAdapter activeCommentAdapter) {
        this.f$0 = activeCommentAdapter;
    }

    @Override
    public final void onClick(View view) {
        ActiveCommentAdapter._lambda$new$5(this.f$0, view);
    }
}
