/*
 * Double bet panel with six options on its own layout; binding, rates and selection all come from
 * the base class.
 */
package com.pelvilor.game.views.fastThree.betType;

import android.content.Context;
import android.view.ViewGroup;

import com.pelvilor.game.R;

public class GameFastThreeDoubleViewHolder extends GameFastThreeGameBetBase {

	final private int mBetTypeAmount = 6; // 共 6 種組合

	public GameFastThreeDoubleViewHolder(Context context, ViewGroup parentView) {
		super(context, parentView);
		// Looks up toggleButton1..6 and text1..6 in the inflated layout.
		bindView(mBetTypeAmount);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.game_view_fast_three_double;
	}

	@Override
	public void init() {
	}
}
