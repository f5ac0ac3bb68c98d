/*
 * Predicate that filters LotteryRecordBean elements against a keyword fixed at construction. The
 * matching rule itself lives in _lambda$processData$1.
 */
package com.pelvilor.game.dialog;

import com.pelvilor.game.bean.LotteryRecordBean;

import java.util.function.Predicate;

public final class GameLotteryRecordDialogFragment2Filter implements Predicate {

    private final String keyword;
    public GameLotteryRecordDialogFragment2Filter(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public final boolean test(Object object) {
        // Elements must be LotteryRecordBean, or the cast throws ClassCastException.
        return GameLotteryRecordDialogFragment$2._lambda$processData$1(keyword, (LotteryRecordBean) object);
    }
}
