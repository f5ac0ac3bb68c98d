/*
 * Triple bet panel with seven options on its own layout; binding, rates and selection all come
 * from the base class.
 */
package com.pelvilor.game.views.fastThree.betType;

import android.content.Context;
import android.view.ViewGroup;

import com.pelvilor.game.R;

public class GameFastThreeTripleViewHolder extends GameFastThreeGameBetBase {

	final private int mBetTypeAmount = 7; // 共 7 種組合

	public GameFastThreeTripleViewHolder(Context context, ViewGroup parentView) {
		super(context, parentView);
		// Looks up toggleButton1..7 and text1..7 in the inflated layout.
		bindView(mBetTypeAmount);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.game_view_fast_three_triple;
	}

	@Override
	public void init() {
	}
}
