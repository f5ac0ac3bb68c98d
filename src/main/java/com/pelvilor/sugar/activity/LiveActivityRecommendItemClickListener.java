/*
 * Item click listener that casts each clicked item to LiveBean and passes it, with its position
 * and the held live activity, to onRecommendRoomClick; other item types throw ClassCastException.
 */
package com.pelvilor.sugar.activity;

import com.pelvilor.common.bean.LiveBean;
import com.pelvilor.common.interfaces.OnItemClickListener;

public final class LiveActivityRecommendItemClickListener implements OnItemClickListener {

    private final LiveActivity activity;

    public LiveActivityRecommendItemClickListener(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(Object o, int position) {
        LiveActivity.onRecommendRoomClick(activity, (LiveBean) o, position);
    }
}
