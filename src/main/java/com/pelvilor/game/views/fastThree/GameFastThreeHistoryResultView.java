/*
 * Result view for the fast-three draw history: it only overrides setView, inflating the history
 * layout attached into itself and keeping it in the inherited mView.
 */
package com.pelvilor.game.views.fastThree;

import android.content.Context;
import android.view.LayoutInflater;

import com.pelvilor.game.R;

/**
 * 快三历史开奖记录
 */
public class GameFastThreeHistoryResultView extends GameFastThreeResultView {

    public GameFastThreeHistoryResultView(Context context) {
        super(context);
    }

    @Override
    protected void setView() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.game_history_result_view_fast_three, this, true);
    }
}
