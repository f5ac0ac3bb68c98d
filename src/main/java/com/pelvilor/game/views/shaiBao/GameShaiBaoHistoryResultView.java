/*
 * Draws the dice result view with the history-row layout by overriding the inflation hook the
 * parent constructor calls before it looks up the dice and label ids.
 */
package com.pelvilor.game.views.shaiBao;

import android.content.Context;
import android.view.LayoutInflater;

import com.pelvilor.game.R;

/**
 * @des 猜大小历史记录
 */
public class GameShaiBaoHistoryResultView extends GameShaiBaoResultView {


    public GameShaiBaoHistoryResultView(Context context) {
        super(context);
    }

    @Override
    protected void setView() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.game_history_result_view_fast_three, this, true);
    }
}
