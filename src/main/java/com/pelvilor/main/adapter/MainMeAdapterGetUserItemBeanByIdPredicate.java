/*
 * Predicate fixed to one int id; test casts its argument to UserItemBean, throwing for other
 * types, and returns MainMeAdapter.hasId for that id and bean.
 */
package com.pelvilor.main.adapter;

import com.pelvilor.common.bean.UserItemBean;

import java.util.function.Predicate;

public final class MainMeAdapterGetUserItemBeanByIdPredicate implements Predicate {
    private final int id;

    public MainMeAdapterGetUserItemBeanByIdPredicate(int id) {
        this.id = id;
    }

    @Override
    public final boolean test(Object obj) {
        return MainMeAdapter.hasId(this.id, (UserItemBean) obj);
    }
}
