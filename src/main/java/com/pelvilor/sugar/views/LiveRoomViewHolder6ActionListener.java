/*
 * Implements LiveRoomCheckLivePresenter.ActionListener by forwarding each room change, with the
 * current LiveBean, the positions and the first-page flag, to
 * LiveRoomViewHolder$6.onSuccessLiveRoomChanged along with the captured outer object.
 */
package com.pelvilor.sugar.views;

import com.pelvilor.common.bean.LiveBean;
import com.pelvilor.sugar.presenter.LiveRoomCheckLivePresenter;

public final class LiveRoomViewHolder6ActionListener implements LiveRoomCheckLivePresenter.ActionListener {

    private final LiveRoomViewHolder$6 outer;

    public LiveRoomViewHolder6ActionListener(LiveRoomViewHolder$6 outer) {
        this.outer = outer;
    }

    @Override
    public final void onLiveRoomChanged(LiveBean currentLiveBean, int currentPosition, int position, int prevPosition, boolean isFirstPage) {
        LiveRoomViewHolder$6.onSuccessLiveRoomChanged(outer, currentLiveBean, currentPosition, position, prevPosition, isFirstPage);
    }
}
