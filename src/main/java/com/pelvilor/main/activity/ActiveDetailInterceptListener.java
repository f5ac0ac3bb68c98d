/*
 * Answers InterceptFrameLayout's intercept query by asking ActiveDetailActivity.lambdaMain for the
 * held activity, and returns that boolean unchanged as the intercept decision.
 */
package com.pelvilor.main.activity;

import com.pelvilor.common.custom.InterceptFrameLayout;

public final class ActiveDetailInterceptListener implements InterceptFrameLayout.OnInterceptListener {

    private final ActiveDetailActivity activity;

    public ActiveDetailInterceptListener(ActiveDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onInterceptCall() {
        return ActiveDetailActivity.lambdaMain(activity);
    }
}
