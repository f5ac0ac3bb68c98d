package com.pelvilor.common.adapter;

import android.view.View;

/**
 * Click listener that holds one CoinAmountAdapter.Vh and hands each click, with the clicked view,
 * to CoinAmountAdapter.Vh._lambda$new$0.
 */
public final class _$$Lambda$CoinAmountAdapter$Vh$rXw4_Yk5aGsZUq8LZyaDHuXKGPU implements View.OnClickListener
{
    private final CoinAmountAdapter.Vh holder;
    
    public _$$Lambda$CoinAmountAdapter$Vh$rXw4_Yk5aGsZUq8LZyaDHuXKGPU(final CoinAmountAdapter.Vh vh) {
        this.holder = vh;
    }
    
    @Override
    public final void onClick(final View view) {
        CoinAmountAdapter.Vh._lambda$new$0(this.holder, view);
    }
}
