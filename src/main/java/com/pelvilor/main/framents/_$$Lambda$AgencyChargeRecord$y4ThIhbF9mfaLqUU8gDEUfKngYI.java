/*
 * Function bound to one Calendar that maps a BaseActivity to the result of
 * AgencyChargeRecord._lambda$showDatePickerAsObservable$10 for that Calendar and activity.
 */
package com.pelvilor.main.framents;

import com.pelvilor.common.activity.BaseActivity;

import io.reactivex.functions.Function;

import java.util.Calendar;

public final class _$$Lambda$AgencyChargeRecord$y4ThIhbF9mfaLqUU8gDEUfKngYI implements Function {
    /**
     * The same Calendar object is handed over on every apply, with no copy made here, so any
     * change to it shows on later calls.
     */
    private final Calendar f$0;

    public _$$Lambda$AgencyChargeRecord$y4ThIhbF9mfaLqUU8gDEUfKngYI(Calendar calendar) {
        this.f$0 = calendar;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        // A non-BaseActivity item throws ClassCastException here.
        return AgencyChargeRecord._lambda$showDatePickerAsObservable$10(this.f$0, (BaseActivity) obj);
    }
}
