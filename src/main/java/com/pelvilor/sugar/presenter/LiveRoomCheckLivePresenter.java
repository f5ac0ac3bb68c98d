/*
 * Drives one room check as a chain of asynchronous steps: checkLive sends the request,
 * mCheckLiveCallback stores the reply in the fields and picks a branch, and the password or pay
 * dialogs lead through pay and mChargeCallback to enter, which tells the listener. checkLive must
 * run before any other step, since every later step reads mLiveBean and the fields filled from the
 * reply. onCheckFailed and onPayRefused do nothing here and exist to be overridden, and enter is
 * overridable too.
 */
package com.pelvilor.sugar.presenter;

import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.bean.LiveBean;
import com.pelvilor.common.dialog.InputAndTipDialog;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.utils.DialogUtil;
import com.pelvilor.common.utils.ParseUtil;
import com.pelvilor.common.utils.RouteUtil;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.common.utils.WatchTimeUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.live.R;
import com.pelvilor.sugar.dialog.LiveRoomCheckDialogFragment;
import com.pelvilor.sugar.http.LiveHttpUtil;

/**
 * Checks a room before the viewer goes into it from inside the live rooms: it must be live, a
 * password room wants its password, checked on the server, a paid room (type 2 per entry, type 3
 * per minute) is paid first, on the server, and a guest's watch time must not be used up. Only
 * then the listener hears of the room.
 */
public class LiveRoomCheckLivePresenter {

    /** data.code of a charge the user's coins don't cover. */
    static final int COIN_NOT_ENOUGH = 1008;

    /**
     * Must be a FragmentActivity, because both dialogs cast it to reach the support fragment
     * manager.
     */
    protected final Context mContext;
    private final ActionListener mActionListener;
    protected LiveBean mLiveBean;
    protected int mLiveType;
    protected String mLiveTypeVal;
    protected int mLiveSdk;
    protected boolean mVoice;
    /**
     * Kept for subclasses, which pass it on from enter.
     */
    int mCheckLiveCode;

    /**
     * actionListener may be null; enter checks it before calling.
     */
    public LiveRoomCheckLivePresenter(Context context, ActionListener actionListener) {
        mContext = context;
        mActionListener = actionListener;
    }

    public void checkLive(LiveBean bean) {
        mLiveBean = bean;
        // Cancels any check still under the "checkLive" tag before starting this one.
        LiveHttpUtil.cancel("checkLive");
        LiveHttpUtil.checkLive(bean.getUid(), bean.getStream(), mCheckLiveCallback);
    }

    /**
     * One shared callback serves every checkLive call; it works on whatever mLiveBean holds when
     * the reply arrives.
     */
    private final HttpCallback mCheckLiveCallback = new HttpCallback() {
        @Override
        public void onSuccess(int code, String msg, String[] info) {
            // Stored before the failure test, so subclasses read the code of the latest reply even
            // when the check failed.
            mCheckLiveCode = code;
            // The length test short-circuits before info[0] is parsed, so an empty info array
            // fails instead of throwing; any status other than 0 also counts as a failure.
            if (code != 0 || info.length == 0 || JSON.parseObject(info[0]).getIntValue("status") != 0) {
                ToastUtil.show(msg);
                onCheckFailed();
                return;
            }
            JSONObject obj = JSON.parseObject(info[0]);
            mLiveType = obj.getIntValue("type");
            mLiveTypeVal = obj.getString("type_val");
            mLiveSdk = obj.getIntValue("live_sdk");
            // Only the value 1 means voice; a missing key reads as 0, so the room is not a voice
            // room.
            mVoice = obj.getIntValue("voice") == 1;
            // Type 1 asks for a password, types 2 and 3 ask for payment, and any other type, such
            // as 0, enters at once.
            switch (mLiveType) {
                case 1:
                    askPassword(obj.getString("type_msg"));
                    break;
                case 2:
                case 3:
                    askToPay(obj.getString("type_msg"));
                    break;
                default:
                    enter();
                    break;
            }
        }
    };

    /**
     * The room can't be entered (ended, or the check failed).
     */
    protected void onCheckFailed() {
    }

    private void askPassword(String typeMsg) {
        InputAndTipDialog dialog = new InputAndTipDialog();
        dialog.setTitle(WordUtil.getString(R.string.live_input_password));
        dialog.setTip(typeMsg);
        dialog.setActionListener(new InputAndTipDialog.ActionListener() {
            @Override
            public void onConfirmClick(String content, DialogFragment dialogFragment) {
                // The typed password is checked on the server, not on the device.
                LiveHttpUtil.checkLivePwd(mLiveBean.getUid(), mLiveBean.getStream(), content, new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        if (code != 0) {
                            // The dialog stays open on a wrong password, so the viewer can try
                            // again.
                            ToastUtil.show(R.string.live_password_error);
                            return;
                        }
                        dialogFragment.dismiss();
                        enter();
                    }
                });
            }

            @Override
            public void onCancelClick(DialogFragment dialogFragment) {
                dialogFragment.dismiss();
                // Cancelling the password is reported the same way as refusing to pay, with next
                // false.
                onPayRefused(false);
            }
        });
        dialog.show(((FragmentActivity) mContext).getSupportFragmentManager(), "InputAndTipDialog");
    }

    /**
     * Asks the viewer to pay, who then pays through pay().
     */
    protected void askToPay(String typeMsg) {
        LiveRoomCheckDialogFragment fragment = new LiveRoomCheckDialogFragment();
        fragment.setLiveType(mLiveType, mLiveTypeVal);
        fragment.setActionListener(new LiveRoomCheckDialogFragment.ActionListener() {
            @Override
            public void onConfirmClick() {
                pay();
            }

            @Override
            public void onCloseClick() {
                onPayRefused(false);
            }

            @Override
            public void onNextClick() {
                onPayRefused(true);
            }
        });
        fragment.show(((FragmentActivity) mContext).getSupportFragmentManager(), "LiveRoomCheckDialogFragment");
    }

    /**
     * Type 2 pays its entry (roomCharge), type 3 its first minute (timeCharge); the room is
     * entered on the server's yes only.
     */
    protected void pay() {
        // Any type other than 2 goes to timeCharge; askToPay is reached only for types 2 and 3.
        if (mLiveType == 2) {
            LiveHttpUtil.roomCharge(mLiveBean.getUid(), mLiveBean.getStream(), mChargeCallback);
        } else {
            LiveHttpUtil.timeCharge(mLiveBean.getUid(), mLiveBean.getStream(), mChargeCallback);
        }
    }

    /**
     * The viewer didn't pay (or gave no password); next: asked for the next room instead.
     */
    void onPayRefused(boolean next) {
    }

    /**
     * Shared by roomCharge and timeCharge, since both answer the same way.
     */
    private final HttpCallback mChargeCallback = new HttpCallback() {
        @Override
        public void onSuccess(int code, String msg, String[] info) {
            if (code == 0) {
                enter();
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
                onPayRefused(false);
            }
        }
    };

    protected void enter() {
        // When the watch-time check returns false, the listener is not told; subclasses pass true
        // as the last argument instead.
        if (!WatchTimeUtil.getInstance().checkWatchTimeToDialog(mContext, mLiveBean.getUid(), false)) {
            return;
        }
        if (mActionListener != null) {
            // type_val arrives as a string and is parsed to an int here.
            mActionListener.onLiveRoomChanged(mLiveBean, mLiveType, ParseUtil.parseToInt(mLiveTypeVal), mLiveSdk, mVoice);
        }
    }

    /**
     * Cancels the four request tags this presenter can start, so no check or charge reply arrives
     * after this call.
     */
    public void cancel() {
        LiveHttpUtil.cancel("checkLive");
        LiveHttpUtil.cancel("checkLivePwd");
        LiveHttpUtil.cancel("roomCharge");
        LiveHttpUtil.cancel("timeCharge");
    }

    public interface ActionListener {

        /**
         * voice: the room is a voice room.
         */
        void onLiveRoomChanged(LiveBean liveBean, int liveType, int liveTypeVal, int liveSdk, boolean voice);
    }
}
