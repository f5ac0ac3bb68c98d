/*
 * Stateless function shared via INSTANCE that turns a List into an Observable emitting its
 * elements in order, then completing; an empty list completes at once.
 */
package com.pelvilor.main.activity;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public final class ListToObservableFunction implements Function {

    public static final ListToObservableFunction INSTANCE = new ListToObservableFunction();

    @Override
    public final Object apply(Object o) {
        return Observable.fromIterable((List) o);
    }

    private ListToObservableFunction() {
    }
}
