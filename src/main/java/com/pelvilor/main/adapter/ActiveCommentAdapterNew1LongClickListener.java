package com.pelvilor.main.adapter;

import android.view.View;

public final class ActiveCommentAdapterNew1LongClickListener implements View.OnLongClickListener {
    private final ActiveCommentAdapter f$0;

    public ActiveCommentAdapterNew1LongClickListener(ActiveCommentAdapter activeCommentAdapter) {
        this.f$0 = activeCommentAdapter;
    }

    /**
     * Returning true consumes the long press, and Android then skips the ordinary click on that
     * view.
     */
    @Override
    public final boolean onLongClick(View view) {
        return ActiveCommentAdapter._lambda$new$1(this.f$0, view);
    }
}
