/*
 * An RxJava Function that maps each BaseActivity through
 * AgencyGameRecord._lambda$showDatePickerAsObservable$0, pairing it with a Calendar captured at
 * construction.
 */
package com.pelvilor.main.framents;

import com.pelvilor.common.activity.BaseActivity;

import io.reactivex.functions.Function;

import java.util.Calendar;

public final class AgencyGameRecordShowDatePickerAsObservable0Function implements Function {
    /**
     * The Calendar reference itself is kept, so later changes made to that Calendar object are
     * seen on each apply.
     */
    private final Calendar f$0;

    public AgencyGameRecordShowDatePickerAsObservable0Function(Calendar calendar) {
        this.f$0 = calendar;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        // A non-BaseActivity item fails the cast with ClassCastException.
        return AgencyGameRecord._lambda$showDatePickerAsObservable$0(this.f$0, (BaseActivity) obj);
    }
}
