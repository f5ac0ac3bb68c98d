/*
 * Lets draw history be filtered through the standard Predicate API by handing each record to the
 * holder's static match check.
 */
package com.pelvilor.game.views.yxx;

import com.pelvilor.game.bean.LotteryRecordBean;

import java.util.function.Predicate;

// Filters draw history records through the holder.
public final class GameViewYxxHolderDrawRecordFilter implements Predicate<LotteryRecordBean> {

	private final GameViewYxxHolder holder;

	public GameViewYxxHolderDrawRecordFilter(GameViewYxxHolder holder)
	{
		this.holder = holder;
	}

	@Override
	public final boolean test(LotteryRecordBean record)
	{
		// The answer comes entirely from the holder; this class keeps no state besides it.
		return GameViewYxxHolder.isDrawRecordMatch(this.holder, record);
	}
}
