/*
 * Predicate that casts each tested element to BetRecordBean and returns what
 * GameViewHolder.BetRecordRunnable._lambda$run$0 gives for it, passing along the list captured in
 * the constructor.
 */
package com.pelvilor.game.views;

import com.pelvilor.common.bean.BetRecordBean;

import java.util.List;
import java.util.function.Predicate;

public final class _$$Lambda$GameViewHolder$BetRecordRunnable$ALWEBeYrg1rlCTQS9R13cJR6IpQ implements Predicate {

    private final List list;

    public _$$Lambda$GameViewHolder$BetRecordRunnable$ALWEBeYrg1rlCTQS9R13cJR6IpQ(List list) {
        this.list = list;
    }

    @Override
    public final boolean test(Object o) {
        return GameViewHolder.BetRecordRunnable._lambda$run$0(list, (BetRecordBean) o);
    }
}
