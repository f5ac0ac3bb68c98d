/*
 * Forwards every click on its view to ImpressAdapter.Vh._lambda$new$0, passing the Vh instance
 * held since construction and the clicked view.
 */
package com.pelvilor.sugar.adapter;

import android.view.View;

public final class ImpressViewHolderClickListener implements View.OnClickListener {
    private final ImpressAdapter.Vh f$0;

    public ImpressViewHolderClickListener(ImpressAdapter.Vh vh) {
        f$0 = vh;
    }

    @Override
    public final void onClick(View view) {
        ImpressAdapter.Vh._lambda$new$0(f$0, view);
    }
}
