package com.pelvilor.main.presenter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.bean.LiveBean;
import com.pelvilor.common.dialog.InputAndTipDialog;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.utils.DialogUtil;
import com.pelvilor.common.utils.EventUtil;
import com.pelvilor.common.utils.MD5Util;
import com.pelvilor.common.utils.ParseUtil;
import com.pelvilor.common.utils.RouteUtil;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.common.utils.WatchTimeUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.main.R;
import com.pelvilor.sugar.http.LiveHttpUtil;

/**
 * Checks a room before the viewer enters it. A room that has ended reports "watch_failed" (the
 * lists reload); a password room asks for its password; a paid room (type 2 per entry, type 3
 * per minute) is entered only after the server has taken the payment.
 */
public class CheckLivePresenter {

    /** The room screen, named rather than linked: it belongs to the live rooms' own module. */
    private static final String LIVE_AUDIENCE_ACTIVITY = "com.pelvilor.sugar.activity.LiveAudienceActivity";
    /** data.code of a charge the user's coins don't cover. */
    private static final int COIN_NOT_ENOUGH = 1008;

    private final Context mContext;
    private LiveBean mLiveBean;
    private String mKey;
    private int mPosition;
    private int mLiveType;
    private String mLiveTypeVal;
    private int mLiveSdk;
    private boolean mVoiceChatRoom;

    public CheckLivePresenter(Context context) {
        mContext = context;
    }

    public void watchLive(LiveBean bean) {
        watchLive(bean, "", 0);
    }

    /**
     * key names the LiveStorge list the room screen pages through, position the room's place in it.
     */
    public void watchLive(LiveBean bean, String key, int position) {
        mLiveBean = bean;
        mKey = key;
        mPosition = position;
        LiveHttpUtil.cancel("checkLive");
        LiveHttpUtil.checkLive(bean.getUid(), bean.getStream(), mCheckLiveCallback);
    }

    private final HttpCallback mCheckLiveCallback = new HttpCallback() {
        @Override
        public void onSuccess(int code, String msg, String[] info) {
            if (code != 0 || info.length == 0 || JSON.parseObject(info[0]).getIntValue("status") != 0) {
                ToastUtil.show(msg);
                EventUtil.getInstance().emit("watch_failed");
                return;
            }
            JSONObject obj = JSON.parseObject(info[0]);
            mLiveType = obj.getIntValue("type");
            mLiveTypeVal = obj.getString("type_val");
            mLiveSdk = obj.getIntValue("live_sdk");
            mVoiceChatRoom = obj.getIntValue("voice") == 1;
            String typeMsg = obj.getString("type_msg");
            switch (mLiveType) {
                case 1:
                    askPassword(typeMsg);
                    break;
                case 2:
                case 3:
                    askToPay(typeMsg);
                    break;
                default:
                    forward();
                    break;
            }
        }
    };

    private void askPassword(String typeMsg) {
        InputAndTipDialog dialog = new InputAndTipDialog();
        dialog.setTitle(WordUtil.getString(R.string.live_input_password));
        dialog.setTip(typeMsg);
        dialog.setActionListener(new InputAndTipDialog.ActionListener() {
            @Override
            public void onConfirmClick(String content, DialogFragment dialogFragment) {
                if (!MD5Util.getMD5(content).equalsIgnoreCase(mLiveTypeVal)) {
                    ToastUtil.show(R.string.live_password_error);
                    return;
                }
                dialogFragment.dismiss();
                forward();
            }

            @Override
            public void onCancelClick(DialogFragment dialogFragment) {
                dialogFragment.dismiss();
            }
        });
        dialog.show(((FragmentActivity) mContext).getSupportFragmentManager(), "InputAndTipDialog");
    }

    /**
     * Type 2 pays the entry (roomCharge), type 3 its first minute (timeCharge); the room is entered
     * on the server's yes only.
     */
    private void askToPay(String typeMsg) {
        new DialogUtil.Builder(mContext)
                .setTitle(WordUtil.getString(R.string.live_paid_room))
                .setContent(typeMsg)
                .setConfrimString(WordUtil.getString(R.string.live_pay))
                .setCancelable(true)
                .setClickCallback((dialog, content) -> {
                    if (mLiveType == 2) {
                        LiveHttpUtil.roomCharge(mLiveBean.getUid(), mLiveBean.getStream(), mChargeCallback);
                    } else {
                        LiveHttpUtil.timeCharge(mLiveBean.getUid(), mLiveBean.getStream(), mChargeCallback);
                    }
                })
                .build()
                .show();
    }

    private final HttpCallback mChargeCallback = new HttpCallback() {
        @Override
        public void onSuccess(int code, String msg, String[] info) {
            if (code == 0) {
                forward();
            } else if (code == COIN_NOT_ENOUGH) {
                new DialogUtil.Builder(mContext)
                        .setTitle(WordUtil.getString(R.string.warm_hint))
                        .setContent(String.format(WordUtil.getString(R.string.live_coin_not_enough), CommonAppConfig.getInstance().getCoinName()))
                        .setConfrimString(WordUtil.getString(R.string.charge))
                        .setCancelable(true)
                        .setClickCallback((dialog, content) -> RouteUtil.forwardMyFund(mContext))
                        .build()
                        .show();
            } else {
                ToastUtil.show(msg);
            }
        }
    };

    /**
     * Opens the room screen, unless the guest's watch time is used up.
     */
    private void forward() {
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
        intent.putExtra("voiceChatRoom", mVoiceChatRoom);
        mContext.startActivity(intent);
    }

    public void cancel() {
        LiveHttpUtil.cancel("checkLive");
        LiveHttpUtil.cancel("roomCharge");
        LiveHttpUtil.cancel("timeCharge");
    }
}
