/*
 * Stateless java.util.function.Predicate shared via INSTANCE, returning
 * FirstRechargeActivity.lambdaGetDataInit for each item cast to FirstRechargeBean.
 */
package com.pelvilor.main.activity;

import com.pelvilor.common.bean.FirstRechargeBean;

import java.util.function.Predicate;

public final class FirstRechargeFilterPredicate implements Predicate {

    public static final FirstRechargeFilterPredicate INSTANCE = new FirstRechargeFilterPredicate();

    @Override
    public final boolean test(Object bean) {
        return FirstRechargeActivity.lambdaGetDataInit((FirstRechargeBean) bean);
    }

    private FirstRechargeFilterPredicate() {
    }
}
