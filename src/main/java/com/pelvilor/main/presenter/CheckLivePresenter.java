package com.pelvilor.main.presenter;

import android.content.Context;
import android.content.Intent;

import com.pelvilor.common.bean.LiveBean;
import com.pelvilor.common.utils.DialogUtil;
import com.pelvilor.common.utils.EventUtil;
import com.pelvilor.common.utils.ParseUtil;
import com.pelvilor.common.utils.WatchTimeUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.main.R;
import com.pelvilor.sugar.presenter.LiveRoomCheckLivePresenter;

/**
 * Checks a room before the viewer enters it from the lists, as LiveRoomCheckLivePresenter does
 * inside the rooms. A room that has ended reports "watch_failed" (the lists reload); a password
 * room asks for its password; a paid room (type 2 per entry, type 3 per minute) asks in a plain
 * dialog and is entered only after the server has taken the payment.
 */
public class CheckLivePresenter extends LiveRoomCheckLivePresenter {

    /** The room screen, named rather than linked: it belongs to the live rooms' own module. */
    private static final String LIVE_AUDIENCE_ACTIVITY = "com.pelvilor.sugar.activity.LiveAudienceActivity";

    private String mKey;
    private int mPosition;

    public CheckLivePresenter(Context context) {
        super(context, null);
    }

    public void watchLive(LiveBean bean) {
        watchLive(bean, "", 0);
    }

    /**
     * key names the LiveStorge list the room screen pages through, position the room's place in it.
     */
    public void watchLive(LiveBean bean, String key, int position) {
        mKey = key;
        mPosition = position;
        checkLive(bean);
    }

    @Override
    protected void onCheckFailed() {
        EventUtil.getInstance().emit("watch_failed");
    }

    @Override
    protected void askToPay(String typeMsg) {
        new DialogUtil.Builder(mContext)
                .setTitle(WordUtil.getString(R.string.live_paid_room))
                .setContent(typeMsg)
                .setConfrimString(WordUtil.getString(R.string.live_pay))
                .setCancelable(true)
                .setClickCallback((dialog, content) -> pay())
                .build()
                .show();
    }

    /**
     * Opens the room screen, unless the guest's watch time is used up.
     */
    @Override
    protected void enter() {
        if (!WatchTimeUtil.getInstance().checkWatchTimeToDialog(mContext, mLiveBean.getUid(), false)) {
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(mContext.getPackageName(), LIVE_AUDIENCE_ACTIVITY);
        intent.putExtra("liveBean", mLiveBean);
        intent.putExtra("liveType", mLiveType);
        intent.putExtra("liveTypeVal", ParseUtil.parseToInt(mLiveTypeVal));
        intent.putExtra("liveKey", mKey);
        intent.putExtra("livePosition", mPosition);
        intent.putExtra("liveSdk", mLiveSdk);
        intent.putExtra("voiceChatRoom", mVoice);
        mContext.startActivity(intent);
    }
}
