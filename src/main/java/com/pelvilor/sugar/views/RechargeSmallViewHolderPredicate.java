/*
 * Stateless Predicate, shared as INSTANCE, that casts each item to FirstRechargeBean and returns
 * RechargeSmallViewHolder.onGetDataInitFilter's verdict, so a stream filter keeps only the items
 * it accepts.
 */
package com.pelvilor.sugar.views;

import com.pelvilor.common.bean.FirstRechargeBean;

import java.util.function.Predicate;

public final class RechargeSmallViewHolderPredicate implements Predicate {

    public static final RechargeSmallViewHolderPredicate INSTANCE = new RechargeSmallViewHolderPredicate();

    private RechargeSmallViewHolderPredicate() {
    }

    @Override
    public final boolean test(Object firstRechargeBean) {
        return RechargeSmallViewHolder.onGetDataInitFilter((FirstRechargeBean) firstRechargeBean);
    }
}
