/*
 * Click listener holding a FiatCompanyBankAdapter and a String fixed at construction; each click
 * passes both, plus the clicked view, to FiatCompanyBankAdapter._lambda$setCopyBtn$0, so the
 * string cannot change afterwards.
 */
package com.pelvilor.main.adapter;

import android.view.View;

public final class FiatCompanyBankAdapterSetCopyBtn0ClickListener implements View.OnClickListener {
    private final FiatCompanyBankAdapter f$0;
    private final String f$1;

    public FiatCompanyBankAdapterSetCopyBtn0ClickListener(FiatCompanyBankAdapter fiatCompanyBankAdapter, String str) {
        this.f$0 = fiatCompanyBankAdapter;
        this.f$1 = str;
    }

    @Override
    public final void onClick(View view) {
        FiatCompanyBankAdapter._lambda$setCopyBtn$0(this.f$0, this.f$1, view);
    }
}
