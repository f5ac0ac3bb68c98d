/*
 * Predicate bound to a String and a BetRecordBean that tests each candidate BetRecordBean through
 * GameDataUtil._lambda$updateBet$4.
 */
package com.pelvilor.game.utils;

import com.pelvilor.common.bean.BetRecordBean;

import java.util.function.Predicate;

public final class GameDataUtilUpdateBetPredicate implements Predicate {
    private final String f$0;
    private final BetRecordBean f$1;

    public GameDataUtilUpdateBetPredicate(String str, BetRecordBean betRecordBean) {
        this.f$0 = str;
        this.f$1 = betRecordBean;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        // The argument order is bound string, bound record, then the element being tested. The
        // element must be a BetRecordBean.
        return GameDataUtil._lambda$updateBet$4(this.f$0, this.f$1, (BetRecordBean) obj);
    }
}
