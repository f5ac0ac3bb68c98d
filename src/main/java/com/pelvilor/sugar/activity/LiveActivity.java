/*
 * Base screen for a live room, shared by a viewer screen and an anchor screen. Subclasses read
 * their extras in getIntentParams before super.onCreate runs. main then registers this screen with
 * EventBus and EventUtil. Chat socket callbacks arrive here and are passed on to the room view
 * holder or to the link-mic, anchor link, PK or voice mic handlers, and each call first checks
 * that its target is not null, so a subclass can leave unused parts unset. A disconnect starts a
 * 10-second timer, which a later connect, the end of the live or release cancels. onDestroy
 * removes every listener that main added and then calls release, which shuts down the presenters
 * and the game worker.
 */
package com.pelvilor.sugar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.activity.AbsActivity;
import com.pelvilor.common.bean.LiveBean;
import com.pelvilor.common.bean.LiveChatBean;
import com.pelvilor.common.bean.UserBean;
import com.pelvilor.common.dialog.AbsDialogFragment;
import com.pelvilor.common.event.FollowEvent;
import com.pelvilor.common.event.VotesEvent;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.interfaces.EventListener;
import com.pelvilor.common.utils.EventUtil;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.RouteUtil;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.game.utils.GamePresenter;
import com.pelvilor.game.utils.GameRoomWorker;
import com.pelvilor.im.event.ImUnReadCountEvent;
import com.pelvilor.im.utils.ImMessageUtil;
import com.pelvilor.live.R;
import com.pelvilor.sugar.bean.GlobalGiftBean;
import com.pelvilor.sugar.bean.LiveBuyGuardMsgBean;
import com.pelvilor.sugar.bean.LiveDanMuBean;
import com.pelvilor.sugar.bean.LiveEnterRoomBean;
import com.pelvilor.sugar.bean.LiveGuardInfo;
import com.pelvilor.sugar.bean.LiveReceiveGiftBean;
import com.pelvilor.sugar.bean.LiveUserGiftBean;
import com.pelvilor.sugar.dialog.LiveGiftDialogFragment;
import com.pelvilor.sugar.dialog.LiveGuardBuyDialogFragment;
import com.pelvilor.sugar.dialog.LiveRecommendViewDialogFragment;
import com.pelvilor.sugar.dialog.LiveUserListDialogFragment;
import com.pelvilor.sugar.event.LiveRoomChangeEvent;
import com.pelvilor.sugar.presenter.LiveLinkMicAnchorPresenter;
import com.pelvilor.sugar.presenter.LiveLinkMicPkPresenter;
import com.pelvilor.sugar.presenter.LiveLinkMicPresenter;
import com.pelvilor.sugar.presenter.LiveRoomCheckLivePresenter;
import com.pelvilor.sugar.http.LiveHttpUtil;
import com.pelvilor.sugar.socket.SocketChatUtil;
import com.pelvilor.sugar.socket.SocketClient;
import com.pelvilor.sugar.socket.SocketMessageListener;
import com.pelvilor.sugar.socket.SocketVoiceRoomUtil;
import com.pelvilor.sugar.views.AbsLiveViewHolder;
import com.pelvilor.sugar.views.LiveEndViewHolder;
import com.pelvilor.sugar.views.LiveRoomViewHolder;
import com.pelvilor.sugar.views.LiveVoiceLinkMicViewHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * What the viewer's room screen (LiveAudienceActivity) and the anchor's (LiveAnchorActivity)
 * share: the room (uid, stream, type), its chat socket, whose messages land here, the room's
 * view holders and presenters, and the windows opened from the room.
 */
public abstract class LiveActivity extends AbsActivity implements SocketMessageListener, AbsDialogFragment.LifeCycleListener {

    /** How long the chat socket may stay disconnected before onChatSocketTimeOut. */
    private static final int SOCKET_TIME_OUT = 10000;

    /**
     * Root of the room's own views; a beauty_panel_change_visible event hides and shows it.
     */
    protected ViewGroup mContainer;
    protected LiveRoomViewHolder mLiveRoomViewHolder;
    protected AbsLiveViewHolder mLiveBottomViewHolder;
    protected LiveEndViewHolder mLiveEndViewHolder;
    protected LiveLinkMicPresenter mLiveLinkMicPresenter;
    protected LiveLinkMicAnchorPresenter mLiveLinkMicAnchorPresenter;
    protected LiveLinkMicPkPresenter mLiveLinkMicPkPresenter;
    protected LiveVoiceLinkMicViewHolder mLiveVoiceLinkMicViewHolder;
    /**
     * closeGame and release check this for null, so rooms without games can leave it unset.
     */
    protected GamePresenter mGamePresenter;
    /** The room's game as it runs beside the room: the game button's clock, the bets of others. */
    protected GameRoomWorker mGameRoomWorker;
    /**
     * Passed to SocketChatUtil and SocketVoiceRoomUtil for outgoing messages; release sets it to
     * null, and any later send then passes null.
     */
    protected SocketClient mSocketClient;
    protected LiveBean mLiveBean;
    /**
     * Empty means no anchor is known: the gift window will not open, and follow events are
     * ignored.
     */
    protected String mLiveUid;
    protected String mStream;
    /** 0 free, 1 password, 2 a charge per entry, 3 a charge per minute. */
    protected int mLiveType;
    /** The price of a paid room. */
    protected int mLiveTypeVal;
    protected int mLiveSDK;
    protected boolean mVoiceChatRoom;
    protected LiveGuardInfo mLiveGuardInfo;
    protected String chatServer;
    /** What the user is in the room's chat (40 an admin). */
    protected int mSocketUserType;
    /** The levels a user needs to chat and to send danmu, and a danmu's price. */
    protected int mChatLevel;
    protected int mDanMuLevel;
    protected String mDanmuPrice;
    /**
     * Stays "0" until the first ImUnReadCountEvent arrives; views created later can read the last
     * value through getImUnReadCount.
     */
    private String mImUnReadCount = "0";
    /**
     * Built while the activity is being created on the main thread, so the timeout runs on the
     * main looper.
     */
    private final Handler mSocketTimeOutHandler = new Handler();
    /**
     * A single bound Runnable instance, so removeCallbacks can match the instance that postDelayed
     * queued.
     */
    private final Runnable mSocketTimeOut = this::onChatSocketTimeOut;

    /** A game's page sent the user to the money tab of the main screen: the room is left. */
    private final EventListener mGoToMoneyListener = new LiveActivityGoToMoneyEventListener(this);
    /** A room that must be paid closes its game. */
    private final EventListener mNeedPayListener = new LiveActivityNeedPayEventListener(this);
    /**
     * A network error reported for the socket takes the same path as a disconnect that has timed
     * out.
     */
    private final EventListener mSocketErrorListener = new LiveActivitySocketErrorEventListener(this);
    /** The anchor's beauty panel covers the room's own views while it is open. */
    private final EventListener mBeautyPanelListener = new LiveActivityBeautyPanelEventListener(this);
    /**
     * Not final because main creates it; onDestroy checks it for null in case main never ran.
     */
    private EventListener mForwardAnchorListener;

    /**
     * These static bridges are called by the listener classes above; the args they pass are
     * ignored here.
     */
    static void onGoToMoney(LiveActivity activity, Object[] args) {
        activity.onBackPressed();
    }

    static void onNeedPay(LiveActivity activity, Object[] args) {
        activity.closeGame();
    }

    /**
     * Calls the timeout at once, without waiting for the 10-second timer.
     */
    static void onSocketNetworkError(LiveActivity activity, Object[] args) {
        activity.onChatSocketTimeOut();
    }

    static void onBeautyPanelVisibleChange(LiveActivity activity, Object[] args) {
        // Acts only when the first argument is a Boolean; any other payload leaves the container
        // as it is.
        if (activity.mContainer != null && args != null && args.length > 0 && args[0] instanceof Boolean) {
            // true hides the container with INVISIBLE, which keeps its layout space; false shows
            // it again.
            activity.mContainer.setVisibility((Boolean) args[0] ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * The user goes on to broadcast: the room being watched is left.
     */
    static void onForwardAnchorLive(LiveActivity activity, Object[] args) {
        // Ends only this screen; release runs through onDestroy.
        activity.finish();
    }

    /**
     * The game button of the room opens the room's games.
     */
    static void onRunGameClick(LiveActivity activity, View view) {
        // Neither the activity nor the view is used; the game list is opened by whoever listens
        // for go_back_game_list.
        EventUtil.getInstance().emit("go_back_game_list");
    }

    /**
     * A recommended room is checked (live, password, paid, watch time) before the screen switches
     * to it.
     */
    static void onRecommendRoomClick(LiveActivity activity, LiveBean bean, int position) {
        // The check's callback posts a LiveRoomChangeEvent with the bean, type and price; liveSdk
        // and voice are dropped, so a subscriber of that event switches rooms from those three
        // values alone.
        new LiveRoomCheckLivePresenter(activity, (liveBean, liveType, liveTypeVal, liveSdk, voice) ->
                EventBus.getDefault().post(new LiveRoomChangeEvent(liveBean, liveType, liveTypeVal))
        ).checkLive(bean);
    }

    /**
     * Reads the extras; runs before the layout is chosen.
     */
    protected abstract void getIntentParams();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Must stay before super.onCreate: otherwise fields such as mLiveUid and mLiveType would
        // still be unset while the base class sets up the layout.
        getIntentParams();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void main() {
        // Every listener added below has a matching off call in onDestroy that uses the same
        // instance.
        super.main();
        EventBus.getDefault().register(this);
        EventUtil.getInstance().on("go_to_main_fiat_money", mGoToMoneyListener);
        EventUtil.getInstance().on("need_pay", mNeedPayListener);
        EventUtil.getInstance().on("socket_network_error", mSocketErrorListener);
        EventUtil.getInstance().on("beauty_panel_change_visible", mBeautyPanelListener);
        mForwardAnchorListener = new LiveActivityMainEventListener(this);
        EventUtil.getInstance().on("forward_anchor_live", mForwardAnchorListener);
        // Called after the EventBus registration above, so an ImUnReadCountEvent produced by this
        // refresh can reach onImUnReadCountEvent.
        ImMessageUtil.getInstance().refreshUnReadCount();
    }

    /**
     * The room page's game button opens the games.
     */
    protected void initBySecondPage() {
        // Call after the room holder is built; before that, the game button gets no listener.
        if (mLiveRoomViewHolder != null) {
            mLiveRoomViewHolder.setRunGameListener(new LiveActivitySecondPageClickListener(this));
        }
    }

    public boolean isVoiceChatRoom() {
        return mVoiceChatRoom;
    }

    public String getImUnReadCount() {
        return mImUnReadCount;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImUnReadCountEvent(ImUnReadCountEvent e) {
        // Stored even when no bottom holder exists, so a holder created later can still read the
        // count.
        mImUnReadCount = e.getUnReadCount();
        if (mLiveBottomViewHolder != null) {
            mLiveBottomViewHolder.setUnReadCount(mImUnReadCount);
        }
    }

    /** The anchor's total after a gift of the user's own (SocketClient posts it). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVotesEvent(VotesEvent e) {
        if (mLiveRoomViewHolder != null) {
            mLiveRoomViewHolder.setVotes(e.getVotesTotal());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(FollowEvent e) {
        // Only follows of this room's anchor are applied; when no anchor uid is set, every event
        // is ignored.
        if (!TextUtils.isEmpty(mLiveUid) && mLiveUid.equals(e.getToUid()) && mLiveRoomViewHolder != null) {
            mLiveRoomViewHolder.setAttention(e.getIsAttention());
        }
    }

    /**
     * False keeps the screen when back is pressed.
     */
    protected boolean canBackPressed() {
        // Subclasses override this to keep the screen open, for example while something must
        // finish first.
        return true;
    }

    public boolean isLinkMic() {
        // false when this screen has no link-mic presenter.
        return mLiveLinkMicPresenter != null && mLiveLinkMicPresenter.isLinkMic();
    }

    public boolean isLinkMicAnchor() {
        return mLiveLinkMicAnchorPresenter != null && mLiveLinkMicAnchorPresenter.isLinkMic();
    }

    /**
     * Shows the room's game (gameAction, 0 for none) on its game button and runs it beside the
     * room.
     */
    protected void setRoomGame(int gameAction) {
        if (mLiveRoomViewHolder != null) {
            mLiveRoomViewHolder.setGame(gameAction);
        }
        // Example: setRoomGame(3) creates the worker once, updates it and runs it; a later
        // setRoomGame(0) stops it but keeps the instance, which the next positive action reuses.
        // Negative values take the same path as 0.
        if (gameAction > 0) {
            if (mGameRoomWorker == null) {
                mGameRoomWorker = new GameRoomWorker();
            }
            mGameRoomWorker.updateGame(gameAction);
            mGameRoomWorker.run();
        } else if (mGameRoomWorker != null) {
            mGameRoomWorker.stop();
        }
    }

    public void closeGame() {
        if (mGamePresenter != null) {
            mGamePresenter.closeGame();
        }
    }

    /**
     * The background of an anchors' PK behind the two pictures.
     */
    public void setPkBgVisible(boolean visible) {
        // pk_bg may be missing from a subclass layout, in which case findViewById returns null and
        // nothing happens.
        View pkBg = findViewById(R.id.pk_bg);
        if (pkBg != null) {
            pkBg.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    // ---- the windows of the room ----

    private Bundle roomArguments() {
        // A new Bundle for each window, so one dialog's arguments never share state with
        // another's.
        Bundle bundle = new Bundle();
        bundle.putString("liveUid", mLiveUid);
        bundle.putString("stream", mStream);
        return bundle;
    }

    public void openGiftWindow() {
        // Without an anchor uid the gift window would have no receiver, so it is not opened; the
        // other windows skip this check.
        if (TextUtils.isEmpty(mLiveUid)) {
            return;
        }
        LiveGiftDialogFragment fragment = new LiveGiftDialogFragment();
        // The callbacks are empty here; subclasses can override onDialogFragmentShow and
        // onDialogFragmentHide.
        fragment.setLifeCycleListener(this);
        fragment.setArguments(roomArguments());
        fragment.show(getSupportFragmentManager(), "LiveGiftDialogFragment");
    }

    public void openGuardListWindow() {
        LiveGuardBuyDialogFragment fragment = new LiveGuardBuyDialogFragment();
        fragment.setLifeCycleListener(this);
        fragment.setArguments(roomArguments());
        fragment.show(getSupportFragmentManager(), "LiveGuardBuyDialogFragment");
    }

    public void openUserListWindow() {
        LiveUserListDialogFragment fragment = new LiveUserListDialogFragment();
        fragment.setLifeCycleListener(this);
        fragment.setArguments(roomArguments());
        fragment.show(getSupportFragmentManager(), "LiveUserListDialogFragment");
    }

    public void openContributeWindow() {
        // The contribution list is a separate activity, given the anchor as toUid.
        Intent intent = new Intent(mContext, LiveContributeActivity.class);
        intent.putExtra("toUid", mLiveUid);
        startActivity(intent);
    }

    public void openShareWindow() {
        // The target is named by its class name string, so renaming that class breaks this route
        // without any compile error.
        RouteUtil.forward(mContext, "com.pelvilor.main.activity.PromoteActivity");
    }

    /**
     * Other rooms to go to, the current one left out.
     */
    public void openRecommendViewDialog() {
        LiveRecommendViewDialogFragment fragment = new LiveRecommendViewDialogFragment();
        fragment.setLifeCycleListener(this);
        Bundle bundle = new Bundle();
        // Only the stream is passed; the dialog uses it to leave the current room out of the list.
        bundle.putString("stream", mStream);
        fragment.setArguments(bundle);
        // A tapped item reaches onRecommendRoomClick, which checks the room before the switch.
        fragment.SetOnClickItemCallback(new LiveActivityRecommendItemClickListener(this));
        fragment.show(getSupportFragmentManager(), "LiveRecommendViewDialogFragment");
    }

    @Override
    public void onDialogFragmentShow(AbsDialogFragment fragment) {
    }

    @Override
    public void onDialogFragmentHide(AbsDialogFragment fragment) {
    }

    // ---- what the room sends over its chat socket ----

    public void sendSystemMessage(String content) {
        // After release, mSocketClient is null and is passed on as null.
        SocketChatUtil.sendSystemMessage(mSocketClient, content);
    }

    /**
     * votes: what was paid; isFirst 1 for a room's first charge.
     */
    public void sendUpdateVotesMessage(int votes, int isFirst) {
        SocketChatUtil.sendUpdateVotesMessage(mSocketClient, votes, isFirst);
    }

    // ---- what arrives over the chat socket ----

    @Override
    public void onConnect(boolean connected) {
        // Cancels the pending timeout whether connected is true or false.
        mSocketTimeOutHandler.removeCallbacks(mSocketTimeOut);
    }

    @Override
    public void onDisConnect() {
        // Removing the timeout before posting it keeps only one pending. Example: disconnects at 0
        // s and 4 s make it fire at 14 s, not at 10 s.
        mSocketTimeOutHandler.removeCallbacks(mSocketTimeOut);
        mSocketTimeOutHandler.postDelayed(mSocketTimeOut, SOCKET_TIME_OUT);
    }

    /**
     * The chat socket stayed away too long.
     */
    protected void onChatSocketTimeOut() {
        // The base class only logs; subclasses override this to react.
        L.e(mTag, "chat socket timed out");
    }

    @Override
    public void onSuperCloseLive() {
        // A close by the site and an invalid anchor both end the room the same way.
        onLiveEnd();
    }

    @Override
    public void onAnchorInvalid() {
        onLiveEnd();
    }

    @Override
    public void onLiveEnd() {
        // Cancels the timer so that a room that has ended does not later report a socket timeout.
        mSocketTimeOutHandler.removeCallbacks(mSocketTimeOut);
        closeGame();
    }

    @Override
    public void onKick(String touid) {
    }

    @Override
    public void onShutUp(String touid, String content) {
    }

    @Override
    public void onChat(LiveChatBean bean) {
        if (mLiveRoomViewHolder != null) {
            // Socket messages that arrive before the room holder exists or after it is gone are
            // dropped.
            mLiveRoomViewHolder.insertChat(bean);
        }
    }

    @Override
    public void onEnterRoom(LiveEnterRoomBean bean) {
        if (mLiveRoomViewHolder != null) {
            // The user is added to the list first, then the chat line, then the holder's own
            // entrance handling.
            mLiveRoomViewHolder.insertUser(bean.getUserBean());
            mLiveRoomViewHolder.insertChat(bean.getLiveChatBean());
            mLiveRoomViewHolder.onEnterRoom(bean);
        }
    }

    @Override
    public void onLeaveRoom(UserBean bean) {
        if (mLiveRoomViewHolder != null) {
            // Only the id is used to find the user to remove.
            mLiveRoomViewHolder.removeUser(bean.getId());
        }
    }

    @Override
    public void addFakeFans(List<LiveUserGiftBean> list) {
        if (mLiveRoomViewHolder != null) {
            // These fans are added to the user list like real entrants.
            mLiveRoomViewHolder.insertUser(list);
        }
    }

    @Override
    public void onLight() {
        if (mLiveRoomViewHolder != null) {
            mLiveRoomViewHolder.playLightAnim();
        }
    }

    @Override
    public void onSendGift(LiveReceiveGiftBean bean, LiveChatBean chatBean) {
        if (mLiveRoomViewHolder != null) {
            // The chat line is written before the gift animation starts.
            mLiveRoomViewHolder.insertChat(chatBean);
            mLiveRoomViewHolder.showGiftMessage(bean);
        }
    }

    @Override
    public void onSendGiftPk(long leftGift, long rightGift) {
        if (mLiveLinkMicPkPresenter != null) {
            // Both gift totals move the PK progress bar; with no PK presenter the totals are
            // dropped.
            mLiveLinkMicPkPresenter.onPkProgressChanged(leftGift, rightGift);
        }
    }

    @Override
    public void onSendDanMu(LiveDanMuBean bean) {
        if (mLiveRoomViewHolder != null) {
            mLiveRoomViewHolder.showDanmu(bean);
        }
    }

    @Override
    public void onGlobalGift(GlobalGiftBean bean) {
        if (mLiveRoomViewHolder != null) {
            mLiveRoomViewHolder.onGlobalGift(bean);
        }
    }

    /**
     * The anchor changed the room's type (livetype) or price (livetypeval) while live.
     */
    @Override
    public void onChangeRoom(int liveType, int liveTypeVal) {
        // Stored so that later reads of mLiveType and mLiveTypeVal see the new terms, and the room
        // holder is updated as well.
        mLiveType = liveType;
        mLiveTypeVal = liveTypeVal;
        if (mLiveRoomViewHolder != null) {
            mLiveRoomViewHolder.setChangeRoom(liveType, liveTypeVal);
        }
    }

    /**
     * Another viewer paid the room: the anchor's votes grow by it.
     */
    @Override
    public void onUpdateVotes(String uid, String addVotes, int first) {
        // Payments carrying the user's own uid are not added here; addVotes is passed on as a
        // string.
        if (!CommonAppConfig.getInstance().getUid().equals(uid) && mLiveRoomViewHolder != null) {
            mLiveRoomViewHolder.updateVotes(addVotes);
        }
    }

    /**
     * action 1 makes touid an admin of the room, 0 takes it back.
     */
    @Override
    public void onSetAdmin(String touid, int action) {
        if (!TextUtils.isEmpty(touid) && touid.equals(CommonAppConfig.getInstance().getUid())) {
            // Only the current user's own role changes. Example: action 1 gives 40; action 0, or
            // any other value, gives 30.
            mSocketUserType = action == 1 ? 40 : 30;
        }
    }

    @Override
    public void onBuyGuard(LiveBuyGuardMsgBean bean) {
        // The guard count changes for any buyer, but my guard type changes only when the buyer is
        // the current user.
        if (mLiveGuardInfo != null) {
            mLiveGuardInfo.setGuardNum(bean.getGuardNum());
            if (CommonAppConfig.getInstance().getUid().equals(bean.getUid())) {
                mLiveGuardInfo.setMyGuardType(bean.getGuardType());
            }
        }
        if (mLiveRoomViewHolder != null) {
            // The holder is told even when mLiveGuardInfo is null.
            mLiveRoomViewHolder.onGuardInfoChanged(bean);
        }
    }

    // link mic between a viewer and the anchor

    @Override
    public void onAudienceApplyLinkMic(UserBean u) {
        // The link-mic callbacks below pass straight to the presenter; a screen without a link-mic
        // presenter ignores them.
        if (mLiveLinkMicPresenter != null) {
            mLiveLinkMicPresenter.onAudienceApplyLinkMic(u);
        }
    }

    @Override
    public void onAnchorAcceptLinkMic() {
        if (mLiveLinkMicPresenter != null) {
            mLiveLinkMicPresenter.onAnchorAcceptLinkMic();
        }
    }

    @Override
    public void onAnchorRefuseLinkMic() {
        if (mLiveLinkMicPresenter != null) {
            mLiveLinkMicPresenter.onAnchorRefuseLinkMic();
        }
    }

    @Override
    public void onAudienceSendLinkMicUrl(String uid, String uname, String playUrl) {
        if (mLiveLinkMicPresenter != null) {
            mLiveLinkMicPresenter.onAudienceSendLinkMicUrl(uid, uname, playUrl);
        }
    }

    @Override
    public void onAudienceCloseLinkMic(String uid, String uname) {
        if (mLiveLinkMicPresenter != null) {
            mLiveLinkMicPresenter.onAudienceCloseLinkMic(uid, uname);
        }
    }

    @Override
    public void onAnchorCloseLinkMic(String touid, String uname) {
        if (mLiveLinkMicPresenter != null) {
            mLiveLinkMicPresenter.onAnchorCloseLinkMic(touid, uname);
        }
    }

    @Override
    public void onAnchorBusy() {
        if (mLiveLinkMicPresenter != null) {
            mLiveLinkMicPresenter.onAnchorBusy();
        }
    }

    @Override
    public void onAnchorNotResponse() {
        if (mLiveLinkMicPresenter != null) {
            mLiveLinkMicPresenter.onAnchorNotResponse();
        }
    }

    @Override
    public void onAudienceLinkMicExitRoom(String touid) {
        if (mLiveLinkMicPresenter != null) {
            mLiveLinkMicPresenter.onAudienceLinkMicExitRoom(touid);
        }
    }

    // link mic between two anchors

    @Override
    public void onLinkMicAnchorApply(UserBean u, String stream) {
        // Anchor link callbacks go to the anchor link presenter when one exists.
        if (mLiveLinkMicAnchorPresenter != null) {
            mLiveLinkMicAnchorPresenter.onLinkMicAnchorApply(u, stream);
        }
    }

    @Override
    public void onLinkMicAnchorRefuse() {
        if (mLiveLinkMicAnchorPresenter != null) {
            mLiveLinkMicAnchorPresenter.onLinkMicAnchorRefuse();
        }
    }

    @Override
    public void onLinkMicAnchorPlayUrl(String pkUid, String pkPull) {
        if (mLiveLinkMicAnchorPresenter != null) {
            mLiveLinkMicAnchorPresenter.onLinkMicAnchorPlayUrl(pkUid, pkPull);
        }
    }

    @Override
    public void onLinkMicAnchorClose() {
        if (mLiveLinkMicAnchorPresenter != null) {
            mLiveLinkMicAnchorPresenter.onLinkMicAnchorClose();
        }
        // The PK background is hidden even when no anchor link presenter exists.
        setPkBgVisible(false);
    }

    @Override
    public void onLinkMicAnchorBusy() {
        if (mLiveLinkMicAnchorPresenter != null) {
            mLiveLinkMicAnchorPresenter.onLinkMicAnchorBusy();
        }
    }

    @Override
    public void onLinkMicAnchorNotResponse() {
        if (mLiveLinkMicAnchorPresenter != null) {
            mLiveLinkMicAnchorPresenter.onLinkMicAnchorNotResponse();
        }
    }

    @Override
    public void onlinkMicPlayGaming() {
        if (mLiveLinkMicAnchorPresenter != null) {
            mLiveLinkMicAnchorPresenter.onlinkMicPlayGaming();
        }
    }

    // PK between two anchors

    @Override
    public void onLinkMicPkApply(UserBean u, String stream) {
        // PK callbacks go to the PK presenter when one exists; screens without one drop them.
        if (mLiveLinkMicPkPresenter != null) {
            mLiveLinkMicPkPresenter.onLinkMicPkApply(u, stream);
        }
    }

    @Override
    public void onLinkMicPkRefuse() {
        if (mLiveLinkMicPkPresenter != null) {
            mLiveLinkMicPkPresenter.onLinkMicPkRefuse();
        }
    }

    @Override
    public void onLinkMicPkStart(String pkUid) {
        if (mLiveLinkMicPkPresenter != null) {
            mLiveLinkMicPkPresenter.onLinkMicPkStart(pkUid);
        }
    }

    @Override
    public void onLinkMicPkClose() {
        if (mLiveLinkMicPkPresenter != null) {
            mLiveLinkMicPkPresenter.onLinkMicPkClose();
        }
    }

    @Override
    public void onLinkMicPkBusy() {
        if (mLiveLinkMicPkPresenter != null) {
            mLiveLinkMicPkPresenter.onLinkMicPkBusy();
        }
    }

    @Override
    public void onLinkMicPkNotResponse() {
        if (mLiveLinkMicPkPresenter != null) {
            mLiveLinkMicPkPresenter.onLinkMicPkNotResponse();
        }
    }

    @Override
    public void onLinkMicPkEnd(String winUid) {
        if (mLiveLinkMicPkPresenter != null) {
            mLiveLinkMicPkPresenter.onLinkMicPkEnd(winUid);
        }
    }

    // voice rooms

    /**
     * Asks the room's admins for a seat on the mic.
     */
    protected void voiceApplyUpMic() {
        // The server request comes first; the socket message follows only if the server accepts.
        LiveHttpUtil.applyVoiceLiveMic(mStream, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    // Only code 0 tells the admins over the socket.
                    SocketVoiceRoomUtil.applyMicUp(mSocketClient);
                }
                // The server's message is shown whether the request succeeded or failed.
                ToastUtil.show(msg);
            }
        });
    }

    @Override
    public void onVoiceRoomApplyUpMic() {
        if (mLiveVoiceLinkMicViewHolder != null) {
            mLiveVoiceLinkMicViewHolder.onApplyUpMic();
        }
    }

    /**
     * isAgree: the seat the user got (0 or more), or below 0 when refused.
     */
    @Override
    public void onVoiceRoomHandleApply(String applyId, String adminName, String micPosition, int isAgree) {
        // Refusals (below 0) are not passed on. Example: isAgree 2 puts the user on seat 2.
        if (isAgree >= 0 && mLiveVoiceLinkMicViewHolder != null) {
            mLiveVoiceLinkMicViewHolder.onUserUpMic(applyId, adminName, micPosition, isAgree);
        }
    }

    @Override
    public void onVoiceRoomDownMic(String applyId, int isKick) {
        if (mLiveVoiceLinkMicViewHolder != null) {
            // isKick is not passed on, so a kick and a voluntary step-down are handled alike.
            mLiveVoiceLinkMicViewHolder.onUserDownMic(applyId);
        }
    }

    /**
     * The mic at position of the user invitId: stream 1 opened, -1 closed.
     */
    @Override
    public void onControlMicPosition(String invitId, int position, int stream) {
        if (mLiveVoiceLinkMicViewHolder != null) {
            // position is not passed; the holder finds the mic from invitId.
            mLiveVoiceLinkMicViewHolder.onControlMicPosition(invitId, stream);
        }
    }

    @Override
    public void onVoiceRoomPushSuccess(String uid, String pullUrl, String userStream) {
    }

    @Override
    public void onVoiceRoomFace(String uid, int face) {
        if (mLiveVoiceLinkMicViewHolder != null) {
            // Face events are ignored in rooms without a voice mic holder.
            mLiveVoiceLinkMicViewHolder.onVoiceRoomFace(uid, face);
        }
    }

    // ---- leaving ----

    /**
     * Ends what the room runs; the screen itself may stay (the end screen).
     */
    protected void release() {
        // Passing null clears every pending callback on this handler, including the socket
        // timeout.
        mSocketTimeOutHandler.removeCallbacksAndMessages(null);
        // Any send after this point passes a null client.
        mSocketClient = null;
        if (mLiveRoomViewHolder != null) {
            mLiveRoomViewHolder.release();
        }
        if (mLiveLinkMicPresenter != null) {
            mLiveLinkMicPresenter.release();
        }
        if (mLiveLinkMicAnchorPresenter != null) {
            mLiveLinkMicAnchorPresenter.release();
        }
        if (mLiveLinkMicPkPresenter != null) {
            mLiveLinkMicPkPresenter.release();
        }
        if (mGamePresenter != null) {
            // the room's game panel closes first, while it still has the room to close in
            closeGame();
            // Released only after closeGame, in line with the comment above.
            mGamePresenter.release();
        }
        if (mGameRoomWorker != null) {
            // The worker is stopped but kept; release does not set it to null.
            mGameRoomWorker.stop();
        }
    }

    @Override
    protected void onDestroy() {
        // Each off call removes the same final instance that main added, so the match is exact.
        EventUtil.getInstance().off("go_to_main_fiat_money", mGoToMoneyListener);
        EventUtil.getInstance().off("need_pay", mNeedPayListener);
        EventUtil.getInstance().off("socket_network_error", mSocketErrorListener);
        EventUtil.getInstance().off("beauty_panel_change_visible", mBeautyPanelListener);
        if (mForwardAnchorListener != null) {
            EventUtil.getInstance().off("forward_anchor_live", mForwardAnchorListener);
        }
        // Unregistered before release, so no EventBus event reaches views that are being torn
        // down.
        EventBus.getDefault().unregister(this);
        // release runs before super.onDestroy, while the activity's views still exist.
        release();
        super.onDestroy();
    }
}
