package com.pelvilor.main.views;

import com.pelvilor.common.bean.LiveBean;
import com.pelvilor.sugar.presenter.LiveRoomCheckLivePresenter;

/**
 * Live-room change callback for the UserHomeViewHolder$4 HTTP callback. All five arguments pass
 * through unchanged, so LiveRoomCheckLivePresenter sets their meaning.
 */
public final class _$$Lambda$UserHomeViewHolder$4$UB6YpNBm92vrgwrmHdwa1QZdnkU implements LiveRoomCheckLivePresenter.ActionListener {
    private final UserHomeViewHolder$4 f$0;

    public _$$Lambda$UserHomeViewHolder$4$UB6YpNBm92vrgwrmHdwa1QZdnkU(UserHomeViewHolder$4 httpCallback) {
        this.f$0 = httpCallback;
    }

    @Override // com.pelvilor.sugar.presenter.LiveRoomCheckLivePresenter.ActionListener
    public final void onLiveRoomChanged(LiveBean liveBean, int i, int i2, int i3, boolean z) {
        UserHomeViewHolder$4._lambda$onSuccess$0(this.f$0, liveBean, i, i2, i3, z);
    }
}
