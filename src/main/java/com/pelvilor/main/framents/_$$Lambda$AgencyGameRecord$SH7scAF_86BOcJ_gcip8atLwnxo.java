package com.pelvilor.main.framents;

import com.pelvilor.common.interfaces.EventListener;

/**
 * EventListener bound to one AgencyGameRecord that passes the whole callback argument array,
 * unchanged and uncast, to the static _lambda$new$1 along with that object.
 */
public final /* synthetic */ class _$$Lambda$AgencyGameRecord$SH7scAF_86BOcJ_gcip8atLwnxo implements EventListener {
    private final /* synthetic */ AgencyGameRecord f$0;

    public /* synthetic */ _$$Lambda$AgencyGameRecord$SH7scAF_86BOcJ_gcip8atLwnxo(AgencyGameRecord agencyGameRecord) {
        this.f$0 = agencyGameRecord;
    }

    @Override
    public final void onCallBack(Object[] objArr) {
        // The array goes through as is, so checking its length and element types is left to
        // _lambda$new$1.
        AgencyGameRecord._lambda$new$1(this.f$0, objArr);
    }
}
