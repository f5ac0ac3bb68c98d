/*
 * Item-click adapter for MainGameViewHolder's link list. The clicked item is cast to AppLinkBean
 * and passed, with its position and the captured holder, to
 * MainGameViewHolder._lambda$initLinkView$4.
 */
package com.pelvilor.main.views;

import com.pelvilor.common.interfaces.OnItemClickListener;
import com.pelvilor.main.bean.AppLinkBean;

public final class _$$Lambda$MainGameViewHolder$MInNIKVTc2n_iZIO4tn3mW8B6nc implements OnItemClickListener {
    /**
     * Set once; every click is routed to this holder.
     */
    private final MainGameViewHolder f$0;

    public _$$Lambda$MainGameViewHolder$MInNIKVTc2n_iZIO4tn3mW8B6nc(MainGameViewHolder mainGameViewHolder) {
        this.f$0 = mainGameViewHolder;
    }

    @Override // com.pelvilor.common.interfaces.OnItemClickListener
    public final void onItemClick(Object obj, int i) {
        MainGameViewHolder._lambda$initLinkView$4(this.f$0, (AppLinkBean) obj, i);
    }
}
