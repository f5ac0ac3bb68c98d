/*
 * Click listener holding one ChooseCountryAdapter; each click forwards that adapter and the
 * clicked view to ChooseCountryAdapter._lambda$new$1, not to the $0 handler.
 */
package com.pelvilor.main.adapter;

import android.view.View;

public final class ChooseCountryAdapterNew1ClickListener implements View.OnClickListener {
    private final ChooseCountryAdapter f$0;

    public ChooseCountryAdapterNew1ClickListener(ChooseCountryAdapter chooseCountryAdapter) {
        this.f$0 = chooseCountryAdapter;
    }

    @Override
    public final void onClick(View view) {
        ChooseCountryAdapter._lambda$new$1(this.f$0, view);
    }
}
