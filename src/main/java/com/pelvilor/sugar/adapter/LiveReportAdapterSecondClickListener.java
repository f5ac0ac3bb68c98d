/*
 * Forwards each click to LiveReportAdapter._lambda$new$1, not the _lambda$new$0 used by
 * LiveReportAdapterClickListener, so the two listeners are not interchangeable.
 */
package com.pelvilor.sugar.adapter;

import android.view.View;

public final class LiveReportAdapterSecondClickListener implements View.OnClickListener {
    private final LiveReportAdapter f$0;

    public LiveReportAdapterSecondClickListener(LiveReportAdapter adapter) {
        f$0 = adapter;
    }

    @Override
    public final void onClick(View view) {
        LiveReportAdapter._lambda$new$1(f$0, view);
    }
}
