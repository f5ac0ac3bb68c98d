/*
 * Big/small bet panel with four options on its own layout; binding, rates and selection all come
 * from the base class.
 */
package com.pelvilor.game.views.fastThree.betType;

import android.content.Context;
import android.view.ViewGroup;

import com.pelvilor.game.R;

public class GameFastThreeBigSmallViewHolder extends GameFastThreeGameBetBase {

    final private int mBetTypeAmount = 4; // 共 4 種組合

    public GameFastThreeBigSmallViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
        // Looks up toggleButton1..4 and text1..4 in the inflated layout.
        bindView(mBetTypeAmount);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.game_view_fast_three_big_small;
    }

    @Override
    public void init() {
    }
}
