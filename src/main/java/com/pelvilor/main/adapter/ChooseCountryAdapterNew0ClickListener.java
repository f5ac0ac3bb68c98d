/*
 * Click listener holding one ChooseCountryAdapter; each click forwards that adapter and the
 * clicked view to ChooseCountryAdapter._lambda$new$0, not to the $1 handler.
 */
package com.pelvilor.main.adapter;

import android.view.View;

public final class ChooseCountryAdapterNew0ClickListener implements View.OnClickListener {
    private final ChooseCountryAdapter f$0;

    public ChooseCountryAdapterNew0ClickListener(ChooseCountryAdapter chooseCountryAdapter) {
        this.f$0 = chooseCountryAdapter;
    }

    @Override
    public final void onClick(View view) {
        ChooseCountryAdapter._lambda$new$0(this.f$0, view);
    }
}
