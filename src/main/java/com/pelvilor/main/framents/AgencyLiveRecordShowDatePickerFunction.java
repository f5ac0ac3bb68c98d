/*
 * Maps a BaseActivity, together with the Calendar captured at construction, through
 * AgencyLiveRecord._lambda$showDatePickeAsObservable$0 and returns that method's result.
 */
package com.pelvilor.main.framents;

import com.pelvilor.common.activity.BaseActivity;

import io.reactivex.functions.Function;

import java.util.Calendar;

public final class AgencyLiveRecordShowDatePickerFunction implements Function {
    /**
     * Only the reference is stored, so later changes to this Calendar are visible when apply runs.
     */
    private final Calendar f$0;

    public AgencyLiveRecordShowDatePickerFunction(Calendar calendar) {
        this.f$0 = calendar;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        return AgencyLiveRecord._lambda$showDatePickeAsObservable$0(this.f$0, (BaseActivity) obj);
    }
}
