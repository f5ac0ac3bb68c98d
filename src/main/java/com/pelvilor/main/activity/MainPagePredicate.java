/*
 * Stateless RxJava predicate shared via INSTANCE, returning MainActivity.lambdaLoadPageFilter for
 * each item cast to MainMeViewHolder.Page.
 */
package com.pelvilor.main.activity;

import com.pelvilor.main.views.MainMeViewHolder;

import io.reactivex.functions.Predicate;

public final class MainPagePredicate implements Predicate {

    public static final MainPagePredicate INSTANCE = new MainPagePredicate();

    @Override
    public final boolean test(Object page) throws Exception {
        return MainActivity.lambdaLoadPageFilter((MainMeViewHolder.Page) page);
    }

    private MainPagePredicate() {
    }
}
