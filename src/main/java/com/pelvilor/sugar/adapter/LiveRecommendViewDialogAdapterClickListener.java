package com.pelvilor.sugar.adapter;

import android.view.View;

/**
 * Forwards each click, with its View, to the dialog adapter's static handler. The adapter is held
 * for as long as this listener lives.
 */
public final class LiveRecommendViewDialogAdapterClickListener implements View.OnClickListener {
    private final LiveRecommendViewDialogAdapter f$0;

    public LiveRecommendViewDialogAdapterClickListener(LiveRecommendViewDialogAdapter adapter) {
        f$0 = adapter;
    }

    @Override
    public final void onClick(View view) {
        LiveRecommendViewDialogAdapter._lambda$new$0(f$0, view);
    }
}
