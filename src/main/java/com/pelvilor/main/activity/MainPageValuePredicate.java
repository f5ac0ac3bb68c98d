/*
 * Tests each MainActivity.Page against the value fixed at construction via
 * MainActivity.Page.lambdaGetByValue and returns that result.
 */
package com.pelvilor.main.activity;

import java.util.function.Predicate;

/**
 * 描述:获取第几个要显示的界面
 */
public final class MainPageValuePredicate implements Predicate {

    private final int value;

    public MainPageValuePredicate(int value) {
        this.value = value;
    }

    @Override
    public final boolean test(Object page) {
        return MainActivity.Page.lambdaGetByValue(value, (MainActivity.Page) page);
    }
}
