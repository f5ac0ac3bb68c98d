package com.pelvilor.main.views;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.pelvilor.common.bean.LiveBean;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.sugar.activity.LiveAudienceActivity;
import com.pelvilor.sugar.presenter.LiveRoomCheckLivePresenter;

/**
 * The room of the user home page's user, asked for by a tap on its live badge: the room is
 * checked (live, password, paid, watch time) and then opened on its own.
 */
class UserHomeViewHolderLiveInfoCallback extends HttpCallback {

    private final Context mContext;

    UserHomeViewHolderLiveInfoCallback(Context context) {
        mContext = context;
    }

    @Override
    public void onSuccess(int code, String msg, String[] info) {
        if (code != 0 || info.length == 0) {
            ToastUtil.show(msg);
            return;
        }
        LiveBean liveBean = JSON.parseObject(info[0], LiveBean.class);
        new LiveRoomCheckLivePresenter(mContext, new UserHomeViewHolderLiveCheckActionListener(this)).checkLive(liveBean);
    }

    static void onLiveRoomChecked(UserHomeViewHolderLiveInfoCallback callback, LiveBean liveBean, int liveType, int liveTypeVal, int liveSdk, boolean voice) {
        LiveAudienceActivity.forward(callback.mContext, liveBean, liveType, liveTypeVal, "", 0, liveSdk, voice);
    }
}
