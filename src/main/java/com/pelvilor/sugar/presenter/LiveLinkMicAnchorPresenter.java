/*
 * Runs the anchor-to-anchor link from both sides. As the asker, showAnchorList fetches free
 * anchors and applyLinkMic checks one with the server, then sends action 1 and waits up to 20
 * seconds. As the one asked, onLinkMicAnchorApply shows an accept dialog for up to 10 seconds, and
 * accept registers the pair over HTTP and tells both rooms. The socket layer calls the public
 * on... methods: onLinkMicAnchorPlayUrl turns the link on for the anchor and for viewers, and
 * closeLinkMic and onLinkMicAnchorClose end it. The flags mApplying, mApplyUid and mIsLinkMic are
 * shared by every path and decide when this anchor counts as busy, and each link change posts a
 * LinkMicAnchorEvent that the PK presenter uses to learn the linked anchor.
 */
package com.pelvilor.sugar.presenter;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.bean.LiveBean;
import com.pelvilor.common.bean.UserBean;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.utils.DialogUtil;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.live.R;
import com.pelvilor.sugar.activity.LiveActivity;
import com.pelvilor.sugar.activity.LiveAudienceActivity;
import com.pelvilor.sugar.adapter.LivePkAdapter;
import com.pelvilor.sugar.event.LinkMicAnchorEvent;
import com.pelvilor.sugar.http.LiveHttpUtil;
import com.pelvilor.sugar.interfaces.ILinkMicViewHolder;
import com.pelvilor.sugar.socket.SocketClient;
import com.pelvilor.sugar.socket.SocketSendBean;
import com.pelvilor.sugar.views.LiveLinkMicPlayTxViewHolder;

import org.greenrobot.eventbus.EventBus;

import java.util.Arrays;
import java.util.List;

/**
 * 主播连麦: an anchor asks another live anchor to link; accepted, each anchor's room shows the
 * other's stream beside its own. The messages go over the chat socket to the room they name in
 * "roomnum" (the anchor's uid): "_method_" LiveConnect, by action: 1 ask, 3 refuse, 4 the other
 * anchor's uid and pull (pkuid, pkpull), 5 the link ends, 7 busy, 8 no answer.
 */
public class LiveLinkMicAnchorPresenter {

    /**
     * Milliseconds the asking anchor waits for an answer before mApplyTimeout gives up.
     */
    private static final int APPLY_TIMEOUT = 20000;
    /**
     * Milliseconds the asked anchor's dialog stays open before mAnswerTimeout answers "no answer"
     * for it.
     */
    private static final int ANSWER_TIMEOUT = 10000;

    private final Context mContext;
    private final ILinkMicViewHolder mLiveViewHolder;
    private final boolean mIsAnchor;
    private final int mLiveSdk;
    /**
     * Created on the constructing thread, so both timeouts run on that thread's looper, the same
     * one the dialogs and views use.
     */
    private final Handler mHandler = new Handler();
    private SocketClient mSocketClient;
    private String mStream;
    private boolean mApplying;
    private boolean mIsLinkMic;
    /**
     * The other anchor in a pending ask, on either side: the anchor this one asked, or the one
     * asking this one. While it is set, new asks get a busy reply.
     */
    private String mApplyUid;
    private String mPkUid;
    private Dialog mApplyDialog;
    private Dialog mListDialog;
    private LiveLinkMicPlayTxViewHolder mPlayViewHolder;

    /**
     * Runs only if no answer arrived first, because every answer path clears mApplying and removes
     * this runnable.
     */
    private final Runnable mApplyTimeout = () -> {
        if (mApplying) {
            mApplying = false;
            mApplyUid = null;
            ToastUtil.show(R.string.live_link_mic_no_response);
        }
    };

    private final Runnable mAnswerTimeout = () -> {
        if (mApplyDialog != null && mApplyDialog.isShowing()) {
            mApplyDialog.dismiss();
            // Sends before mApplyUid is cleared, because the message needs the asker's uid as its
            // room.
            send(message(8).param("roomnum", mApplyUid));
            mApplyUid = null;
        }
    };

    /**
     * @param liveViewHolder the room's picture, beside which the other anchor shows
     * @param root           the anchor's bottom bar, which holds the link button (none for viewers)
     */
    public LiveLinkMicAnchorPresenter(Context context, ILinkMicViewHolder liveViewHolder, boolean isAnchor, int liveSdk, View root) {
        mContext = context;
        mLiveViewHolder = liveViewHolder;
        mIsAnchor = isAnchor;
        mLiveSdk = liveSdk;
        // Only an anchor with a bottom bar gets the button. If the bar's layout lacks it, the
        // button is inflated and appended to the bar.
        if (isAnchor && root != null) {
            View btn = root.findViewById(R.id.btn_link_mic_anchor);
            if (btn == null && root instanceof ViewGroup) {
                btn = LayoutInflater.from(context).inflate(R.layout.view_live_link_mic_anchor_btn, (ViewGroup) root, false);
                ((ViewGroup) root).addView(btn);
            }
            if (btn != null) {
                btn.setOnClickListener(v -> showAnchorList());
            }
        }
    }

    public void setSocketClient(SocketClient socketClient) {
        mSocketClient = socketClient;
    }

    /**
     * The anchor's own stream.
     */
    public void setStream(String stream) {
        mStream = stream;
    }

    public boolean isLinkMic() {
        return mIsLinkMic;
    }

    /**
     * The anchor linked with, null when none.
     */
    public String getPkUid() {
        return mPkUid;
    }

    /**
     * Every message starts from this base, and callers add the action's own fields and the target
     * "roomnum".
     */
    private static SocketSendBean message(int action) {
        return new SocketSendBean()
                .param("_method_", "LiveConnect")
                .param("action", action);
    }

    /**
     * Without a socket client the message is dropped silently, so setSocketClient has to be called
     * before any ask or answer.
     */
    private void send(SocketSendBean bean) {
        if (mSocketClient != null) {
            mSocketClient.send(bean);
        }
    }

    /**
     * The live anchors free to link with; one tapped is asked.
     */
    public void showAnchorList() {
        // Refuses a new list while linked or while an ask is pending, so only one ask is ever out.
        if (mIsLinkMic || mApplying) {
            ToastUtil.show(R.string.live_link_mic_anchor_on);
            return;
        }
        mListDialog = new Dialog(mContext, R.style.dialog);
        mListDialog.setContentView(R.layout.dialog_live_link_mic_anchors);
        RecyclerView recyclerView = mListDialog.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        View noData = mListDialog.findViewById(R.id.no_data);
        // The dialog opens at once, empty, and this callback fills it when the first page of
        // anchors arrives.
        LiveHttpUtil.getLinkMicAnchorList(1, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code != 0) {
                    ToastUtil.show(msg);
                    return;
                }
                // The server returns one JSON object per string, and Arrays.toString joins them
                // into a JSON array. For example, {"{a}","{b}"} becomes "[{a}, {b}]", and an empty
                // info becomes "[]", which gives an empty list and shows the no-data view.
                List<LiveBean> list = JSON.parseArray(Arrays.toString(info), LiveBean.class);
                LivePkAdapter adapter = new LivePkAdapter(mContext, list);
                adapter.setOnItemClickListener((bean, position) -> {
                    mListDialog.dismiss();
                    applyLinkMic(bean);
                });
                recyclerView.setAdapter(adapter);
                noData.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
        mListDialog.show();
    }

    /**
     * Asks the anchor to link, once the server says it is free.
     */
    public void applyLinkMic(LiveBean anchor) {
        // A repeat guard in case this is called directly while a link or an ask is already on.
        if (mIsLinkMic || mApplying) {
            return;
        }
        LiveHttpUtil.checkLinkMicAnchor(anchor.getUid(), new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code != 0) {
                    ToastUtil.show(msg);
                    return;
                }
                UserBean u = CommonAppConfig.getInstance().getUserBean();
                // The asking state starts only after the server says the target is free. A failed
                // check leaves this anchor free to try another.
                mApplying = true;
                mApplyUid = anchor.getUid();
                send(message(1)
                        .param("uid", CommonAppConfig.getInstance().getUid())
                        .param("uname", u == null ? "" : u.getUserNiceName())
                        .param("uhead", u == null ? "" : u.getAvatar())
                        .param("sex", u == null ? 0 : u.getSex())
                        .param("level", u == null ? 0 : u.getLevel())
                        .param("level_anchor", u == null ? 0 : u.getLevelAnchor())
                        .param("stream", mStream)
                        .param("roomnum", anchor.getUid()));
                ToastUtil.show(R.string.live_link_mic_apply_sent);
                // If no answer comes within APPLY_TIMEOUT, mApplyTimeout clears the ask and tells
                // the user.
                mHandler.postDelayed(mApplyTimeout, APPLY_TIMEOUT);
            }
        });
    }

    /**
     * Another anchor asks to link; busy (linked, asking, a viewer linked), this anchor says so.
     */
    public void onLinkMicAnchorApply(UserBean u, String stream) {
        if (!mIsAnchor || u == null) {
            return;
        }
        // Any link or pending ask on this side, including a viewer's link to this room, is
        // answered with busy (7) instead of a dialog.
        if (mIsLinkMic || mApplying || mApplyUid != null || ((LiveActivity) mContext).isLinkMic()) {
            send(message(7).param("roomnum", u.getId()));
            return;
        }
        // Stored before the dialog shows, so a second asker arriving meanwhile gets busy.
        mApplyUid = u.getId();
        mApplyDialog = new DialogUtil.Builder(mContext)
                .setTitle(WordUtil.getString(R.string.live_link_mic_anchor))
                .setContent(String.format(WordUtil.getString(R.string.live_link_mic_anchor_apply_title), u.getUserNiceName()))
                .setConfrimString(WordUtil.getString(R.string.live_link_mic_accept))
                .setCancelString(WordUtil.getString(R.string.live_link_mic_refuse))
                .setCancelable(false)
                .setClickCallback(new DialogUtil.SimpleCallback2() {
                    @Override
                    public void onConfirmClick(Dialog dialog, String content) {
                        // Each button removes the answer timeout first, so the timeout cannot also
                        // send "no answer" after a choice.
                        mHandler.removeCallbacks(mAnswerTimeout);
                        accept(u.getId(), stream);
                    }

                    @Override
                    public void onCancelClick() {
                        mHandler.removeCallbacks(mAnswerTimeout);
                        // A refusal frees this anchor at once, while acceptance keeps mApplyUid
                        // set until the server replies in accept.
                        mApplyUid = null;
                        send(message(3).param("roomnum", u.getId()));
                    }
                })
                .build();
        mApplyDialog.show();
        // If the dialog is still up after ANSWER_TIMEOUT, mAnswerTimeout closes it and sends
        // action 8 to the asker.
        mHandler.postDelayed(mAnswerTimeout, ANSWER_TIMEOUT);
    }

    /**
     * Links with the asking anchor: each room learns the other anchor and its pull.
     */
    private void accept(String pkUid, String pkStream) {
        LiveHttpUtil.setLinkMicAnchor(mStream, pkUid, pkStream, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // The ask is settled either way, so this anchor counts as free again unless the
                // link goes on below.
                mApplyUid = null;
                // If the server refuses or returns no data, the asker hears busy (7) and ends its
                // wait.
                if (code != 0 || info.length == 0) {
                    ToastUtil.show(msg);
                    send(message(7).param("roomnum", pkUid));
                    return;
                }
                JSONObject obj = JSON.parseObject(info[0]);
                String pkPull = obj.getString("pkpull");
                // Each room gets the other anchor's uid and pull. The asker's room gets this
                // anchor's uid with the "pull" field, and this room gets the asker's uid with
                // "pkpull".
                send(message(4)
                        .param("pkuid", CommonAppConfig.getInstance().getUid())
                        .param("pkpull", obj.getString("pull"))
                        .param("roomnum", pkUid));
                send(message(4)
                        .param("pkuid", pkUid)
                        .param("pkpull", pkPull)
                        .param("roomnum", CommonAppConfig.getInstance().getUid()));
                // Turns the link on locally without waiting for the socket. The guard in
                // onLinkMicAnchorPlayUrl ignores a later action 4 that names the same anchor.
                onLinkMicAnchorPlayUrl(pkUid, pkPull);
            }
        });
    }

    /**
     * The other anchor's uid and pull: the link is on. The anchor and the viewers of a room SDK
     * other than 1 play it beside the room's picture; with SDK 1 the room's own stream carries both.
     */
    public void onLinkMicAnchorPlayUrl(String pkUid, String pkPull) {
        // Ignores an empty uid and a repeat for the anchor already linked, so a duplicate action 4
        // does not rebuild the player.
        if (TextUtils.isEmpty(pkUid) || (mIsLinkMic && pkUid.equals(mPkUid))) {
            return;
        }
        // Receiving the pull also settles this anchor's own ask: the timeout is removed and the
        // asking state is cleared.
        mHandler.removeCallbacks(mApplyTimeout);
        mApplying = false;
        mApplyUid = null;
        mIsLinkMic = true;
        mPkUid = pkUid;
        // The anchor always plays the other stream itself. Viewers play it only when the room SDK
        // is not 1; with SDK 1 the audience activity is told instead.
        if (mIsAnchor || mLiveSdk != 1) {
            ViewGroup container = mLiveViewHolder.getRightContainer();
            if (container != null) {
                // Releases any earlier player before a new one is attached to the right container.
                stopPlay();
                // The room's own picture moves to the left half to make room for the other anchor
                // on the right.
                mLiveViewHolder.changeToLeft();
                mPlayViewHolder = new LiveLinkMicPlayTxViewHolder(mContext, container);
                mPlayViewHolder.addToParent();
                if (mIsAnchor) {
                    mPlayViewHolder.setOnCloseClickListener(v -> closeLinkMic());
                }
                mPlayViewHolder.play(pkPull);
            }
        } else if (mContext instanceof LiveAudienceActivity) {
            ((LiveAudienceActivity) mContext).onLinkMicTxAnchor(true);
        }
        ((LiveActivity) mContext).setPkBgVisible(true);
        // Carries the linked anchor's uid, which LiveLinkMicPkPresenter stores to enable its PK
        // button.
        EventBus.getDefault().post(new LinkMicAnchorEvent(pkUid));
    }

    /**
     * The anchor ends the link; both rooms hear it.
     */
    public void closeLinkMic() {
        if (!mIsAnchor || !mIsLinkMic) {
            return;
        }
        // Copied first because onLinkMicAnchorClose, called below, sets mPkUid to null.
        String pkUid = mPkUid;
        LiveHttpUtil.closeLinkMicAnchor(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
            }
        });
        // Action 5 goes to both rooms, the other anchor's and this one's, so both anchors and both
        // audiences end the link. The local close does not wait for the HTTP reply.
        send(message(5).param("roomnum", pkUid));
        send(message(5).param("roomnum", CommonAppConfig.getInstance().getUid()));
        onLinkMicAnchorClose();
    }

    public void onLinkMicAnchorClose() {
        // Makes closing idempotent, so an action 5 that arrives after a local close does nothing.
        if (!mIsLinkMic) {
            return;
        }
        mIsLinkMic = false;
        mPkUid = null;
        stopPlay();
        mLiveViewHolder.changeToBig();
        if (!mIsAnchor && mLiveSdk == 1 && mContext instanceof LiveAudienceActivity) {
            ((LiveAudienceActivity) mContext).onLinkMicTxAnchor(false);
        }
        ((LiveActivity) mContext).setPkBgVisible(false);
        // A null uid tells LiveLinkMicPkPresenter that the link ended, and it closes any PK that
        // is on.
        EventBus.getDefault().post(new LinkMicAnchorEvent(null));
    }

    public void onLinkMicAnchorRefuse() {
        endApplying(R.string.live_link_mic_refused);
    }

    public void onLinkMicAnchorBusy() {
        endApplying(R.string.live_link_mic_busy);
    }

    public void onLinkMicAnchorNotResponse() {
        endApplying(R.string.live_link_mic_no_response);
    }

    public void onlinkMicPlayGaming() {
        endApplying(R.string.live_link_mic_gaming);
    }

    /**
     * Acts only while this anchor is asking, so a refusal, busy or no-answer message that arrives
     * late or is not meant for this anchor shows no tip.
     */
    private void endApplying(int tip) {
        if (mApplying) {
            mApplying = false;
            mApplyUid = null;
            mHandler.removeCallbacks(mApplyTimeout);
            ToastUtil.show(tip);
        }
    }

    private void stopPlay() {
        if (mPlayViewHolder != null) {
            mPlayViewHolder.release();
        }
        mPlayViewHolder = null;
    }

    public void clearData() {
        // Cancels both timeouts along with anything else posted on this handler.
        mHandler.removeCallbacksAndMessages(null);
        if (mApplyDialog != null) {
            mApplyDialog.dismiss();
        }
        mApplyDialog = null;
        if (mListDialog != null) {
            mListDialog.dismiss();
        }
        mListDialog = null;
        // A link that is on gets its player released, the room picture restored, and listeners
        // told the link ended. The state flags are reset afterwards either way.
        if (mIsLinkMic) {
            stopPlay();
            mLiveViewHolder.changeToBig();
            EventBus.getDefault().post(new LinkMicAnchorEvent(null));
        }
        mApplying = false;
        mIsLinkMic = false;
        mApplyUid = null;
        mPkUid = null;
    }

    public void release() {
        // Cancels the requests tagged with these names before clearing state, and drops the socket
        // so later sends do nothing.
        LiveHttpUtil.cancel("getLinkMicAnchorList");
        LiveHttpUtil.cancel("checkLinkMicAnchor");
        LiveHttpUtil.cancel("setLinkMicAnchor");
        clearData();
        mSocketClient = null;
    }
}
