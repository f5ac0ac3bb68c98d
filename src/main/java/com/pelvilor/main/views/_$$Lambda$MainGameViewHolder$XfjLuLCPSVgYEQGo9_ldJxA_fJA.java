/*
 * A shared, stateless View.OnTouchListener that returns the result of
 * MainGameViewHolder._lambda$init$0 for each touch.
 */
package com.pelvilor.main.views;

import android.view.MotionEvent;
import android.view.View;

public final class _$$Lambda$MainGameViewHolder$XfjLuLCPSVgYEQGo9_ldJxA_fJA implements View.OnTouchListener {
    public static final _$$Lambda$MainGameViewHolder$XfjLuLCPSVgYEQGo9_ldJxA_fJA INSTANCE = new _$$Lambda$MainGameViewHolder$XfjLuLCPSVgYEQGo9_ldJxA_fJA();

    private _$$Lambda$MainGameViewHolder$XfjLuLCPSVgYEQGo9_ldJxA_fJA() {
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning true here consumes the event under View.OnTouchListener rules; false lets the
        // view handle it normally.
        return MainGameViewHolder._lambda$init$0(view, motionEvent);
    }
}
