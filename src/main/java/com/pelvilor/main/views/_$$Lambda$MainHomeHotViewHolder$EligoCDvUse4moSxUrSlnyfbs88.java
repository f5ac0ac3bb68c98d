/*
 * An EventListener that forwards each callback's argument array, unchanged, to
 * MainHomeHotViewHolder._lambda$init$1 along with the holder captured at construction.
 */
package com.pelvilor.main.views;

import com.pelvilor.common.interfaces.EventListener;

public final class _$$Lambda$MainHomeHotViewHolder$EligoCDvUse4moSxUrSlnyfbs88 implements EventListener {
    private final MainHomeHotViewHolder f$0;

    public _$$Lambda$MainHomeHotViewHolder$EligoCDvUse4moSxUrSlnyfbs88(MainHomeHotViewHolder mainHomeHotViewHolder) {
        this.f$0 = mainHomeHotViewHolder;
    }

    @Override // com.pelvilor.common.interfaces.EventListener
    public final void onCallBack(Object[] objArr) {
        // The array is passed through as is, so its contents are interpreted only by the delegate.
        MainHomeHotViewHolder._lambda$init$1(this.f$0, objArr);
    }
}
