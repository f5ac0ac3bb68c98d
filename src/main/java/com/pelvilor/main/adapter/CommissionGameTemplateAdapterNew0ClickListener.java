/*
 * Click listener holding one CommissionGameTemplateAdapter; each click forwards that adapter and
 * the clicked view to the static CommissionGameTemplateAdapter._lambda$new$0 handler, keeping no
 * other state.
 */
package com.pelvilor.main.adapter;

import android.view.View;

public final class CommissionGameTemplateAdapterNew0ClickListener implements View.OnClickListener {
    private final CommissionGameTemplateAdapter f$0;

    public CommissionGameTemplateAdapterNew0ClickListener(CommissionGameTemplateAdapter commissionGameTemplateAdapter) {
        this.f$0 = commissionGameTemplateAdapter;
    }

    @Override
    public final void onClick(View view) {
        CommissionGameTemplateAdapter._lambda$new$0(this.f$0, view);
    }
}
