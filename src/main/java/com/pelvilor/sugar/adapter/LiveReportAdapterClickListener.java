/*
 * Forwards each click to LiveReportAdapter._lambda$new$0 with the adapter captured at
 * construction; LiveReportAdapterSecondClickListener targets _lambda$new$1 instead.
 */
package com.pelvilor.sugar.adapter;

import android.view.View;

public final class LiveReportAdapterClickListener implements View.OnClickListener {
    private final LiveReportAdapter f$0;

    public LiveReportAdapterClickListener(LiveReportAdapter adapter) {
        f$0 = adapter;
    }

    @Override
    public final void onClick(View view) {
        LiveReportAdapter._lambda$new$0(f$0, view);
    }
}
