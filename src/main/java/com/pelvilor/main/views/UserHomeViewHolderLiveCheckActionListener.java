package com.pelvilor.main.views;

import com.pelvilor.common.bean.LiveBean;
import com.pelvilor.sugar.presenter.LiveRoomCheckLivePresenter;

/**
 * Live-room change callback for the UserHomeViewHolderLiveInfoCallback HTTP callback. All five arguments pass
 * through unchanged, so LiveRoomCheckLivePresenter sets their meaning.
 */
public final class UserHomeViewHolderLiveCheckActionListener implements LiveRoomCheckLivePresenter.ActionListener {
    private final UserHomeViewHolderLiveInfoCallback callback;

    public UserHomeViewHolderLiveCheckActionListener(UserHomeViewHolderLiveInfoCallback callback) {
        this.callback = callback;
    }

    @Override // com.pelvilor.sugar.presenter.LiveRoomCheckLivePresenter.ActionListener
    public final void onLiveRoomChanged(LiveBean liveBean, int liveType, int liveTypeVal, int liveSdk, boolean voice) {
        UserHomeViewHolderLiveInfoCallback.onLiveRoomChecked(this.callback, liveBean, liveType, liveTypeVal, liveSdk, voice);
    }
}
