/*
 * Click listener holding one ThirdPartyTypeAdapter; each click forwards that adapter and the
 * clicked view to the static ThirdPartyTypeAdapter._lambda$new$0 handler.
 */
package com.pelvilor.main.adapter;

import android.view.View;

public final class ThirdPartyTypeAdapterNew0ClickListener implements View.OnClickListener {
    private final ThirdPartyTypeAdapter f$0;

    public ThirdPartyTypeAdapterNew0ClickListener(ThirdPartyTypeAdapter thirdPartyTypeAdapter) {
        this.f$0 = thirdPartyTypeAdapter;
    }

    @Override
    public final void onClick(View view) {
        ThirdPartyTypeAdapter._lambda$new$0(this.f$0, view);
    }
}
