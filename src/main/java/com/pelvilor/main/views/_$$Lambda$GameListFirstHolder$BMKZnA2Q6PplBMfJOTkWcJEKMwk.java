/*
 * A shared, stateless View.OnTouchListener that forwards each touch to
 * GameListFirstHolder._lambda$initViewPager$1.
 */
package com.pelvilor.main.views;

import android.view.MotionEvent;
import android.view.View;

public final class _$$Lambda$GameListFirstHolder$BMKZnA2Q6PplBMfJOTkWcJEKMwk implements View.OnTouchListener {
    public static final _$$Lambda$GameListFirstHolder$BMKZnA2Q6PplBMfJOTkWcJEKMwk INSTANCE = new _$$Lambda$GameListFirstHolder$BMKZnA2Q6PplBMfJOTkWcJEKMwk();

    private _$$Lambda$GameListFirstHolder$BMKZnA2Q6PplBMfJOTkWcJEKMwk() {
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The boolean comes back unchanged; under View.OnTouchListener, true marks the touch event
        // as consumed.
        return GameListFirstHolder._lambda$initViewPager$1(view, motionEvent);
    }
}
