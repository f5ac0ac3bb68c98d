/*
 * Predicate that keeps only the lottery records the holder counts as current, by casting each
 * element and delegating to GameViewFastThreeHolder.isCurrentRecipeRecord.
 */
package com.pelvilor.game.views.fastThree;

import com.pelvilor.game.bean.LotteryRecordBean;

import java.util.function.Predicate;

public final class GameFastThreeDrawHistoryFilter implements Predicate {

    private final GameViewFastThreeHolder holder;

    public GameFastThreeDrawHistoryFilter(GameViewFastThreeHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean test(Object record) {
        return GameViewFastThreeHolder.isCurrentRecipeRecord(this.holder, (LotteryRecordBean) record);
    }
}
