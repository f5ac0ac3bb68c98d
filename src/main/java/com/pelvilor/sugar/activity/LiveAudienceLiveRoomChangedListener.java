/*
 * Listener for LiveRoomCheckLivePresenter2 that forwards each room change, meaning the LiveBean
 * and its three integers in their given order, with the held audience activity to
 * LiveAudienceActivity._lambda$checkLive$5.
 */
package com.pelvilor.sugar.activity;

import com.pelvilor.common.bean.LiveBean;
import com.pelvilor.sugar.presenter.LiveRoomCheckLivePresenter2;

public final class LiveAudienceLiveRoomChangedListener implements LiveRoomCheckLivePresenter2.ActionListener {

    private final LiveAudienceActivity activity;

    public LiveAudienceLiveRoomChangedListener(LiveAudienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLiveRoomChanged(LiveBean bean, int i, int i2, int i3) {
        LiveAudienceActivity._lambda$checkLive$5(activity, bean, i, i2, i3);
    }
}
