/*
 * Click listener holding one ThirdPartyLinkAdapter; each click forwards that adapter and the
 * clicked view to the static ThirdPartyLinkAdapter._lambda$new$0 handler.
 */
package com.pelvilor.main.adapter;

import android.view.View;

public final class ThirdPartyLinkAdapterNew0ClickListener implements View.OnClickListener {
    private final ThirdPartyLinkAdapter f$0;

    public ThirdPartyLinkAdapterNew0ClickListener(ThirdPartyLinkAdapter thirdPartyLinkAdapter) {
        this.f$0 = thirdPartyLinkAdapter;
    }

    @Override
    public final void onClick(View view) {
        ThirdPartyLinkAdapter._lambda$new$0(this.f$0, view);
    }
}
