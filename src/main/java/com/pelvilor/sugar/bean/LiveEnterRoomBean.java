package com.pelvilor.sugar.bean;

import com.pelvilor.common.bean.LiveChatBean;

/**
 * A user entering a room: the user (with vip, mount and pretty number) and the enter line.
 */
public class LiveEnterRoomBean {

    private final LiveUserGiftBean mUserBean;
    private final LiveChatBean mLiveChatBean;

    public LiveEnterRoomBean(LiveUserGiftBean userBean, LiveChatBean liveChatBean) {
        mUserBean = userBean;
        mLiveChatBean = liveChatBean;
    }

    public LiveUserGiftBean getUserBean() {
        return mUserBean;
    }

    public LiveChatBean getLiveChatBean() {
        return mLiveChatBean;
    }
}
