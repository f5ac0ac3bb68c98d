package com.pelvilor.sugar.presenter;

import android.content.Context;

import com.pelvilor.common.bean.LiveBean;
import com.pelvilor.common.utils.ParseUtil;
import com.pelvilor.common.utils.WatchTimeUtil;
import com.pelvilor.sugar.activity.LiveAudienceActivity;

/**
 * The check of a room the viewer swipes to on the room screen. A viewer who doesn't pay goes on
 * to the next room of the list, or leaves when asked to or when there is none.
 */
public class LiveRoomCheckLivePresenter2 extends LiveRoomCheckLivePresenter {

    private final ActionListener mActionListener2;

    public LiveRoomCheckLivePresenter2(Context context, ActionListener actionListener) {
        super(context, null);
        mActionListener2 = actionListener;
    }

    @Override
    void onPayRefused(boolean next) {
        LiveAudienceActivity activity = (LiveAudienceActivity) mContext;
        if (!next || !activity.scrollNextPosition()) {
            activity.exitLiveRoom();
        }
    }

    @Override
    protected void enter() {
        if (!WatchTimeUtil.getInstance().checkWatchTimeToDialog(mContext, mLiveBean.getUid(), true)) {
            return;
        }
        if (mActionListener2 != null) {
            mActionListener2.onLiveRoomChanged(mLiveBean, mLiveType, ParseUtil.parseToInt(mLiveTypeVal), mCheckLiveCode);
        }
    }

    public interface ActionListener {

        /**
         * checkLiveCode: data.code of the check.
         */
        void onLiveRoomChanged(LiveBean liveBean, int liveType, int liveTypeVal, int checkLiveCode);
    }
}
