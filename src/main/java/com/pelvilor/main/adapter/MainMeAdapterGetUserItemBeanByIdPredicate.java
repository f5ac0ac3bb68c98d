package com.pelvilor.main.adapter;

import com.pelvilor.common.bean.UserItemBean;

import java.util.function.Predicate;

/**
 * Tests UserItemBean elements with the int captured at construction; other element types fail the
 * cast.
 */
public final class MainMeAdapterGetUserItemBeanByIdPredicate implements Predicate {
    private final int f$0;

    public MainMeAdapterGetUserItemBeanByIdPredicate(int i) {
        this.f$0 = i;
    }

    @Override
    public final boolean test(Object obj) {
        return MainMeAdapter._lambda$getUserItemBeanById$1(this.f$0, (UserItemBean) obj);
    }
}
