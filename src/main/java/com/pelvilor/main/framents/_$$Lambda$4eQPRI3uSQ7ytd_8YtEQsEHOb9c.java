package com.pelvilor.main.framents;

import com.pelvilor.common.activity.BaseActivity;

import io.reactivex.functions.Function;

/**
 * Holds no state, so one shared INSTANCE serves every use. The input must be a BaseActivity, or
 * the cast throws.
 */
public final class _$$Lambda$4eQPRI3uSQ7ytd_8YtEQsEHOb9c implements Function {
    public static final _$$Lambda$4eQPRI3uSQ7ytd_8YtEQsEHOb9c INSTANCE = new _$$Lambda$4eQPRI3uSQ7ytd_8YtEQsEHOb9c();

    private _$$Lambda$4eQPRI3uSQ7ytd_8YtEQsEHOb9c() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((BaseActivity) obj).showCurrencySelectDialog();
    }
}
