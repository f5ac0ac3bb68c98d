/*
 * Item-click adapter for MountViewHolder$1. It casts the clicked item to MountItemBean and passes
 * it, its position and the object captured at construction to
 * MountViewHolder$1._lambda$getAdapter$0.
 */
package com.pelvilor.main.views;

import com.pelvilor.common.bean.MountItemBean;
import com.pelvilor.common.interfaces.OnItemClickListener;

public final class _$$Lambda$MountViewHolder$1$cEuIrCXS2SOK1wBcwuQ6onolXg4 implements OnItemClickListener {
    private final MountViewHolder$1 f$0;

    public _$$Lambda$MountViewHolder$1$cEuIrCXS2SOK1wBcwuQ6onolXg4(MountViewHolder$1 adapterProvider) {
        this.f$0 = adapterProvider;
    }

    @Override // com.pelvilor.common.interfaces.OnItemClickListener
    public final void onItemClick(Object obj, int i) {
        // A non-MountItemBean item throws ClassCastException before the delegate runs.
        MountViewHolder$1._lambda$getAdapter$0(this.f$0, (MountItemBean) obj, i);
    }
}
