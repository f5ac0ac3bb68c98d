/*
 * Click listener holding one ThirdPartyFundAdapter.Vh; each click forwards it and the clicked view
 * to ThirdPartyFundAdapter.Vh._lambda$new$2.
 */
package com.pelvilor.main.adapter;

import android.view.View;

public final class FundHolderNew2ClickListener implements View.OnClickListener {
    private final ThirdPartyFundAdapter.Vh f$0;

    public FundHolderNew2ClickListener(ThirdPartyFundAdapter.Vh fundHolder) {
        this.f$0 = fundHolder;
    }

    @Override
    public final void onClick(View view) {
        ThirdPartyFundAdapter.Vh._lambda$new$2(this.f$0, view);
    }
}
