/*
 * Adapts OnItemClickListener to ActivityViewHolder.Pager. Each click casts the item to
 * ActivityClassBean and hands it, its position and the Pager given at construction to
 * Pager._lambda$new$0.
 */
package com.pelvilor.main.views;

import com.pelvilor.common.bean.ActivityClassBean;
import com.pelvilor.common.interfaces.OnItemClickListener;

public final class _$$Lambda$ActivityViewHolder$Pager$fDfeS1cebAzNqKPmogQ5YO9gSyI implements OnItemClickListener {
    /**
     * Set once in the constructor, so every click reaches this same Pager.
     */
    private final ActivityViewHolder.Pager f$0;

    public _$$Lambda$ActivityViewHolder$Pager$fDfeS1cebAzNqKPmogQ5YO9gSyI(ActivityViewHolder.Pager pager) {
        this.f$0 = pager;
    }

    @Override // com.pelvilor.common.interfaces.OnItemClickListener
    public final void onItemClick(Object obj, int i) {
        ActivityViewHolder.Pager._lambda$new$0(this.f$0, (ActivityClassBean) obj, i);
    }
}
