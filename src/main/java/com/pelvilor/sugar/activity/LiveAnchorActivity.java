/*
 * Runs the anchor's side of a live. The intent picks a video or voice room, main() builds the
 * matching push view holder and a ready screen, and startLiveSuccess swaps that screen for the
 * room, connects the chat socket and starts pushing once the server has created the room. The
 * flags mStartLive and mEnd gate the live timers, pause and resume, the back key and closing, so
 * endLive does its work once and asks the server to stop a room only if one was created.
 * Function-panel choices arrive as numeric codes in onClick, and dialogs call back through small
 * static handlers. release() tears down the socket, pending requests and holders, and both the end
 * path and the early exits call it.
 */
package com.pelvilor.sugar.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.opensource.svgaplayer.SVGAImageView;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.bean.LiveBean;
import com.pelvilor.common.bean.UserBean;
import com.pelvilor.common.dialog.NotCancelableDialog;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.interfaces.EventListener;
import com.pelvilor.common.utils.DialogUtil;
import com.pelvilor.common.utils.EventUtil;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.LogUtil;
import com.pelvilor.common.utils.RouteUtil;
import com.pelvilor.common.utils.SpUtil;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.game.bean.GameParam;
import com.pelvilor.game.dialog.GameDialogFragment;
import com.pelvilor.game.utils.GamePresenter;
import com.pelvilor.live.R;
import com.pelvilor.sugar.bean.LiveConfigBean;
import com.pelvilor.sugar.bean.LiveCreateRoomBean;
import com.pelvilor.sugar.dialog.LiveFunctionDialogFragment;
import com.pelvilor.sugar.http.LiveHttpUtil;
import com.pelvilor.sugar.interfaces.LiveFunctionClickListener;
import com.pelvilor.sugar.interfaces.LivePushListener;
import com.pelvilor.sugar.presenter.LiveLinkMicAnchorPresenter;
import com.pelvilor.sugar.presenter.LiveLinkMicPkPresenter;
import com.pelvilor.sugar.presenter.LiveLinkMicPresenter;
import com.pelvilor.sugar.socket.SocketClient;
import com.pelvilor.sugar.socket.SocketSendBean;
import com.pelvilor.sugar.views.LiveAdminListViewHolder;
import com.pelvilor.sugar.views.LivePushTxViewHolder;
import com.pelvilor.sugar.views.LiveReadyViewHolder;
import com.pelvilor.sugar.views.LiveRoomViewHolder;
import com.pelvilor.sugar.views.LiveVoiceLinkMicViewHolder;
import com.pelvilor.sugar.views.LiveVoicePushTxViewHolder;

import pl.droidsonroids.gif.GifImageView;

/**
 * 直播间 主播 Activity: the ready screen over the camera preview; once the room is created, the
 * room and the push, the live timers (time live, light, check-live every minute), the function
 * panel, and closing the live with its end data.
 */
public class LiveAnchorActivity extends LiveActivity implements LiveFunctionClickListener, LivePushListener {

    private static final String TAG = "LiveAnchorActivity";

    /**
     * @param liveSdk    the SDK that pushes (1 for video)
     * @param liveConfig the pusher settings
     * @param haveStore  the server's "isshop" flag
     * @param isVoice    a voice room instead of a video one
     */
    public static void forward(Context context, int liveSdk, LiveConfigBean liveConfig, int haveStore, boolean isVoice) {
        // The extra keys here are the ones getIntentParams reads back, so a renamed key falls back
        // to that method's defaults.
        Intent intent = new Intent(context, LiveAnchorActivity.class);
        intent.putExtra("liveSdk", liveSdk);
        intent.putExtra("liveConfig", liveConfig);
        intent.putExtra("haveStore", haveStore);
        intent.putExtra("isVoice", isVoice);
        context.startActivity(intent);
    }

    /**
     * The store flag from the intent, 0 when the extra is absent; this class only hands it out
     * through getHaveStore.
     */
    private int mHaveStore;
    private ViewGroup mPreviewContainer;
    private View mAnchorBottom;
    private View mEndGroup;
    LiveReadyViewHolder mLiveReadyViewHolder;
    LivePushTxViewHolder mLivePushViewHolder;
    LiveVoicePushTxViewHolder mLiveVoicePushViewHolder;
    private LiveAdminListViewHolder mLiveAdminListViewHolder;
    /**
     * Set from the created room, then used to start the push and shown in the export dialog; null
     * before the room exists.
     */
    private String mPushUrl;
    /** The room is created and the live on. */
    boolean mStartLive;
    /** The live was ended (or is being ended). */
    boolean mEnd;
    /**
     * Built on the first endLive that reaches the server and reused after that.
     */
    private Dialog mLoading;
    /** "go_back_game_list": the game list opens again. */
    private final EventListener mGameEventListener = new LiveAnchorGameListEventListener(this);

    /**
     * The event's arguments are ignored; openGameWindow opens nothing while no game presenter
     * exists.
     */
    static void onGoBackGameList(LiveAnchorActivity activity, Object[] args) {
        activity.openGameWindow();
    }

    @Override
    protected void getIntentParams() {
        Intent intent = getIntent();
        // Missing extras fall back to SDK 1, no store and a video room. The live uid is always the
        // logged-in user's own, since the anchor pushes their own room.
        mLiveSDK = intent.getIntExtra("liveSdk", 1);
        mHaveStore = intent.getIntExtra("haveStore", 0);
        mVoiceChatRoom = intent.getBooleanExtra("isVoice", false);
        mLiveUid = CommonAppConfig.getInstance().getUid();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_anchor;
    }

    public int getHaveStore() {
        return mHaveStore;
    }

    @Override
    protected void main() {
        // Keeps the user's device-status log switch up to date for the pusher's logs.
        LogUtil.updateLogSwitch(LiveAnchorMainBooleanConsumer.INSTANCE::accept);
        // The volume keys adjust the music stream while this screen is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        super.main();
        mPreviewContainer = findViewById(R.id.preview_container);
        mContainer = findViewById(R.id.container);
        mAnchorBottom = findViewById(R.id.anchor_bottom);
        mEndGroup = findViewById(R.id.end_group);
        findViewById(R.id.btn_function).setOnClickListener(v -> showFunctionDialog());
        findViewById(R.id.btn_close).setOnClickListener(v -> closeLive());
        findViewById(R.id.btn_end_back).setOnClickListener(v -> finish());
        // A voice room gets the voice pusher, with the mic-seat holder placed inside its
        // container, and no link-mic or PK presenters. A video room gets the camera pusher and all
        // three presenters. Later code tells the two kinds apart by which push holder is non-null.
        if (isVoiceChatRoom()) {
            mLiveVoicePushViewHolder = new LiveVoicePushTxViewHolder(mContext, mPreviewContainer);
            mLiveVoicePushViewHolder.setLivePushListener(this);
            mLiveVoicePushViewHolder.addToParent();
            mLiveVoicePushViewHolder.subscribeActivityLifeCycle();
            mLiveVoiceLinkMicViewHolder = new LiveVoiceLinkMicViewHolder(mContext, mLiveVoicePushViewHolder.getContainer());
            mLiveVoiceLinkMicViewHolder.addToParent();
            mLiveVoiceLinkMicViewHolder.subscribeActivityLifeCycle();
        } else {
            mLivePushViewHolder = new LivePushTxViewHolder(mContext, mPreviewContainer);
            mLivePushViewHolder.setLivePushListener(this);
            mLivePushViewHolder.addToParent();
            mLivePushViewHolder.subscribeActivityLifeCycle();
            // Link mic with viewers, the link with another anchor and PK; the link button goes in
            // the anchor's bar.
            mLiveLinkMicPresenter = new LiveLinkMicPresenter(mContext, mLivePushViewHolder, true, mLiveSDK, mAnchorBottom);
            mLiveLinkMicAnchorPresenter = new LiveLinkMicAnchorPresenter(mContext, mLivePushViewHolder, true, mLiveSDK, mAnchorBottom);
            mLiveLinkMicPkPresenter = new LiveLinkMicPkPresenter(mContext, mLivePushViewHolder, true, mAnchorBottom);
        }
        // The ready screen covers the container until startLiveSuccess releases and removes it.
        mLiveReadyViewHolder = new LiveReadyViewHolder(mContext, mContainer);
        mLiveReadyViewHolder.addToParent();
        mLiveReadyViewHolder.subscribeActivityLifeCycle();
        // Registered here and removed in onDestroy, so the listener lasts as long as the activity.
        EventUtil.getInstance().on("go_back_game_list", mGameEventListener);
        // A live of this anchor that the server still has (the app closed without ending it) may
        // be ended first.
        LiveHttpUtil.getLiveInfo(mLiveUid, new LiveAnchorActivityLiveInfoCallback(this));
        // The config can have turned maintenance on since the app started.
        CommonAppConfig.getInstance().getConfig(new LiveAnchorActivityConfigCallback(this));
    }

    static void onLogSwitchUpdated(Boolean saveDeviceStatus) {
        // Only logs the value it is given.
        L.e(TAG, "推流日志: " + saveDeviceStatus);
    }

    public void switchCamera() {
        // Does nothing in a voice room or after release(), because the video push holder is null
        // then.
        if (mLivePushViewHolder != null) {
            mLivePushViewHolder.switchCamera();
        }
    }

    /**
     * The room was created (from the ready screen): the room's views replace the ready screen,
     * the chat joins and the push starts.
     */
    public void startLiveSuccess(LiveCreateRoomBean bean, int liveType, String liveTypeVal, String title) {
        mStream = bean.getStream();
        mLiveType = liveType;
        // For types 2 and up the value is parsed as an int: type 3 with "10" gives 10. For types 0
        // and 1 it is 0, and only the bean keeps the raw string. A non-numeric value at type 2 or
        // above throws NumberFormatException.
        mLiveTypeVal = liveType >= 2 ? Integer.parseInt(liveTypeVal) : 0;
        mPushUrl = bean.getPush();
        chatServer = bean.getChatserver();
        mDanmuPrice = bean.getBarrageFee();
        // The user may be null, and then the bean's name, avatar and anchor level stay unset.
        UserBean user = CommonAppConfig.getInstance().getUserBean();
        mLiveBean = new LiveBean();
        mLiveBean.setUid(mLiveUid);
        mLiveBean.setStream(mStream);
        mLiveBean.setPull(bean.getPull());
        mLiveBean.setThumb(bean.getThumb());
        mLiveBean.setTitle(title);
        mLiveBean.setType(liveType);
        mLiveBean.setTypeVal(liveTypeVal);
        if (user != null) {
            mLiveBean.setUserNiceName(user.getUserNiceName());
            mLiveBean.setAvatar(user.getAvatar());
            mLiveBean.setLevelAnchor(user.getLevelAnchor());
        }
        // The ready screen is released and its field nulled, so release() skips it later.
        if (mLiveReadyViewHolder != null) {
            mLiveReadyViewHolder.release();
            mLiveReadyViewHolder.removeFromParent();
            mLiveReadyViewHolder = null;
        }
        mLiveRoomViewHolder = new LiveRoomViewHolder(mContext, mContainer, (GifImageView) findViewById(R.id.gift_gif),
                (SVGAImageView) findViewById(R.id.gift_svga), (ViewGroup) findViewById(R.id.container_wrap));
        mLiveRoomViewHolder.addToParent();
        mLiveRoomViewHolder.subscribeActivityLifeCycle();
        mLiveRoomViewHolder.setAvatar(mLiveBean.getAvatar());
        mLiveRoomViewHolder.setName(mLiveBean.getUserNiceName());
        mLiveRoomViewHolder.setAnchorLevel(mLiveBean.getLevelAnchor());
        mLiveRoomViewHolder.setTitle(title);
        mLiveRoomViewHolder.setVotes(bean.getVotestotal());
        // The user-list interval arrives in seconds and is turned into milliseconds: "60" becomes
        // 60000. A non-numeric value throws.
        mLiveRoomViewHolder.setLiveInfo(mLiveUid, mStream, Integer.parseInt(bean.getUserlistTime()) * 1000);
        mLiveRoomViewHolder.startRefreshUserList();
        mAnchorBottom.setVisibility(View.VISIBLE);
        GameParam param = new GameParam();
        param.setContext(mContext);
        param.setLiveUid(mLiveUid);
        param.setStream(mStream);
        // An existing presenter is kept and only its parameters are replaced.
        if (mGamePresenter == null) {
            mGamePresenter = new GamePresenter();
        }
        mGamePresenter.setGameParam(param);
        SpUtil.getInstance().setBooleanValue("can_change_game", true);
        // The socket can only be made now, because the chat server address comes from the created
        // room; the presenters and the voice mic holder receive it below.
        mSocketClient = new SocketClient(chatServer, this);
        mSocketClient.connect(mLiveUid, mStream);
        // Only video rooms have presenters, and all three are created together, so checking one of
        // them covers the others.
        if (mLiveLinkMicPresenter != null) {
            mLiveLinkMicPresenter.setSocketClient(mSocketClient);
            mLiveLinkMicAnchorPresenter.setSocketClient(mSocketClient);
            mLiveLinkMicAnchorPresenter.setStream(mStream);
            mLiveLinkMicPkPresenter.setSocketClient(mSocketClient);
        }
        // Set before the push starts, so the back key, pause and resume, and endLive treat the
        // live as started even if the push then fails.
        mStartLive = true;
        if (mLivePushViewHolder != null) {
            mLivePushViewHolder.startPush(mPushUrl, mStream);
        } else if (mLiveVoicePushViewHolder != null) {
            // The voice mic holder gets the stream and socket before pushing, because seat changes
            // later mix its users' streams into this push.
            mLiveVoiceLinkMicViewHolder.setStream(mStream);
            mLiveVoiceLinkMicViewHolder.setSocketClient(mSocketClient);
            mLiveVoicePushViewHolder.setStream(mStream);
            mLiveVoicePushViewHolder.startPush(mPushUrl);
        }
    }

    @Override
    public void onPreviewStart() {
        L.e(TAG, "预览开始");
    }

    /**
     * The push is on: the time live counts, the room lights and the live is checked every minute.
     */
    @Override
    public void onPushStart() {
        // No timer starts when there is no room holder.
        if (mLiveRoomViewHolder != null) {
            mLiveRoomViewHolder.startAnchorLiveTime();
            mLiveRoomViewHolder.startAnchorLight();
            mLiveRoomViewHolder.startAnchorCheckLive();
        }
    }

    @Override
    public void onPushFailed(String msg) {
        // The dialog's only button ends the live, so a failed push always leads to the end screen.
        showNotCancelableDialog(msg);
    }

    /**
     * Asked every minute while live: a room that the server no longer has live ends here too.
     */
    public void checkLive() {
        // Skipped once the live is ending or before a stream exists, so a timer tick during
        // closing sends no request.
        if (mEnd || mStream == null) {
            return;
        }
        LiveHttpUtil.checkLive(mLiveUid, mStream, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // A non-zero code, an empty info array or a status other than 0 in the first entry
                // counts as no longer live. For example, {"status":1} shows the server's message,
                // and its button ends the live. Only success responses are handled here.
                if (code != 0 || info.length == 0 || JSON.parseObject(info[0]).getIntValue("status") != 0) {
                    showNotCancelableDialog(msg);
                }
            }
        });
    }

    /**
     * The anchor's own hearts, every 500 ms while live.
     */
    public void light() {
        if (mLiveRoomViewHolder != null) {
            mLiveRoomViewHolder.playLightAnim();
        }
    }

    public void showFunctionDialog() {
        LiveFunctionDialogFragment fragment = new LiveFunctionDialogFragment();
        fragment.setLifeCycleListener(this);
        Bundle bundle = new Bundle();
        // The game entry is offered only in video rooms, and the flash option only while the video
        // push holder exists.
        bundle.putBoolean("hasGame", !isVoiceChatRoom());
        bundle.putBoolean("openFlash", mLivePushViewHolder != null);
        bundle.putBoolean("isAnchor", true);
        fragment.setArguments(bundle);
        fragment.setFunctionClickListener(this);
        fragment.show(getSupportFragmentManager(), "LiveFunctionDialogFragment");
    }

    @Override
    public void onClick(int action) {
        // The codes come from the function dialog; any code not listed does nothing.
        switch (action) {
            case 2002:
                openGameWindow();
                break;
            case 2003:
                switchCamera();
                break;
            case 2004:
                if (mLivePushViewHolder != null) {
                    mLivePushViewHolder.toggleFlash();
                }
                break;
            case 2005:
                openShareWindow();
                break;
            case 2010:
                togglePay();
                break;
            case 2013:
                // The promote screen is opened by class name through RouteUtil.
                RouteUtil.forward(mContext, "com.pelvilor.main.activity.PromoteActivity");
                break;
            case 2014:
                openAdminList();
                break;
            case 2015:
                showExportDialog();
                break;
        }
    }

    private void openGameWindow() {
        // Nothing opens while the presenter is null.
        if (mGamePresenter != null) {
            GameDialogFragment fragment = new GameDialogFragment();
            fragment.setLifeCycleListener(this);
            fragment.setGamePresenter(mGamePresenter);
            fragment.show(getSupportFragmentManager(), "GameDialogFragment");
        }
    }

    /**
     * The room's admins, shut-up and black lists, over the room.
     */
    private void openAdminList() {
        // Created once with the live uid and then reused; each open adds it to the root again and
        // reloads its lists.
        if (mLiveAdminListViewHolder == null) {
            mLiveAdminListViewHolder = new LiveAdminListViewHolder(mContext, (ViewGroup) findViewById(R.id.root));
            mLiveAdminListViewHolder.setLiveUid(mLiveUid);
        }
        mLiveAdminListViewHolder.addToParent();
        mLiveAdminListViewHolder.loadData();
    }

    /**
     * The push address, for an encoder that pushes the live instead of this phone.
     */
    private void showExportDialog() {
        // Shows the push address with a confirm button that only closes the dialog.
        Dialog dialog = new Dialog(mContext, R.style.dialog);
        dialog.setContentView(R.layout.dialog_live_export);
        ((TextView) dialog.findViewById(R.id.push_url)).setText(mPushUrl);
        dialog.findViewById(R.id.btn_confirm).setOnClickListener(new LiveAnchorExportDialogClickListener(dialog));
        dialog.show();
    }

    static void onExportDialogConfirmClick(Dialog dialog, View view) {
        // The clicked view is unused; confirming only closes the dialog.
        dialog.dismiss();
    }

    // ---- paid room ----

    /**
     * A charged room becomes free; a free one charges per minute, at a price asked for.
     */
    private void togglePay() {
        // mLiveType 0 means free and any other type counts as charged, so the prompt offers the
        // opposite of the current state.
        DialogUtil.showSimpleDialog(mContext, WordUtil.getString(mLiveType != 0 ? R.string.live_pay_to_free : R.string.live_free_to_pay),
                new LiveAnchorTogglePayConfirmListener(this));
    }

    static void onTogglePayConfirm(LiveAnchorActivity activity, Dialog dialog, String content) {
        // A charged room goes straight back to type 0 with an empty value. A free room first asks
        // for a number, and the entered fee is sent as type 3 by onTimeFeeConfirm.
        if (activity.mLiveType != 0) {
            activity.changeLiveType(0, "");
        } else {
            new DialogUtil.Builder(activity.mContext)
                    .setTitle(WordUtil.getString(R.string.live_set_time_fee))
                    .setContent(WordUtil.getString(R.string.live_set_fee_hint))
                    .setInput(InputType.TYPE_CLASS_NUMBER)
                    .setBackgroundDimEnabled(true)
                    .setClickCallback(new LiveAnchorTimeFeeConfirmListener(activity))
                    .build()
                    .show();
        }
    }

    static void onTimeFeeConfirm(LiveAnchorActivity activity, Dialog dialog, String content) {
        // The typed text goes to the server as the type value; the number input type limits it to
        // digits.
        activity.changeLiveType(3, content);
    }

    private void changeLiveType(int type, String typeVal) {
        // The server's answer, not the requested values, becomes the room's type. For example,
        // requesting type 3 with "5" and getting back type 3 and type_val 5 sets mLiveType to 3
        // and mLiveTypeVal to 5, then tells the room.
        LiveHttpUtil.changeLiveType(mStream, type, typeVal, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0 && info.length > 0) {
                    JSONObject obj = JSON.parseObject(info[0]);
                    mLiveType = obj.getIntValue("type");
                    mLiveTypeVal = obj.getIntValue("type_val");
                    mLiveBean.setType(mLiveType);
                    // The bean keeps the server's string form of the value, while the field holds
                    // the int.
                    mLiveBean.setTypeVal(obj.getString("type_val"));
                    if (mSocketClient != null) {
                        // the room's viewers charge by the new type from now on
                        mSocketClient.send(new SocketSendBean()
                                .param("_method_", "changeLive")
                                .param("action", 1)
                                .param("livetype", mLiveType)
                                .param("livetypeval", mLiveTypeVal));
                    }
                    ToastUtil.show(mLiveType == 0 ? R.string.live_room_free_now : R.string.live_room_pay_now);
                } else {
                    ToastUtil.show(msg);
                }
            }
        });
    }

    // ---- closing ----

    /**
     * The close button (and a voice room's): asks before the live ends.
     */
    public void closeLive() {
        // A voice room shows a one-item list whose end option is in red; a video room asks a
        // yes/no question. Both paths reach endLive.
        if (isVoiceChatRoom()) {
            Integer[][] items = new Integer[][]{
                    new Integer[]{R.string.live_end_live, ContextCompat.getColor(mContext, R.color.red)},
            };
            DialogUtil.showStringArrayDialog(mContext, items, new LiveAnchorCloseLiveItemClickListener(this));
        } else {
            DialogUtil.showSimpleDialog(mContext, WordUtil.getString(R.string.live_end_tip), new LiveAnchorCloseLiveConfirmListener(this));
        }
    }

    static void onCloseLiveItemClick(LiveAnchorActivity activity, String text, int tag) {
        // Only the end item's tag ends the live.
        if (tag == R.string.live_end_live) {
            activity.endLive();
        }
    }

    static void onCloseLiveConfirm(LiveAnchorActivity activity, Dialog dialog, String content) {
        activity.endLive();
    }

    /**
     * A message that only its button closes; it ends the live (the server closed the room, the
     * push failed...).
     */
    void showNotCancelableDialog(String content) {
        // Skipped while finishing or after the state is saved, because showing a fragment after
        // onSaveInstanceState throws.
        if (isFinishing() || getSupportFragmentManager().isStateSaved()) {
            return;
        }
        NotCancelableDialog dialog = new NotCancelableDialog();
        dialog.setContent(content);
        dialog.setActionListener(new LiveAnchorNotCancelableDialogListener(this));
        dialog.show(getSupportFragmentManager(), "NotCancelableDialog");
    }

    static void onNotCancelableDialogConfirm(LiveAnchorActivity activity, Context context, DialogFragment dialogFragment) {
        // Dismisses before ending. endLive ignores every call after the first, so a second such
        // dialog's confirm does nothing more.
        dialogFragment.dismiss();
        activity.endLive();
    }

    /**
     * Ends the live once: the server closes the room, the room hears of it, pushing and the chat
     * stop, and the end data shows.
     */
    public void endLive() {
        // mEnd is set before any other work, so repeated calls from the dialogs, the maintenance
        // callback or the back key stop here.
        if (mEnd) {
            return;
        }
        mEnd = true;
        // Before the room was created there is no server room to stop, so resources are freed and
        // the screen closes at once.
        if (!mStartLive) {
            release();
            finish();
            return;
        }
        if (mLoading == null) {
            mLoading = DialogUtil.loadingDialog(mContext);
        }
        mLoading.show();
        // Every outcome reaches showEnd. A failure code toasts the message and passes an empty
        // object, so each end figure reads 0.
        LiveHttpUtil.stopRoom(mStream, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                mLoading.dismiss();
                if (code == 0 && info.length > 0) {
                    showEnd(JSON.parseObject(info[0]));
                } else {
                    ToastUtil.show(msg);
                    showEnd(new JSONObject());
                }
            }

            @Override
            public void onError() {
                mLoading.dismiss();
                showEnd(new JSONObject());
            }
        });
    }

    private void showEnd(JSONObject end) {
        // The end notice is sent before release(), which disconnects and nulls the socket; after
        // that nothing could be sent.
        if (mSocketClient != null) {
            // 主播结束直播: the room's viewers see the live end
            mSocketClient.send(new SocketSendBean().param("_method_", "StartEndLive").param("action", 18));
        }
        release();
        if (mLiveRoomViewHolder != null) {
            mLiveRoomViewHolder.removeFromParent();
        }
        // The bottom bar hides, and the end panel shows the server's votes, length and nums
        // values.
        mAnchorBottom.setVisibility(View.GONE);
        ((TextView) findViewById(R.id.end_votes)).setText(valueOr(end.getString("votes")));
        ((TextView) findViewById(R.id.end_length)).setText(valueOr(end.getString("length")));
        ((TextView) findViewById(R.id.end_nums)).setText(valueOr(end.getString("nums")));
        mEndGroup.setVisibility(View.VISIBLE);
    }

    private static String valueOr(String value) {
        // A missing figure shows as "0": an empty end object gives 0, 0 and 0.
        return value == null ? "0" : value;
    }

    // ---- the room's messages ----

    /**
     * A user on a mic pushes: the anchor hears the user and mixes the stream into the room's.
     */
    @Override
    public void onVoiceRoomPushSuccess(String uid, String pullUrl, String userStream) {
        // The base handling runs first. The anchor then plays the user's stream and resets the mix
        // to the mic holder's current list of user streams.
        super.onVoiceRoomPushSuccess(uid, pullUrl, userStream);
        if (mLiveVoiceLinkMicViewHolder != null && mLiveVoicePushViewHolder != null) {
            mLiveVoiceLinkMicViewHolder.playAccStream(uid, pullUrl, userStream);
            mLiveVoicePushViewHolder.setMixStreams(mLiveVoiceLinkMicViewHolder.getUserStreams());
        }
    }

    @Override
    public void onVoiceRoomDownMic(String applyId, int isKick) {
        // The seat is read before the base handling runs; -1 when there is no mic holder. A
        // negative position skips stopping playback and remixing.
        int position = mLiveVoiceLinkMicViewHolder != null ? mLiveVoiceLinkMicViewHolder.getUserPosition(applyId) : -1;
        super.onVoiceRoomDownMic(applyId, isKick);
        if (position >= 0 && mLiveVoicePushViewHolder != null) {
            mLiveVoiceLinkMicViewHolder.stopPlay(position);
            mLiveVoicePushViewHolder.setMixStreams(mLiveVoiceLinkMicViewHolder.getUserStreams());
        }
    }

    /**
     * 超管关播
     */
    @Override
    public void onSuperCloseLive() {
        // The dialog's only button ends the live.
        showNotCancelableDialog(WordUtil.getString(R.string.live_super_close));
    }

    @Override
    public void onAnchorInvalid() {
        showNotCancelableDialog(WordUtil.getString(R.string.live_anchor_invalid));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume reach the room only while the live is on and not ending.
        if (mStartLive && !mEnd && mLiveRoomViewHolder != null) {
            mLiveRoomViewHolder.anchorPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mStartLive && !mEnd && mLiveRoomViewHolder != null) {
            mLiveRoomViewHolder.anchorResume();
        }
    }

    @Override
    public void onBackPressed() {
        // While live, the back key asks first, like the close button; otherwise it frees resources
        // and leaves.
        if (mStartLive && !mEnd) {
            closeLive();
        } else {
            release();
            super.onBackPressed();
        }
    }

    @Override
    protected void release() {
        // The socket is disconnected, released and nulled, so a second release() skips it.
        if (mSocketClient != null) {
            mSocketClient.disconnect();
            mSocketClient.release();
        }
        mSocketClient = null;
        LiveHttpUtil.cancel("createRoom");
        LiveHttpUtil.cancel("changeLiveType");
        LiveHttpUtil.cancel("checkLive");
        LiveHttpUtil.cancel("getLiveInfo");
        if (mLiveReadyViewHolder != null) {
            mLiveReadyViewHolder.release();
        }
        if (mLivePushViewHolder != null) {
            mLivePushViewHolder.release();
        }
        // The push holders are nulled after release, so switchCamera, the flash toggle and the
        // function dialog's flash option then see no video push.
        mLivePushViewHolder = null;
        if (mLiveVoicePushViewHolder != null) {
            mLiveVoicePushViewHolder.release();
        }
        mLiveVoicePushViewHolder = null;
        if (mLiveAdminListViewHolder != null) {
            mLiveAdminListViewHolder.release();
        }
        // The base release runs last, after this class's own holders.
        super.release();
    }

    @Override
    protected void onDestroy() {
        // Removes the listener that main() registered.
        EventUtil.getInstance().off("go_back_game_list", mGameEventListener);
        super.onDestroy();
    }
}
