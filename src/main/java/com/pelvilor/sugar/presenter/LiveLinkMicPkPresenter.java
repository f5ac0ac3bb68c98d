package com.pelvilor.sugar.presenter;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.bean.UserBean;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.utils.DialogUtil;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.live.R;
import com.pelvilor.sugar.event.LinkMicAnchorEvent;
import com.pelvilor.sugar.http.LiveHttpUtil;
import com.pelvilor.sugar.interfaces.ILinkMicViewHolder;
import com.pelvilor.sugar.socket.SocketClient;
import com.pelvilor.sugar.socket.SocketSendBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主播PK: two linked anchors compete for PK_TIME seconds; the votes each room receives meanwhile
 * are its score, and the server names the winner at the end ("0" a draw). A bar over the room's
 * picture shows both scores, the time left and the result; the anchor starts a PK from it. The
 * messages go over the chat socket to the room they name in "roomnum": "_method_" LivePK, by
 * action: 1 ask, 3 refuse, 4 start (pkuid the other anchor), 7 busy, 8 no answer, 9 the result
 * (win_uid).
 */
public class LiveLinkMicPkPresenter {

    /**
     * A PK's length in seconds, as the server counts it.
     */
    static final int PK_TIME = 300;
    private static final int APPLY_TIMEOUT = 20000;
    private static final int ANSWER_TIMEOUT = 10000;
    private static final int RESULT_TIME = 5000;

    private final Context mContext;
    private final ILinkMicViewHolder mLiveViewHolder;
    private final boolean mIsAnchor;
    private final Handler mHandler = new Handler();
    private SocketClient mSocketClient;
    private String mLiveUid;
    /**
     * The anchor the room's anchor links with, null when none.
     */
    private String mPkUid;
    private boolean mApplying;
    private boolean mIsPk;
    private String mApplyUid;
    private Dialog mApplyDialog;
    private int mTimeLeft;
    private View mPkView;
    private ProgressBar mProgress;
    private TextView mMyScore;
    private TextView mOtherScore;
    private TextView mTime;
    private TextView mResult;
    private View mBtnPk;

    private final Runnable mTimeRunnable = new Runnable() {
        @Override
        public void run() {
            mTimeLeft--;
            showTime();
            if (mTimeLeft > 0) {
                mHandler.postDelayed(this, 1000);
            } else if (mIsAnchor) {
                endPk();
            }
        }
    };

    private final Runnable mApplyTimeout = () -> endApplying(R.string.live_link_mic_no_response);

    private final Runnable mAnswerTimeout = () -> {
        if (mApplyDialog != null && mApplyDialog.isShowing()) {
            mApplyDialog.dismiss();
            send(message(8).param("roomnum", mApplyUid));
            mApplyUid = null;
        }
    };

    private final Runnable mHideResult = () -> {
        mResult.setVisibility(View.GONE);
        refreshBar();
    };

    /**
     * @param liveViewHolder the room's picture, over which the PK bar shows
     */
    public LiveLinkMicPkPresenter(Context context, ILinkMicViewHolder liveViewHolder, boolean isAnchor, View root) {
        mContext = context;
        mLiveViewHolder = liveViewHolder;
        mIsAnchor = isAnchor;
        if (isAnchor) {
            mLiveUid = CommonAppConfig.getInstance().getUid();
        }
        EventBus.getDefault().register(this);
    }

    public void setLiveUid(String liveUid) {
        mLiveUid = liveUid;
    }

    public void setSocketClient(SocketClient socketClient) {
        mSocketClient = socketClient;
    }

    private static SocketSendBean message(int action) {
        return new SocketSendBean()
                .param("_method_", "LivePK")
                .param("action", action);
    }

    private void send(SocketSendBean bean) {
        if (mSocketClient != null) {
            mSocketClient.send(bean);
        }
    }

    /**
     * The anchor may start a PK while it links with another anchor.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLinkMicAnchorEvent(LinkMicAnchorEvent e) {
        mPkUid = e.getPkUid();
        if (mPkUid == null) {
            onLinkMicPkClose();
        } else {
            refreshBar();
        }
    }

    private void initView() {
        if (mPkView != null) {
            return;
        }
        ViewGroup container = mLiveViewHolder.getPkContainer();
        if (container == null) {
            return;
        }
        mPkView = LayoutInflater.from(mContext).inflate(R.layout.view_live_pk, container, false);
        container.addView(mPkView);
        mProgress = mPkView.findViewById(R.id.progress);
        mMyScore = mPkView.findViewById(R.id.pk_score_mine);
        mOtherScore = mPkView.findViewById(R.id.pk_score_other);
        mTime = mPkView.findViewById(R.id.pk_time);
        mResult = mPkView.findViewById(R.id.pk_result);
        mBtnPk = mPkView.findViewById(R.id.btn_pk);
        mBtnPk.setOnClickListener(v -> applyPk());
    }

    /**
     * The bar shows the scores while a PK is on or its result shows, the time while it is on, and
     * the anchor's PK button while it links with another anchor and no PK is on.
     */
    private void refreshBar() {
        initView();
        if (mPkView == null) {
            return;
        }
        boolean result = mResult.getVisibility() == View.VISIBLE;
        boolean scores = mIsPk || result;
        boolean button = mIsAnchor && mPkUid != null && !scores;
        mPkView.setVisibility(scores || button ? View.VISIBLE : View.GONE);
        mProgress.setVisibility(scores ? View.VISIBLE : View.GONE);
        mMyScore.setVisibility(scores ? View.VISIBLE : View.GONE);
        mOtherScore.setVisibility(scores ? View.VISIBLE : View.GONE);
        mTime.setVisibility(mIsPk ? View.VISIBLE : View.GONE);
        mBtnPk.setVisibility(button ? View.VISIBLE : View.GONE);
    }

    /**
     * The anchor asks the linked anchor for a PK.
     */
    public void applyPk() {
        if (!mIsAnchor || mPkUid == null || mIsPk || mApplying) {
            return;
        }
        UserBean u = CommonAppConfig.getInstance().getUserBean();
        mApplying = true;
        send(message(1)
                .param("uid", CommonAppConfig.getInstance().getUid())
                .param("uname", u == null ? "" : u.getUserNiceName())
                .param("uhead", u == null ? "" : u.getAvatar())
                .param("sex", u == null ? 0 : u.getSex())
                .param("level", u == null ? 0 : u.getLevel())
                .param("level_anchor", u == null ? 0 : u.getLevelAnchor())
                .param("roomnum", mPkUid));
        ToastUtil.show(R.string.live_pk_apply_sent);
        mHandler.postDelayed(mApplyTimeout, APPLY_TIMEOUT);
    }

    /**
     * The linked anchor asks for a PK; busy (a PK on, asking), this anchor says so.
     */
    public void onLinkMicPkApply(UserBean u, String stream) {
        if (!mIsAnchor || u == null) {
            return;
        }
        if (mIsPk || mApplying || mApplyUid != null) {
            send(message(7).param("roomnum", u.getId()));
            return;
        }
        mApplyUid = u.getId();
        mApplyDialog = new DialogUtil.Builder(mContext)
                .setTitle(WordUtil.getString(R.string.live_pk))
                .setContent(String.format(WordUtil.getString(R.string.live_pk_apply_title), u.getUserNiceName()))
                .setConfrimString(WordUtil.getString(R.string.live_link_mic_accept))
                .setCancelString(WordUtil.getString(R.string.live_link_mic_refuse))
                .setCancelable(false)
                .setClickCallback(new DialogUtil.SimpleCallback2() {
                    @Override
                    public void onConfirmClick(Dialog dialog, String content) {
                        mHandler.removeCallbacks(mAnswerTimeout);
                        accept(u.getId());
                    }

                    @Override
                    public void onCancelClick() {
                        mHandler.removeCallbacks(mAnswerTimeout);
                        mApplyUid = null;
                        send(message(3).param("roomnum", u.getId()));
                    }
                })
                .build();
        mApplyDialog.show();
        mHandler.postDelayed(mAnswerTimeout, ANSWER_TIMEOUT);
    }

    /**
     * Starts the PK on the server; both rooms hear it, each with the other anchor.
     */
    private void accept(String pkUid) {
        LiveHttpUtil.startPk(pkUid, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                mApplyUid = null;
                if (code != 0) {
                    ToastUtil.show(msg);
                    send(message(7).param("roomnum", pkUid));
                    return;
                }
                String uid = CommonAppConfig.getInstance().getUid();
                send(message(4).param("pkuid", uid).param("roomnum", pkUid));
                send(message(4).param("pkuid", pkUid).param("roomnum", uid));
                onLinkMicPkStart(pkUid);
            }
        });
    }

    public void onLinkMicPkStart(String pkUid) {
        if (mIsPk) {
            return;
        }
        startPk(pkUid, 0, 0, PK_TIME);
    }

    /**
     * Entering a room whose PK is on: its scores so far and the seconds left.
     */
    public void onEnterRoomPkStart(String pkUid, long myVotes, long otherVotes, int time) {
        startPk(pkUid, myVotes, otherVotes, time);
    }

    private void startPk(String pkUid, long myVotes, long otherVotes, int time) {
        mHandler.removeCallbacks(mApplyTimeout);
        mHandler.removeCallbacks(mHideResult);
        mApplying = false;
        mIsPk = true;
        mPkUid = pkUid;
        mTimeLeft = time;
        initView();
        if (mResult != null) {
            mResult.setVisibility(View.GONE);
        }
        onPkProgressChanged(myVotes, otherVotes);
        showTime();
        refreshBar();
        mHandler.removeCallbacks(mTimeRunnable);
        if (mTimeLeft > 0) {
            mHandler.postDelayed(mTimeRunnable, 1000);
        } else if (mIsAnchor) {
            endPk();
        }
    }

    /**
     * The votes of this room's anchor and of the other since the PK started.
     */
    public void onPkProgressChanged(long myVotes, long otherVotes) {
        if (mProgress == null) {
            return;
        }
        mMyScore.setText(String.valueOf(myVotes));
        mOtherScore.setText(String.valueOf(otherVotes));
        long total = myVotes + otherVotes;
        mProgress.setMax(100);
        mProgress.setProgress(total == 0 ? 50 : (int) (myVotes * 100 / total));
    }

    private void showTime() {
        if (mTime != null) {
            int time = Math.max(0, mTimeLeft);
            mTime.setText(String.format(WordUtil.getString(R.string.live_pk_time), time / 60, time % 60));
        }
    }

    /**
     * Time is up: the server names the winner and the anchor tells its room.
     */
    private void endPk() {
        LiveHttpUtil.endPk(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code != 0 || info.length == 0) {
                    ToastUtil.show(msg);
                    onLinkMicPkClose();
                    return;
                }
                JSONObject obj = JSON.parseObject(info[0]);
                String winUid = obj.getString("win_uid");
                onPkProgressChanged(obj.getLongValue("pk_gift_liveuid"), obj.getLongValue("pk_gift_pkuid"));
                send(message(9).param("win_uid", winUid).param("roomnum", CommonAppConfig.getInstance().getUid()));
                onLinkMicPkEnd(winUid);
            }
        });
    }

    /**
     * The result, from this room's side: its anchor won, lost, or a draw ("0").
     */
    public void onLinkMicPkEnd(String winUid) {
        if (!mIsPk) {
            return;
        }
        mIsPk = false;
        mHandler.removeCallbacks(mTimeRunnable);
        initView();
        if (mResult == null) {
            return;
        }
        int result;
        if (TextUtils.isEmpty(winUid) || "0".equals(winUid)) {
            result = R.string.live_pk_draw;
        } else if (winUid.equals(mLiveUid)) {
            result = R.string.live_pk_win;
        } else {
            result = R.string.live_pk_lose;
        }
        mResult.setText(result);
        mResult.setVisibility(View.VISIBLE);
        refreshBar();
        mHandler.removeCallbacks(mHideResult);
        mHandler.postDelayed(mHideResult, RESULT_TIME);
    }

    /**
     * The PK ends without a result (the link ended).
     */
    public void onLinkMicPkClose() {
        mIsPk = false;
        mHandler.removeCallbacks(mTimeRunnable);
        mHandler.removeCallbacks(mHideResult);
        if (mPkView != null) {
            mResult.setVisibility(View.GONE);
            refreshBar();
        }
    }

    public void onLinkMicPkRefuse() {
        endApplying(R.string.live_pk_refused);
    }

    public void onLinkMicPkBusy() {
        endApplying(R.string.live_link_mic_busy);
    }

    public void onLinkMicPkNotResponse() {
        endApplying(R.string.live_link_mic_no_response);
    }

    private void endApplying(int tip) {
        if (mApplying) {
            mApplying = false;
            mHandler.removeCallbacks(mApplyTimeout);
            ToastUtil.show(tip);
        }
    }

    public void clearData() {
        mHandler.removeCallbacksAndMessages(null);
        if (mApplyDialog != null) {
            mApplyDialog.dismiss();
        }
        mApplyDialog = null;
        mApplying = false;
        mApplyUid = null;
        mPkUid = null;
        mIsPk = false;
        if (mPkView != null) {
            mResult.setVisibility(View.GONE);
            mPkView.setVisibility(View.GONE);
        }
    }

    public void release() {
        LiveHttpUtil.cancel("startPk");
        LiveHttpUtil.cancel("endPk");
        clearData();
        EventBus.getDefault().unregister(this);
        mSocketClient = null;
    }
}
