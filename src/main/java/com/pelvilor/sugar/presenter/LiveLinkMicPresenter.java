/*
 * Runs a viewer's camera link with the anchor, in both roles. The viewer's button (onClick) asks
 * for camera and mic permission and sends action 1 to the anchor; the anchor's
 * onAudienceApplyLinkMic shows a dialog whose accept sends action 2. onAnchorAcceptLinkMic then
 * fetches push and pull addresses, and startPush starts the camera and tells the room the pull
 * with action 4. onAudienceSendLinkMicUrl plays that pull on the anchor, and on viewers of a room
 * SDK other than 1, through onLinkMicPlay. Ending goes through closeLinkMic (action 5, from the
 * viewer) or anchorCloseLinkMic (action 6, from the anchor), and clearData tears down any link on
 * a room switch. mApplying marks a viewer's pending ask, while mApplyUid and mLinkMicUid mark the
 * anchor's pending and active viewer.
 */
package com.pelvilor.sugar.presenter;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.bean.UserBean;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.interfaces.PermissionCallback;
import com.pelvilor.common.utils.DialogUtil;
import com.pelvilor.common.utils.PermissionUtil;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.live.R;
import com.pelvilor.sugar.activity.LiveActivity;
import com.pelvilor.sugar.event.LinkMicTxAccEvent;
import com.pelvilor.sugar.http.LiveHttpUtil;
import com.pelvilor.sugar.interfaces.ILinkMicViewHolder;
import com.pelvilor.sugar.socket.SocketClient;
import com.pelvilor.sugar.socket.SocketSendBean;
import com.pelvilor.sugar.views.LiveLinkMicPlayTxViewHolder;
import com.tencent.live2.V2TXLivePusher;
import com.tencent.live2.impl.V2TXLivePusherImpl;
import com.tencent.rtmp.ui.TXCloudVideoView;

import org.greenrobot.eventbus.EventBus;

/**
 * 观众连麦: a viewer asks the anchor to link mic; accepted, the viewer pushes its camera and mic in
 * a small window while the anchor (and, with a room SDK other than 1, every viewer) plays it.
 * The messages go over the room's chat socket ("_method_" ConnectVideo, by action: 1 ask, 2 accept,
 * 3 refuse, 4 the viewer's pull, 5 the viewer ends, 6 the anchor ends, 7 busy, 8 no answer).
 */
public class LiveLinkMicPresenter implements View.OnClickListener {

    /**
     * How long the viewer waits for the anchor, and the anchor has to answer.
     */
    private static final int APPLY_TIMEOUT = 20000;
    /**
     * Milliseconds the anchor's dialog stays open before mAnswerTimeout sends "no answer" (8).
     */
    private static final int ANSWER_TIMEOUT = 10000;

    private final Context mContext;
    private final ILinkMicViewHolder mLiveViewHolder;
    private final boolean mIsAnchor;
    private final int mLiveSdk;
    private final Handler mHandler = new Handler();
    /**
     * Only viewers get this button, so on the anchor it stays null and setButton does nothing.
     */
    private View mBtnLinkMic;
    private SocketClient mSocketClient;
    /**
     * The anchor's uid, which is where a viewer's ask goes. An anchor sets it to its own uid, and
     * viewers must call setLiveUid before asking.
     */
    private String mLiveUid;
    /**
     * The viewer waits for the anchor's answer.
     */
    private boolean mApplying;
    /**
     * A link is on: the viewer's own, or, for the anchor and the room, the linked viewer's.
     */
    private boolean mIsLinkMic;
    /**
     * On the anchor, the viewer whose ask is pending or accepted but not yet playing. It is
     * cleared when that viewer's pull arrives, when it ends, or when the anchor refuses.
     */
    private String mApplyUid;
    /**
     * The viewer whose stream is playing in the small corner, null when none.
     */
    private String mLinkMicUid;
    private String mLinkMicName;
    private Dialog mApplyDialog;
    private LiveLinkMicPlayTxViewHolder mPlayViewHolder;
    /**
     * The viewer's own preview and the pusher that sends its camera and mic. Both are non-null
     * only while this viewer is linked.
     */
    private View mPushView;
    private V2TXLivePusher mPusher;

    /**
     * Runs only if no answer came first. Every answer path clears mApplying and removes this
     * runnable.
     */
    private final Runnable mApplyTimeout = () -> {
        if (mApplying) {
            mApplying = false;
            ToastUtil.show(R.string.live_link_mic_no_response);
        }
    };

    private final Runnable mAnswerTimeout = () -> {
        if (mApplyDialog != null && mApplyDialog.isShowing()) {
            mApplyDialog.dismiss();
            // Sends before clearing mApplyUid, because the message is addressed to that viewer.
            send(message(8).param("touid", mApplyUid));
            mApplyUid = null;
        }
    };

    /**
     * @param liveViewHolder the room's picture, whose small corner shows the link
     * @param root           the viewer's bottom bar, which holds the link mic button
     */
    public LiveLinkMicPresenter(Context context, ILinkMicViewHolder liveViewHolder, boolean isAnchor, int liveSdk, View root) {
        mContext = context;
        mLiveViewHolder = liveViewHolder;
        mIsAnchor = isAnchor;
        mLiveSdk = liveSdk;
        if (isAnchor) {
            mLiveUid = CommonAppConfig.getInstance().getUid();
        } else if (root != null) {
            // Uses the bar's existing button if it has one; otherwise a button is inflated and
            // appended to the bar.
            mBtnLinkMic = root.findViewById(R.id.btn_link_mic);
            if (mBtnLinkMic == null && root instanceof ViewGroup) {
                mBtnLinkMic = LayoutInflater.from(context).inflate(R.layout.view_live_link_mic_btn, (ViewGroup) root, false);
                ((ViewGroup) root).addView(mBtnLinkMic);
            }
            if (mBtnLinkMic != null) {
                mBtnLinkMic.setOnClickListener(this);
            }
        }
    }

    public void setLiveUid(String liveUid) {
        mLiveUid = liveUid;
    }

    public void setSocketClient(SocketClient socketClient) {
        mSocketClient = socketClient;
    }

    public boolean isLinkMic() {
        return mIsLinkMic;
    }

    private static SocketSendBean message(int action) {
        return new SocketSendBean()
                .param("_method_", "ConnectVideo")
                .param("action", action);
    }

    /**
     * Without a socket client the message is dropped silently.
     */
    private void send(SocketSendBean bean) {
        if (mSocketClient != null) {
            mSocketClient.send(bean);
        }
    }

    private static String myName() {
        UserBean u = CommonAppConfig.getInstance().getUserBean();
        return u == null ? "" : u.getUserNiceName();
    }

    /**
     * The viewer's link mic button: asks the anchor, or ends the viewer's link.
     */
    @Override
    public void onClick(View v) {
        // A running pusher means this viewer is linked, so the same button ends the link instead
        // of asking.
        if (mPusher != null) {
            closeLinkMic();
        } else if (mApplying) {
            ToastUtil.show(R.string.live_link_mic_applying);
        } else {
            // The ask is sent only once both camera and audio permission are granted.
            PermissionUtil.request((FragmentActivity) mContext, new PermissionCallback() {
                @Override
                public void onAllGranted() {
                    applyLinkMic();
                }
            }, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        }
    }

    /**
     * The viewer asks the anchor to link mic.
     */
    public void applyLinkMic() {
        // Guards against a second ask while linked or while one is pending.
        if (mIsLinkMic || mApplying) {
            return;
        }
        UserBean u = CommonAppConfig.getInstance().getUserBean();
        mApplying = true;
        send(message(1)
                .param("uid", CommonAppConfig.getInstance().getUid())
                .param("uname", myName())
                .param("uhead", u == null ? "" : u.getAvatar())
                .param("sex", u == null ? 0 : u.getSex())
                .param("level", u == null ? 0 : u.getLevel())
                .param("touid", mLiveUid));
        ToastUtil.show(R.string.live_link_mic_apply_sent);
        // If no answer comes within APPLY_TIMEOUT, mApplyTimeout ends the wait with a tip.
        mHandler.postDelayed(mApplyTimeout, APPLY_TIMEOUT);
    }

    /**
     * The anchor hears a viewer ask; busy, it says so at once.
     */
    public void onAudienceApplyLinkMic(UserBean u) {
        if (!mIsAnchor || u == null) {
            return;
        }
        // Busy (7) goes at once if a viewer is already linked, an ask is pending or accepted, or
        // this anchor is linked with another anchor.
        if (mIsLinkMic || mApplyUid != null || ((LiveActivity) mContext).isLinkMicAnchor()) {
            send(message(7).param("touid", u.getId()));
            return;
        }
        // Set before the dialog shows, so a second viewer asking meanwhile gets busy.
        mApplyUid = u.getId();
        mApplyDialog = new DialogUtil.Builder(mContext)
                .setTitle(WordUtil.getString(R.string.live_link_mic))
                .setContent(String.format(WordUtil.getString(R.string.live_link_mic_apply_title), u.getUserNiceName()))
                .setConfrimString(WordUtil.getString(R.string.live_link_mic_accept))
                .setCancelString(WordUtil.getString(R.string.live_link_mic_refuse))
                .setCancelable(false)
                .setClickCallback(new DialogUtil.SimpleCallback2() {
                    @Override
                    public void onConfirmClick(Dialog dialog, String content) {
                        mHandler.removeCallbacks(mAnswerTimeout);
                        // The name is kept to label the player when this viewer's pull arrives.
                        // mApplyUid stays set, since only that viewer's pull is played.
                        mLinkMicName = u.getUserNiceName();
                        send(message(2).param("touid", u.getId()));
                    }

                    @Override
                    public void onCancelClick() {
                        mHandler.removeCallbacks(mAnswerTimeout);
                        // A refusal frees the anchor for the next ask.
                        mApplyUid = null;
                        send(message(3).param("touid", u.getId()));
                    }
                })
                .build();
        mApplyDialog.show();
        mHandler.postDelayed(mAnswerTimeout, ANSWER_TIMEOUT);
    }

    /**
     * The anchor accepted: the viewer pushes and tells the room its pull.
     */
    public void onAnchorAcceptLinkMic() {
        // An accept that arrives after the timeout, or without this viewer having asked, is
        // ignored.
        if (!mApplying) {
            return;
        }
        // The asking state ends before the stream request, so a late timeout cannot show "no
        // response" over a successful accept.
        mApplying = false;
        mHandler.removeCallbacks(mApplyTimeout);
        LiveHttpUtil.getLinkMicStream(mLiveUid, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code != 0 || info.length == 0) {
                    ToastUtil.show(msg);
                    // On failure the viewer sends the end message (5), which lets the anchor clear
                    // its pending mApplyUid in onAudienceCloseLinkMic.
                    send(message(5).param("uid", CommonAppConfig.getInstance().getUid()).param("uname", myName()));
                    return;
                }
                JSONObject obj = JSON.parseObject(info[0]);
                startPush(obj.getString("push"), obj.getString("pull"));
            }
        });
    }

    private void startPush(String push, String pull) {
        // No corner to show the preview in means no link, and the anchor is told with action 5.
        ViewGroup container = mLiveViewHolder.getSmallContainer();
        if (container == null) {
            send(message(5).param("uid", CommonAppConfig.getInstance().getUid()).param("uname", myName()));
            return;
        }
        mPushView = LayoutInflater.from(mContext).inflate(R.layout.view_link_mic_push, container, false);
        container.addView(mPushView);
        mPushView.findViewById(R.id.btn_close_link_mic).setOnClickListener(v -> closeLinkMic());
        mPusher = new V2TXLivePusherImpl(mContext);
        mPusher.setRenderView((TXCloudVideoView) mPushView.findViewById(R.id.video_view));
        mPusher.startCamera(true);
        mPusher.startMicrophone();
        // A non-zero code from startPush counts as failure: the camera, mic and view are torn down
        // and the anchor gets action 5.
        if (mPusher.startPush(push) != 0) {
            stopPush();
            ToastUtil.show(R.string.live_link_mic_failed);
            send(message(5).param("uid", CommonAppConfig.getInstance().getUid()).param("uname", myName()));
            return;
        }
        // The link counts as on only after the push has started. The button then reads "close",
        // and the room gets the pull.
        mIsLinkMic = true;
        setButton();
        send(message(4)
                .param("uid", CommonAppConfig.getInstance().getUid())
                .param("uname", myName())
                .param("playurl", pull));
        EventBus.getDefault().post(new LinkMicTxAccEvent(true));
    }

    private void stopPush() {
        if (mPusher != null) {
            mPusher.stopCamera();
            mPusher.stopMicrophone();
            mPusher.stopPush();
        }
        mPusher = null;
        // The preview is removed from whatever parent holds it, so a later link can add a fresh
        // one.
        if (mPushView != null && mPushView.getParent() != null) {
            ((ViewGroup) mPushView.getParent()).removeView(mPushView);
        }
        mPushView = null;
    }

    private void setButton() {
        // Only a TextView button is relabelled; for any other view, and for the anchor's null
        // button, this does nothing.
        if (mBtnLinkMic instanceof TextView) {
            ((TextView) mBtnLinkMic).setText(mIsLinkMic ? R.string.live_link_mic_close : R.string.live_link_mic);
        }
    }

    /**
     * Like the two handlers below, this acts only while this viewer is asking, so answers meant
     * for other viewers show nothing here.
     */
    public void onAnchorRefuseLinkMic() {
        if (mApplying) {
            mApplying = false;
            mHandler.removeCallbacks(mApplyTimeout);
            ToastUtil.show(R.string.live_link_mic_refused);
        }
    }

    public void onAnchorBusy() {
        if (mApplying) {
            mApplying = false;
            mHandler.removeCallbacks(mApplyTimeout);
            ToastUtil.show(R.string.live_link_mic_busy);
        }
    }

    public void onAnchorNotResponse() {
        if (mApplying) {
            mApplying = false;
            mHandler.removeCallbacks(mApplyTimeout);
            ToastUtil.show(R.string.live_link_mic_no_response);
        }
    }

    /**
     * A linked viewer's pull: the anchor plays it and keeps it for those who enter later; viewers of
     * a room SDK other than 1 play it too.
     */
    public void onAudienceSendLinkMicUrl(String uid, String uname, String playUrl) {
        if (mIsAnchor) {
            // The anchor plays only the pull of the viewer it accepted. Any other sender is
            // ignored.
            if (!uid.equals(mApplyUid)) {
                return;
            }
            mApplyUid = null;
            // The reply is not checked; playback goes ahead regardless.
            LiveHttpUtil.linkMicShowVideo(uid, playUrl, new HttpCallback() {
                @Override
                public void onSuccess(int code, String msg, String[] info) {
                }
            });
        } else if (mLiveSdk == 1) {
            // Viewers of an SDK 1 room do not play the link themselves.
            return;
        }
        mLinkMicName = uname;
        onLinkMicPlay(uid, playUrl);
    }

    /**
     * Plays the linked viewer in the small corner (on entering a room with a link on, too).
     */
    public void onLinkMicPlay(String uid, String pull) {
        ViewGroup container = mLiveViewHolder.getSmallContainer();
        if (container == null) {
            return;
        }
        // Any earlier player is released before a new one is added to the small corner.
        stopPlay();
        mIsLinkMic = true;
        mLinkMicUid = uid;
        mPlayViewHolder = new LiveLinkMicPlayTxViewHolder(mContext, container);
        mPlayViewHolder.addToParent();
        // The name is null when the pull comes from room entry rather than from action 4, and then
        // no name is shown.
        if (mLinkMicName != null) {
            mPlayViewHolder.setName(mLinkMicName);
        }
        if (mIsAnchor) {
            // Only the anchor gets a close button on the viewer's window.
            mPlayViewHolder.setOnCloseClickListener(v -> anchorCloseLinkMic());
        }
        mPlayViewHolder.play(pull);
    }

    private void stopPlay() {
        if (mPlayViewHolder != null) {
            mPlayViewHolder.release();
        }
        mPlayViewHolder = null;
    }

    /**
     * The viewer ends its own link.
     */
    public void closeLinkMic() {
        // Only a linked viewer can end its own link this way.
        if (mIsAnchor || !mIsLinkMic) {
            return;
        }
        send(message(5).param("uid", CommonAppConfig.getInstance().getUid()).param("uname", myName()));
        endOwnLink();
    }

    private void endOwnLink() {
        stopPush();
        mIsLinkMic = false;
        setButton();
        // Tells other listeners that this viewer's push has stopped.
        EventBus.getDefault().post(new LinkMicTxAccEvent(false));
    }

    /**
     * The anchor ends the link with the viewer.
     */
    public void anchorCloseLinkMic() {
        if (!mIsAnchor || mLinkMicUid == null) {
            return;
        }
        // Action 6 names the viewer, so the viewer ends its push and other viewers stop playing
        // it.
        send(message(6).param("touid", mLinkMicUid).param("uname", mLinkMicName));
        endLinkPlay();
    }

    private void endLinkPlay() {
        stopPlay();
        // Checked before mLinkMicUid is cleared below. The anchor reports "0" and an empty pull so
        // the server stops offering the old link to people who enter later.
        if (mIsAnchor && mLinkMicUid != null) {
            LiveHttpUtil.linkMicShowVideo("0", "", new HttpCallback() {
                @Override
                public void onSuccess(int code, String msg, String[] info) {
                }
            });
        }
        mIsLinkMic = false;
        mLinkMicUid = null;
        mLinkMicName = null;
    }

    /**
     * The linked viewer ended its link.
     */
    public void onAudienceCloseLinkMic(String uid, String uname) {
        // The linked viewer's end stops its playback, and only the anchor shows a toast.
        if (mLinkMicUid != null && mLinkMicUid.equals(uid)) {
            endLinkPlay();
            if (mIsAnchor) {
                ToastUtil.show(String.format(WordUtil.getString(R.string.live_link_mic_audience_close), uname));
            }
        } else if (mIsAnchor && uid != null && uid.equals(mApplyUid)) {
            mApplyUid = null;
        }
    }

    /**
     * The anchor ended the link with touid: the viewer itself, or the one the room plays.
     */
    public void onAnchorCloseLinkMic(String touid, String uname) {
        if (TextUtils.isEmpty(touid)) {
            return;
        }
        // This viewer is the one ended: it stops its own push, but only if it is still linked.
        if (touid.equals(CommonAppConfig.getInstance().getUid())) {
            if (mIsLinkMic) {
                endOwnLink();
                ToastUtil.show(R.string.live_link_mic_anchor_close);
            }
        } else if (touid.equals(mLinkMicUid)) {
            endLinkPlay();
        }
    }

    /**
     * The linked viewer left the room.
     */
    public void onAudienceLinkMicExitRoom(String touid) {
        // No name comes with a room exit, so the stored name of the linked viewer is used for the
        // anchor's toast.
        onAudienceCloseLinkMic(touid, mLinkMicName);
    }

    /**
     * Room switch: the link of the old room ends here.
     */
    public void clearData() {
        // Cancels both timeouts and anything else posted on this handler.
        mHandler.removeCallbacksAndMessages(null);
        if (mApplyDialog != null) {
            mApplyDialog.dismiss();
        }
        mApplyDialog = null;
        // A viewer still pushing tells the old room its link ended (5) before tearing down.
        if (mPusher != null) {
            send(message(5).param("uid", CommonAppConfig.getInstance().getUid()).param("uname", myName()));
            endOwnLink();
        }
        stopPlay();
        mApplying = false;
        mIsLinkMic = false;
        mApplyUid = null;
        mLinkMicUid = null;
        mLinkMicName = null;
        // Restores the button's "link mic" label after the reset.
        setButton();
    }

    public void release() {
        // Cancels the requests tagged with these names, clears state, and drops the socket so
        // later sends do nothing.
        LiveHttpUtil.cancel("getLinkMicStream");
        LiveHttpUtil.cancel("linkMicShowVideo");
        clearData();
        mSocketClient = null;
    }
}
