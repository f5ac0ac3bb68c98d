/*
 * Predicate bound to one BetRecordBean that tests each candidate record against it through
 * GameDataUtil._lambda$updateLocalBetRecord$5, for use in collection or stream filtering.
 */
package com.pelvilor.game.utils;

import com.pelvilor.common.bean.BetRecordBean;

import java.util.function.Predicate;

public final class GameDataUtilLocalBetRecordPredicate implements Predicate {
    private final BetRecordBean f$0;

    public GameDataUtilLocalBetRecordPredicate(BetRecordBean betRecordBean) {
        this.f$0 = betRecordBean;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        BetRecordBean betRecordBean = this.f$0;
        // The bound record goes first and the tested element second. Elements must be
        // BetRecordBean or the cast throws.
        return GameDataUtil._lambda$updateLocalBetRecord$5(betRecordBean, (BetRecordBean) obj);
    }
}
