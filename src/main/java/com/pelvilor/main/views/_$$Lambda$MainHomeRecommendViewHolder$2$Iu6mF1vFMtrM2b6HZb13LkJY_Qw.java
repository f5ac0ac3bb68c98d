/*
 * Routes item clicks to MainHomeRecommendViewHolder$2._lambda$processData$1 with the object
 * captured at construction, the item cast to LiveBean, and its position.
 */
package com.pelvilor.main.views;

import com.pelvilor.common.bean.LiveBean;
import com.pelvilor.common.interfaces.OnItemClickListener;

public final class _$$Lambda$MainHomeRecommendViewHolder$2$Iu6mF1vFMtrM2b6HZb13LkJY_Qw implements OnItemClickListener {
    private final MainHomeRecommendViewHolder$2 f$0;

    public _$$Lambda$MainHomeRecommendViewHolder$2$Iu6mF1vFMtrM2b6HZb13LkJY_Qw(MainHomeRecommendViewHolder$2 dataProcessor) {
        this.f$0 = dataProcessor;
    }

    @Override // com.pelvilor.common.interfaces.OnItemClickListener
    public final void onItemClick(Object obj, int i) {
        // An item that is not a LiveBean throws ClassCastException here.
        MainHomeRecommendViewHolder$2._lambda$processData$1(this.f$0, (LiveBean) obj, i);
    }
}
