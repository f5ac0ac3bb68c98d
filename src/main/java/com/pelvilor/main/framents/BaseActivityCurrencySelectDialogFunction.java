/*
 * Shared stateless RxJava Function that maps a BaseActivity to whatever its
 * showCurrencySelectDialog returns, letting a stream of activities open the currency picker.
 */
package com.pelvilor.main.framents;

import com.pelvilor.common.activity.BaseActivity;

import io.reactivex.functions.Function;

public final class BaseActivityCurrencySelectDialogFunction implements Function {
    public static final BaseActivityCurrencySelectDialogFunction INSTANCE = new BaseActivityCurrencySelectDialogFunction();

    private BaseActivityCurrencySelectDialogFunction() {
    }

    @Override
    public final Object apply(Object activity) {
        return ((BaseActivity) activity).showCurrencySelectDialog();
    }
}
