/*
 * Click listener holding one ThirdPartyGameAdapter; each click forwards that adapter and the
 * clicked view to the static ThirdPartyGameAdapter._lambda$new$0 handler.
 */
package com.pelvilor.main.adapter;

import android.view.View;

public final class ThirdPartyGameAdapterNew0ClickListener implements View.OnClickListener {
    private final ThirdPartyGameAdapter f$0;

    public ThirdPartyGameAdapterNew0ClickListener(ThirdPartyGameAdapter thirdPartyGameAdapter) {
        this.f$0 = thirdPartyGameAdapter;
    }

    @Override
    public final void onClick(View view) {
        ThirdPartyGameAdapter._lambda$new$0(this.f$0, view);
    }
}
