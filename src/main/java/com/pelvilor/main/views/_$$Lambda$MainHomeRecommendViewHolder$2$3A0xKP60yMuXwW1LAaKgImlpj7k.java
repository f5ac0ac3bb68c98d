/*
 * Item-click adapter for MainHomeRecommendViewHolder$2 that also captures a List. Each click casts
 * the item to LiveBean and passes the captured object, that list, the item and its position to
 * MainHomeRecommendViewHolder$2._lambda$processData$0.
 */
package com.pelvilor.main.views;

import com.pelvilor.common.bean.LiveBean;
import com.pelvilor.common.interfaces.OnItemClickListener;

import java.util.List;

public final class _$$Lambda$MainHomeRecommendViewHolder$2$3A0xKP60yMuXwW1LAaKgImlpj7k implements OnItemClickListener {
    private final MainHomeRecommendViewHolder$2 f$0;
    /**
     * Only the reference is stored, so changes made to that same list before a click are seen by
     * the delegate.
     */
    private final List f$1;

    public _$$Lambda$MainHomeRecommendViewHolder$2$3A0xKP60yMuXwW1LAaKgImlpj7k(MainHomeRecommendViewHolder$2 dataProcessor, List list) {
        this.f$0 = dataProcessor;
        this.f$1 = list;
    }

    @Override // com.pelvilor.common.interfaces.OnItemClickListener
    public final void onItemClick(Object obj, int i) {
        MainHomeRecommendViewHolder$2._lambda$processData$0(this.f$0, this.f$1, (LiveBean) obj, i);
    }
}
