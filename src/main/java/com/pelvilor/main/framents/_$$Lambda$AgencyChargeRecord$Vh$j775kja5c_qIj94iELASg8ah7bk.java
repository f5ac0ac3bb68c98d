/*
 * View.OnClickListener that fixes one OnItemClickListener and one
 * AgencyChargeRecord.ChargeRecordBean at construction, so every click on the view sends that same
 * pair, plus the clicked View, to AgencyChargeRecord.Vh._lambda$setData$0.
 */
package com.pelvilor.main.framents;

import android.view.View;

import com.pelvilor.common.interfaces.OnItemClickListener;

public final class _$$Lambda$AgencyChargeRecord$Vh$j775kja5c_qIj94iELASg8ah7bk implements View.OnClickListener {
    private final OnItemClickListener f$0;
    /**
     * Both fields are final, so showing a different bean on the view needs a new listener instance
     * rather than an update to this one.
     */
    private final AgencyChargeRecord.ChargeRecordBean f$1;

    public _$$Lambda$AgencyChargeRecord$Vh$j775kja5c_qIj94iELASg8ah7bk(OnItemClickListener onItemClickListener, AgencyChargeRecord.ChargeRecordBean chargeRecordBean) {
        this.f$0 = onItemClickListener;
        this.f$1 = chargeRecordBean;
    }

    @Override
    public final void onClick(View view) {
        AgencyChargeRecord.Vh._lambda$setData$0(this.f$0, this.f$1, view);
    }
}
