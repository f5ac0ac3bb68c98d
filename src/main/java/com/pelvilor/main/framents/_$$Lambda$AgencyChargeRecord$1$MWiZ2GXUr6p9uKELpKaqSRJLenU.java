/*
 * OnItemClickListener bound to one AgencyChargeRecord$1 that forwards the clicked item, as an
 * AgencyChargeRecord.ChargeRecordBean, and its int argument to
 * AgencyChargeRecord$1._lambda$getAdapter$0.
 */
package com.pelvilor.main.framents;

import com.pelvilor.common.interfaces.OnItemClickListener;

public final class _$$Lambda$AgencyChargeRecord$1$MWiZ2GXUr6p9uKELpKaqSRJLenU implements OnItemClickListener {
    private final AgencyChargeRecord$1 f$0;

    public _$$Lambda$AgencyChargeRecord$1$MWiZ2GXUr6p9uKELpKaqSRJLenU(AgencyChargeRecord$1 parent) {
        this.f$0 = parent;
    }

    @Override
    public final void onItemClick(Object obj, int i) {
        // An item of any other type makes this cast throw ClassCastException before the handler
        // runs.
        AgencyChargeRecord$1._lambda$getAdapter$0(this.f$0, (AgencyChargeRecord.ChargeRecordBean) obj, i);
    }
}
