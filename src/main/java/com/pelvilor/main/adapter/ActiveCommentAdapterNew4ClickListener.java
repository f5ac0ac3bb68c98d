package com.pelvilor.main.adapter;

import android.view.View;

/**
 * Holds one ActiveCommentAdapter; the target adapter cannot change once this listener is built.
 */
public final class ActiveCommentAdapterNew4ClickListener implements View.OnClickListener {
    private final ActiveCommentAdapter f$0;

    public ActiveCommentAdapterNew4ClickListener(ActiveCommentAdapter activeCommentAdapter) {
        this.f$0 = activeCommentAdapter;
    }

    @Override
    public final void onClick(View view) {
        ActiveCommentAdapter._lambda$new$4(this.f$0, view);
    }
}
