/*
 * View click listener that sends each click and its view, along with the held live activity, to
 * onRunGameClick.
 */
package com.pelvilor.sugar.activity;

import android.view.View;

public final class LiveActivitySecondPageClickListener implements View.OnClickListener {

    private final LiveActivity activity;

    public LiveActivitySecondPageClickListener(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LiveActivity.onRunGameClick(activity, view);
    }
}
