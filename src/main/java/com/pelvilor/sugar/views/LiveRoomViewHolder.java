/*
 * Drives the overlay of a live-stream room for both anchor and audience activities: header info
 * (avatar, name, level frames, votes, guard count, viewer list), the chat list, gift, danmu, entry
 * and light animations, announcements, a game countdown and paid-room billing. Hosting activities
 * push data in through the public setters and insert/remove methods, while four EventUtil
 * listeners registered in init feed announcements and game events. One LiveRoomHandler queues the
 * timed work: viewer-list refresh, per-minute charging, the preview countdown and the anchor's
 * light, live-check and pause timers, most of them aligned to whole seconds by getNextTime. Paid
 * rooms go through setChangeRoom or initRoomTimer, a preview countdown, a first charge request and
 * then a repeating timeCharge. clearData empties the view between rooms, release stops the handler
 * and presenters, and onDestroy unregisters the listeners and cancels the timers.
 */
package com.pelvilor.sugar.views;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.CommonAppContext;
import com.pelvilor.common.activity.AbsActivity;
import com.pelvilor.common.bean.AnnouncementEventBean;
import com.pelvilor.common.bean.LevelBean;
import com.pelvilor.common.bean.LiveBean;
import com.pelvilor.common.bean.LiveChatBean;
import com.pelvilor.common.custom.AnnouncementView;
import com.pelvilor.common.glide.ImgLoader;
import com.pelvilor.common.http.CommonHttpUtil;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.interfaces.CommonCallback;
import com.pelvilor.common.interfaces.EventListener;
import com.pelvilor.common.utils.AppLanguageUtils;
import com.pelvilor.common.utils.CurrencyUtil;
import com.pelvilor.common.utils.DialogUtil;
import com.pelvilor.common.utils.DpUtil;
import com.pelvilor.common.utils.EventUtil;
import com.pelvilor.common.utils.FloatWindowHelper;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.ScreenDimenUtil;
import com.pelvilor.common.utils.SpUtil;
import com.pelvilor.common.utils.StringUtil;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.common.utils.WatchTimeUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.common.views.AbsViewHolder;
import com.pelvilor.game.custom.GameReward;
import com.pelvilor.game.dialog.GameRewardDialogFragment;
import com.pelvilor.game.utils.GameDataUtil;
import com.pelvilor.live.R;
import com.pelvilor.sugar.activity.LiveActivity;
import com.pelvilor.sugar.activity.LiveAnchorActivity;
import com.pelvilor.sugar.activity.LiveAudienceActivity;
import com.pelvilor.sugar.adapter.LiveChatAdapter;
import com.pelvilor.sugar.adapter.LiveUserAdapter;
import com.pelvilor.sugar.bean.GlobalGiftBean;
import com.pelvilor.sugar.bean.LiveBuyGuardMsgBean;
import com.pelvilor.sugar.bean.LiveDanMuBean;
import com.pelvilor.sugar.bean.LiveEnterRoomBean;
import com.pelvilor.sugar.bean.LiveReceiveGiftBean;
import com.pelvilor.sugar.bean.LiveUserGiftBean;
import com.pelvilor.sugar.custom.LiveLightView;
import com.pelvilor.sugar.custom.TopGradual;
import com.pelvilor.sugar.dialog.LiveRoomCheckDialogFragment;
import com.pelvilor.sugar.dialog.LiveRoomCheckDialogFragment3;
import com.pelvilor.sugar.dialog.LiveUserDialogFragment;
import com.pelvilor.sugar.event.LiveRoomChangeEvent;
import com.pelvilor.sugar.http.LiveHttpUtil;
import com.pelvilor.sugar.presenter.LiveDanmuPresenter;
import com.pelvilor.sugar.presenter.LiveEnterRoomAnimPresenter;
import com.pelvilor.sugar.presenter.LiveGiftAnimPresenter;
import com.pelvilor.sugar.presenter.LiveLightAnimPresenter;
import com.pelvilor.sugar.presenter.LiveRoomCheckLivePresenter;
import com.opensource.svgaplayer.SVGAImageView;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.function.Consumer;

import pl.droidsonroids.gif.GifImageView;

/**
 * 直播间头部视图
 */
public class LiveRoomViewHolder extends AbsViewHolder implements View.OnClickListener, View.OnScrollChangeListener {

    /**
     * Root of the overlay; onKeyBoardChanged shifts it vertically, and for audience in non-voice
     * rooms it is also the tap target that sends a light.
     */
    private ViewGroup mRoot;
    private ImageView mAvatar;
    private ImageView mLevelAvatar;
    private ImageView mLevelAnchor;
    private TextView mName;
    private TextView mID;
    private View mBtnFollow;
    private TextView mVotes;
    private TextView mHistoryVotes;
    private TextView mGuardNum;
    private LinearLayout mRecommendBtn;
    private TextView mUserListBtn;
    /**
     * Shows the game countdown as mm:ss, formatted by updateTime from mCurrentTime.
     */
    private TextView mCountDownText;
    private TextView mRoomCost;
    private TextView mRoomTimer;
    /**
     * Only looked up for anchors in init, so it stays null on the audience side; the anchor
     * live-time handler checks it before writing.
     */
    private TextView mLiveTimeTextView;
    /**
     * Created lazily by setTitle, showGiftMessage or onGlobalGift, so it can be null until one of
     * them runs; release and clearData check for that.
     */
    private LiveGiftAnimPresenter mLiveGiftAnimPresenter;
    private LiveEnterRoomAnimPresenter mLiveEnterRoomAnimPresenter;
    private LiveLightAnimPresenter mLightAnimPresenter;
    private LiveDanmuPresenter mLiveDanmuPresenter;
    private AnnouncementView mAnnouncementView;
    private LiveUserAdapter mLiveUserAdapter;
    private LiveChatAdapter mLiveChatAdapter;
    /**
     * Countdown driven by game_state_update; each update cancels the previous timer before
     * starting a new one, so at most one of these runs at a time.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Seconds left in the game countdown, written by the game-state listener and its timer, and
     * read by updateTime.
     */
    int mCurrentTime;
    /**
     * Set to null by release; every start or schedule method checks it, so after release they do
     * nothing.
     */
    private LiveRoomHandler mLiveRoomHandler;
    protected int mUserListInterval;
    private String mLiveUid;
    private String mStream;
    /**
     * Keyboard-related offset in pixels from setOffsetY; onKeyBoardChanged treats 0 as "move the
     * whole keyboard height".
     */
    private int mOffsetY;
    /**
     * Milliseconds the anchor has been live as counted here, starting at 0 and growing by 1000 on
     * each tick of mAnchorTimeHandler.
     */
    private long mAnchorLiveTime;
    private Handler mAnchorTimeHandler;
    /**
     * One frame image URL per VIP level, level n stored at index n-1, filled by setLevelAvatar;
     * this same array instance is handed to LiveUserAdapter in init.
     */
    private String[] levelAvatar;
    /**
     * Number of VIP frame levels; init sets it to 3, and it sizes levelAvatar and bounds the keys
     * read in setLevelAvatar.
     */
    private int vipType;
    private int vipLevel;
    private HttpCallback mRefreshUserListCallback;
    private HttpCallback mRoomChargeCallback;
    private HttpCallback mTimeChargeCallback;
    /**
     * Values handled here: 0 shows no cost, 2 is charged once on entry and 3 is charged per
     * minute, as the branches in showPayDialog and the charge callbacks show.
     */
    private int mRoomType;  // 房间类型
    /**
     * Room cost kept as text; the charge callbacks run Integer.parseInt on it, so it must hold an
     * integer string whenever a charge succeeds.
     */
    private String mRoomTypeVal;
    /**
     * Paid minutes in a type-3 room: 1 right after the first payment, then +1 for each successful
     * minute charge; reset to 0 on room change or initRoomTimer.
     */
    private int mRoomPaidTimer;
    /**
     * Once true, later switches to a type-2 room through setChangeRoom only update the cost label
     * and skip the preview countdown.
     */
    private boolean mChargeRoomPast;    //计费房分钟计时到过
    /**
     * Set true by setChangeRoom and cleared only in init; showPayDialog uses it to pick
     * LiveRoomCheckDialogFragment3 for a type-3 room reached by a switch.
     */
    private boolean isChangedRoom;    //换房状态
    /**
     * Counted down once a second by previewCountdown and cut to 0 when it runs out.
     */
    private int mPreviewTimeLeft; //预览时间剩余
    private EventListener announcementListener;
    private EventListener mOnLookListener;
    /**
     * Set through setRunGameListener; the game button forwards its click here and does nothing
     * while this is null.
     */
    private View.OnClickListener gameListener = null;
    private ImageView mGameBtnIcon;
    private LinearLayout mGameBtn;
    private EventListener mGameStateListener;
    private EventListener mGameOpenAward;
    private GameReward mGameReward;
    private GameRewardDialogFragment mRewardDialog;
    /**
     * One-shot 5-second timer started by showRewardDialog; onTick does nothing, and onFinish
     * dismisses whichever dialog mRewardDialog holds at that moment. onDestroy cancels it.
     */
    private final CountDownTimer mCountDownRewardDialog = new CountDownTimer(5000, 5000) {
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            if (mRewardDialog != null) {
                mRewardDialog.dismiss();
            }
        }
    };
    /**
     * Click action for an on_look announcement: fetches the target room's info, runs it through
     * LiveRoomCheckLivePresenter and, when a bean comes back and
     * FloatWindowHelper.checkVoice(true) passes, clears the banner and posts LiveRoomChangeEvent
     * on EventBus so the switch happens elsewhere.
     */
    private final Consumer<String> announcementEvent = liveUid -> {
        LiveHttpUtil.getLiveInfo(liveUid, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // A nonzero code or an empty info array drops the click without any message.
                if (code != 0 || info.length <= 0) {
                    return;
                }
                LiveBean liveBean = JSON.parseObject(info[0], LiveBean.class);
                // The presenter reports the checked bean with type, type value, SDK and a float
                // flag; only the bean, type and type value go into the change event.
                new LiveRoomCheckLivePresenter(mContext, (bean, liveType, liveTypeVal, liveSdk, fromFloat) -> {
                    if (bean == null) {
                        return;
                    }
                    if (!FloatWindowHelper.checkVoice(true)) {
                        return;
                    }
                    hideAnnouncement();
                    EventBus.getDefault().post(new LiveRoomChangeEvent(bean, liveType, liveTypeVal));
                }).checkLive(liveBean);
            }
        });
    };
    /**
     * These three caller-supplied views are used only when LiveGiftAnimPresenter is built lazily.
     */
    private final GifImageView mGifImageView;
    private final SVGAImageView mSVGAImageView;
    private final ViewGroup mLiveGiftPrizePoolContainer;

    /**
     * Besides storing the animation views, pushes the top group below the status bar: its top
     * margin becomes the status bar height plus 5 dp.
     */
    public LiveRoomViewHolder(Context context, ViewGroup parentView, GifImageView svgaImageView, SVGAImageView svgImageView, ViewGroup liveGiftPrizePoolContainer) {
        super(context, parentView);

        mGifImageView = svgaImageView;
        mSVGAImageView = svgImageView;
        mLiveGiftPrizePoolContainer = liveGiftPrizePoolContainer;
        //状态栏高度
        View view1 = findViewById(R.id.group_1);
        ((ViewGroup.MarginLayoutParams) view1.getLayoutParams()).topMargin = ScreenDimenUtil.getInstance().getStatusBarHeight() + DpUtil.dp2px(5);
        // The margin was changed on the existing params object, so a layout pass is requested for
        // it to take effect.
        view1.requestLayout();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_room;
    }

    public ViewGroup getRootView() {
        return mRoot;
    }

    @Override
    public void init() {
        // Each view lookup below assumes the view_live_room layout; the billing fields are reset
        // so a holder starts out as a free room.
        mRoot = findViewById(R.id.root);
        mAvatar = findViewById(R.id.avatar);
        mLevelAvatar = findViewById(R.id.level_avatar);
        mLevelAnchor = findViewById(R.id.level_anchor);
        mName = findViewById(R.id.name);
        mID = findViewById(R.id.id_val);
        mBtnFollow = findViewById(R.id.btn_follow);
        TextView votesName = findViewById(R.id.votes_name);
        mVotes = findViewById(R.id.votes);
        mHistoryVotes = findViewById(R.id.history_votes);
        mGuardNum = findViewById(R.id.guard_num);
        mRecommendBtn = findViewById(R.id.btn_recommend);
        mUserListBtn = findViewById(R.id.btn_userlist);
        mCountDownText = findViewById(R.id.count_down);
        mRoomCost = findViewById(R.id.room_cost);
        // Cost label and timer stay hidden until a paid room is set up by initRoomTimer,
        // setChangeRoom or startPreviewCountdown.
        mRoomCost.setVisibility((View.GONE));
        mRoomTimer = findViewById(R.id.room_timer);
        mRoomTimer.setVisibility(View.GONE);
        mRoomType = 0;
        mRoomTypeVal = "";
        mPreviewTimeLeft = 0;
        mRoomPaidTimer = 0;
        mChargeRoomPast = false;
        isChangedRoom = false;

        // Three VIP frame levels; the array created here is shared with the user adapter and
        // filled later by setLevelAvatar.
        vipType = 3;
        levelAvatar = new String[vipType];
        RecyclerView user_recyclerView = findViewById(R.id.user_recyclerView);
        user_recyclerView.setHasFixedSize(true);
        user_recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mLiveUserAdapter = new LiveUserAdapter(mContext, levelAvatar);
        // Taps on a viewer avatar or on a chat line both open that user's card through
        // showUserDialog, which ignores empty ids.
        mLiveUserAdapter.setOnItemClickListener((bean, position) -> showUserDialog(bean.getId()));
        user_recyclerView.setAdapter(mLiveUserAdapter);
        RecyclerView chatRecyclerView = findViewById(R.id.chat_recyclerView);
        chatRecyclerView.setHasFixedSize(true);
        chatRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // TopGradual decorates the chat list; the chat list also reports scroll changes to
        // onScrollChange, which drives auto-scroll and the jump-to-bottom button.
        chatRecyclerView.addItemDecoration(new TopGradual());
        mLiveChatAdapter = new LiveChatAdapter(mContext);
        mLiveChatAdapter.setOnItemClickListener((bean, position) -> showUserDialog(bean.getId()));
        chatRecyclerView.setAdapter(mLiveChatAdapter);
        chatRecyclerView.setOnScrollChangeListener(this);
        votesName.setText(CommonAppConfig.getInstance().getCoinName());
        findViewById(R.id.btn_bottom).setOnClickListener(this);
        mGameReward = findViewById(R.id.Game_reward);
        mBtnFollow.setOnClickListener(this);
        mAvatar.setOnClickListener(this);
        findViewById(R.id.btn_votes).setOnClickListener(this);
        findViewById(R.id.btn_guard).setOnClickListener(this);
        mRecommendBtn.setOnClickListener(this);
        mUserListBtn.setOnClickListener(this);
        mAvatar.setImageDrawable(mContext.getDrawable(R.drawable.avatar_temp));
        // Audience in non-voice rooms get tap-to-light on the root; anchors instead get the
        // live-time label shown, which startAnchorLiveTime updates.
        if (mContext instanceof LiveAudienceActivity) {
            if (!((LiveActivity) mContext).isVoiceChatRoom()) {
                mRoot.setOnClickListener(this);
            }
        } else {
            mLiveTimeTextView = findViewById(R.id.live_time);
            mLiveTimeTextView.setVisibility(View.VISIBLE);
        }
        mLightAnimPresenter = new LiveLightAnimPresenter(mContext, mParentView);
        mLiveEnterRoomAnimPresenter = new LiveEnterRoomAnimPresenter(mContext, mContentView);
        mLiveRoomHandler = new LiveRoomHandler(this);
        // Viewer-list response: info[0] is JSON with a "userlist" array and a "nums" total; a
        // nonzero code or empty info leaves the list as it is.
        mRefreshUserListCallback = new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0 && info.length > 0) {
                    if (mLiveUserAdapter != null) {
                        JSONObject obj = JSON.parseObject(info[0]);
                        List<LiveUserGiftBean> list = JSON.parseArray(obj.getString("userlist"), LiveUserGiftBean.class);
                        setUserList(list);
                        setUserNumber(obj.getInteger("nums"));
                    }
                }
            }
        };

        //付费房间api返回
        mRoomChargeCallback = new HttpCallback() {
            // First payment result. Code 0 clears the stored need_pay flag, starts watch tracking,
            // hands the room type and cost to the activity, refreshes votes and lifts the block
            // screen; 1008 flags too few coins and shows the top-up dialog; any other code shows
            // the message and leaves the room.
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    SpUtil.getInstance().setBooleanValue("need_pay", false);
                    WatchTimeUtil.getInstance().watch(mLiveUid);
                    ((LiveAudienceActivity) mContext).roomChargeUpdate(mRoomType, Integer.parseInt(mRoomTypeVal));
                    ((LiveAudienceActivity) mContext).roomFirstChargeUpdateVotes();
                    ((LiveAudienceActivity) mContext).stopBlockScreen();
                    // Timer hidden after payment; only a timed room shows it again, now with the
                    // paid background.
                    mRoomTimer.setVisibility(View.INVISIBLE);

                    if (mRoomType == 3) {//计时房
                        mRoomTimer.setBackgroundResource(R.drawable.btn_s38);
                        mRoomTimer.setVisibility(View.VISIBLE);
                        // The first paid minute counts at once, so the label reads 1 right after
                        // paying; e.g. two later successful charges make it 3.
                        mRoomPaidTimer += 1;
                        mRoomTimer.setText(String.format(WordUtil.getString(R.string.watched_minutes), mRoomPaidTimer));
                        // First repeat is scheduled about a minute later at a whole-second
                        // boundary; requestTimeCharge then keeps rescheduling itself.
                        startRequestTimeCharge();
                    }
                } else if (code == 1008) {
                    ((LiveAudienceActivity) mContext).setCoinNotEnough(true);
                    showNotEnoughDialog();
                } else {
                    ((LiveAudienceActivity) mContext).onBackPressed();
                    ToastUtil.show(msg);
                }
            }
            // A network failure during payment also leaves the room.
            @Override
            public void onError() {
                super.onError();
                ((LiveAudienceActivity) mContext).onBackPressed();
            }
            @Override
            public Dialog createLoadingDialog() {
                return DialogUtil.loadingDialog(mContext);
            }
            // A loading dialog stays up while the payment request is in flight.
            @Override
            public boolean showLoadingDialog() {
                return true;
            }

        };
        //计时房时间计时api返回
        mTimeChargeCallback = new HttpCallback() {
            // Result of each per-minute charge, handled only for audience. Success updates the
            // activity and the minute label; failure stops further ticks, blocks the screen, then
            // shows the top-up dialog on 1008 or leaves the room with the message.
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (mContext instanceof LiveAudienceActivity) {
                    LiveAudienceActivity activity = (LiveAudienceActivity) mContext;
                    if (code == 0) {
                        activity.roomChargeUpdate(mRoomType, Integer.parseInt(mRoomTypeVal));
                        activity.roomChargeUpdateVotes();
                        if (mRoomType == 3) {
                            mRoomPaidTimer += 1;
                            mRoomTimer.setText(String.format(WordUtil.getString(R.string.watched_minutes), mRoomPaidTimer));
                        }
                    } else {
                        if (mLiveRoomHandler != null) {
                            mRoomTimer.setVisibility(View.INVISIBLE);
                            // requestTimeCharge queued the next tick before this response came
                            // back, so removing WHAT_TIME_CHARGE here is what ends the cycle.
                            mLiveRoomHandler.removeMessages(LiveRoomHandler.WHAT_TIME_CHARGE);
                        }
                        ((LiveAudienceActivity) mContext).blockScreen();
                        if (code == 1008) { //弹出提示框
                            activity.setCoinNotEnough(true);
                            showNotEnoughDialog();
                        } else {
                            ToastUtil.show(msg);
                            ((LiveAudienceActivity) mContext).onBackPressed();
                        }
                    }
                }
            }
            // A network failure on a minute charge leaves the room as well.
            @Override
            public void onError() {
                super.onError();
                ((LiveAudienceActivity) mContext).onBackPressed();
            }
        };
        // Voice chat rooms show a close button; onClick ends the live for an anchor or backs out
        // for audience.
        if (((LiveActivity) mContext).isVoiceChatRoom()) {
            View btnCloseVoice = findViewById(R.id.btn_close_voice);
            btnCloseVoice.setVisibility(View.VISIBLE);
            btnCloseVoice.setOnClickListener(this);
        }
        // urgent_announcement payload: args[0] is JSON keyed by the server language code; the
        // matching text is shown with an empty uid and duration 0, so it carries no click action.
        // Parse errors are only logged.
        announcementListener = args -> {
            if (args == null || args.length < 1) {
                return;
            }
            try {
                String language = AppLanguageUtils.getToServerLanguage();
                JSONObject json = JSON.parseObject(args[0].toString());
                String content = json.getString(language);
                showAnnouncement(content, "", 0);
            } catch (Exception ex) {
                L.e(ex.getMessage());
            }
        };
        // on_look payload: args[0] is JSON whose "content" field is itself a JSON string keyed by
        // language, and whose "uid" names the room a tap jumps to; it is shown with duration 8.
        mOnLookListener = args -> {
            if (args == null || args.length < 1) {
                return;
            }
            try {
                String language = AppLanguageUtils.getToServerLanguage();
                JSONObject obj = JSON.parseObject(args[0].toString());
                String content = JSON.parseObject(obj.getString("content")).getString(language);
                showAnnouncement(content, obj.getString("uid"), 8);
            } catch (Exception ex) {
                L.e(ex.getMessage());
            }
        };
        mGameBtnIcon = findViewById(R.id.game_icon);
        mGameBtn = findViewById(R.id.game_btn);
        mGameBtn.setOnClickListener(this);
        mGameBtn.setVisibility(View.GONE);
        // game_state_update payload: args[0] is a Double of seconds left and optional args[1] an
        // Integer text color, white by default; no args resets the display to 00:00. A payload of
        // another type throws ClassCastException, which is caught and logged.
        mGameStateListener = args -> {
            if (args != null && args.length > 0) {
                try {
                    Double currentSecond = (Double) args[0];
                    int textColor = Color.WHITE;
                    if (args.length > 1) {
                        textColor = (Integer) args[1];
                    }
                    mCurrentTime = currentSecond.intValue();
                    mCountDownText.setTextColor(textColor);
                    updateTime();

                    if (mCountDownTimer != null) {
                        mCountDownTimer.cancel();
                    }
                    // Ticks every 500 ms and truncates, e.g. 59 600 ms left gives mCurrentTime 59
                    // and the label 00:59; onFinish forces 00:00.
                    mCountDownTimer = new CountDownTimer(mCurrentTime * 1000, 500) {
                        @Override
                        public void onTick(long ms) {
                            mCurrentTime = (int) (ms / 1000d);
                            updateTime();
                        }
                        @Override
                        public void onFinish() {
                            mCurrentTime = 0;
                            updateTime();
                        }
                    };
                    mCountDownTimer.start();
                } catch (Exception ex) {
                    L.e(ex.getMessage());
                }
            } else {
                mCurrentTime = 0;
                updateTime();
            }
        };
        // on_game_open_award payload: args[0] is the gold amount as a double; zero or less is
        // ignored, otherwise it goes through CurrencyUtil and thousands formatting into the reward
        // dialog.
        mGameOpenAward = args -> {
            if (args == null || args.length == 0) {
                return;
            }
            try{
                double gold = (double) args[0];
                if(gold <= 0){
                    return;
                }
                showRewardDialog(WordUtil.getString(com.pelvilor.game.R.string.hhh_msg_congratulations),
                        StringUtil.toThousands(CurrencyUtil.getInstance().handleGold(gold)), true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        };
        // Registered only after all four listeners exist; onDestroy unregisters these same
        // instances, so the fields must keep the objects registered here.
        EventUtil.getInstance().on("urgent_announcement", announcementListener);
        EventUtil.getInstance().on("on_look", mOnLookListener);
        EventUtil.getInstance().on("game_state_update", mGameStateListener);
        EventUtil.getInstance().on("on_game_open_award", mGameOpenAward);
        // Looked up after the listeners are registered; showAnnouncement and hideAnnouncement
        // check it for null.
        mAnnouncementView = findViewById(R.id.announcement_view);
    }
    /**
     * Does nothing while the current reward dialog is still in the fragment manager; otherwise
     * shows a new one, passes showX as "auto_dismiss" and starts the 5-second dismiss timer.
     */
    protected void showRewardDialog(String title, String txt, boolean showX) {
        FragmentManager fragmentManager = ((AbsActivity) mContext).getSupportFragmentManager();
        if (mRewardDialog != null && fragmentManager.getFragments().contains(mRewardDialog)) {
            return;
        }

        mRewardDialog = new GameRewardDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("content", txt);
        bundle.putBoolean("auto_dismiss", showX);
        mRewardDialog.setArguments(bundle);
        mRewardDialog.show(fragmentManager, "GameRewardDialogFragment");
        mCountDownRewardDialog.start();
    }

    /**
     * Splits seconds into minutes and seconds, e.g. 125 becomes "02:05"; zero or negative shows
     * "00:00".
     */
    final void updateTime() {
        if (mCurrentTime > 0) {
            mCountDownText.setText(String.format("%02d:%02d", mCurrentTime / 60, mCurrentTime % 60));
        } else {
            mCountDownText.setText("00:00");
        }
    }

    /**
     * Empty or null content shows nothing. Uid must not be null; an empty Uid means no click
     * action. A click action is added only when Uid is set and the "liveUid" stored in SpUtil
     * differs from the current user's uid; Time becomes the view's duration.
     */
    private void showAnnouncement(String Content, String Uid, long Time) {
        if (Content == null || Content.isEmpty()) {
            return;
        }
        if (mAnnouncementView != null) {
            boolean isSelf = Uid.isEmpty();
            AnnouncementEventBean bean = new AnnouncementEventBean();
            if (!isSelf && !SpUtil.getInstance().getStringValue("liveUid").equals(CommonAppConfig.getInstance().getUid())) {
                bean.onClick = view -> announcementEvent.accept(Uid);
            }
            bean.text = Content;
            mAnnouncementView.setDuration(Time);
            mAnnouncementView.run(bean, false);
        }
    }

    /**
     * Resets the banner view; used before the room switch that a tapped announcement starts.
     */
    final void hideAnnouncement() {
        if (null != mAnnouncementView) {
            mAnnouncementView.reset();
        }
    }

    public void setAvatar(String avatar) {
        if (mAvatar != null) {
            ImgLoader.displayAvatar(mContext, avatar, mAvatar);
        }
    }

    /**
     * info is JSON whose "level" string is parsed as an int, and a non-numeric level throws here.
     * The frame URLs are then fetched under keys "1" to "3"; level 2, for example, uses key "2",
     * stored at levelAvatar[1]. Level 0 or less leaves the frame hidden.
     */
    public void setLevelAvatar(String info) {
        vipLevel = Integer.parseInt(JSON.parseObject(info).getString("level"));
        LiveHttpUtil.getVipFrame(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0 && info.length > 0) {
                    JSONObject obj = JSON.parseObject(info[0]);
                    for (int i = 0; i < vipType; i++) {
                        levelAvatar[i] = obj.getString(Integer.toString(i + 1));
                    }
                    mLevelAvatar.setVisibility(View.INVISIBLE);

                    if(vipLevel > 0){
                        mLevelAvatar.setVisibility(View.VISIBLE);
                        ImgLoader.display(mContext, levelAvatar[vipLevel - 1],mLevelAvatar);
                    }
                }
            }
        });
    }

    /**
     * A level unknown to the app config leaves the current icon unchanged.
     */
    public void setAnchorLevel(int level) {
        if (mLevelAnchor != null) {
            LevelBean anchorLevelBean = CommonAppConfig.getInstance().getAnchorLevel(level);
            if (anchorLevelBean != null) {
                ImgLoader.display(mContext, anchorLevelBean.getThumbIcon(), mLevelAnchor);
            }
        }
    }

    public void setName(String name) {
        if (mName != null) {
            mName.setText(name);
        }
    }

    public void setRoomNum(String roomNum) {
        if (mID != null) {
            mID.setText(roomNum);
        }
    }

    /**
     * Empty titles are skipped; otherwise the gift presenter, created on demand, plays the title
     * animation.
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            if (mLiveGiftAnimPresenter == null) {
                mLiveGiftAnimPresenter = new LiveGiftAnimPresenter(mContext, mContentView, mGifImageView, mSVGAImageView, mLiveGiftPrizePoolContainer);
            }
            mLiveGiftAnimPresenter.showLiveTitleAnim(title);
        }
    }

    /**
     * Attention 0 shows the follow button and any other value hides it; visibility is only changed
     * when it differs.
     */
    public void setAttention(int attention) {
        if (mBtnFollow != null) {
            if (attention == 0) {
                if (mBtnFollow.getVisibility() != View.VISIBLE) {
                    mBtnFollow.setVisibility(View.VISIBLE);
                }
            } else {
                if (mBtnFollow.getVisibility() == View.VISIBLE) {
                    mBtnFollow.setVisibility(View.GONE);
                }
            }
        }
    }

    public void setUserList(List<LiveUserGiftBean> list) {
        if (mLiveUserAdapter != null) {
            mLiveUserAdapter.refreshList(list);
        }
    }

    /**
     * Also reveals the button, so the count is hidden only until the first call.
     */
    public void setUserNumber(int number) {
        if (mUserListBtn != null) {
            mUserListBtn.setVisibility(View.VISIBLE);
            mUserListBtn.setText(String.valueOf(number));
        }
    }

    /**
     * Reads the count back from the button text; text that is not an integer, such as the empty
     * text before the first setUserNumber, gives 0.
     */
    public int getUserNumber() {
        int num = 0;
        try {
            if (mUserListBtn != null) {
                String numberStr = mUserListBtn.getText().toString();
                num = Integer.parseInt(numberStr);
            }
        } catch (Exception e) {
            L.e(e.toString());
        }
        return num;
    }

    /**
     * Parses votes as a double and shows it with thousands grouping; a non-numeric value is logged
     * and the old text stays.
     */
    public void setVotes(String votes) {
        if (mVotes != null) {
            try {
                double vo = Double.parseDouble(votes);
                mVotes.setText(StringUtil.toThousands(vo));
            } catch (Exception e) {
                L.e(e.toString());
            }
        }
    }

    /**
     * A positive count gets the "ren" suffix string; zero or less shows the no-data text.
     */
    public void setGuardNum(int num) {
        if (mGuardNum != null) {
            if (num > 0) {
                mGuardNum.setText(num + WordUtil.getString(R.string.ren));
            } else {
                mGuardNum.setText(R.string.main_list_no_data);
            }
        }
    }

    /**
     * Must run before follow, showUserDialog, refreshUserList and requestTimeCharge, which all
     * return early while the uid is empty.
     */
    public void setLiveInfo(String liveUid, String stream, int interval) {
        mLiveUid = liveUid;
        mStream = stream;
        mUserListInterval = interval;
    }

    /**
     * Emits votes_update before setting the count, then updates the buyer's guard type in the
     * viewer list.
     */
    public void onGuardInfoChanged(LiveBuyGuardMsgBean bean) {
        setGuardNum(bean.getGuardNum());
        EventUtil.getInstance().emit("votes_update", bean.getVotes());
        setVotes(bean.getVotes());
        if (mLiveUserAdapter != null) {
            mLiveUserAdapter.onGuardChanged(bean.getUid(), bean.getGuardType());
        }
    }

    @Override
    public void onClick(View v) {
        // The root tap sends a light before the canClick gate, so it still runs when canClick
        // returns false.
        int id = v.getId();
        if (id == R.id.root) {
            light();
        }
        // Every other button goes through canClick; a false result drops the tap.
        if (!canClick()) {
            return;
        }
        if (id == R.id.avatar) {
            showAnchorUserDialog();
        } else if (id == R.id.btn_follow) {
            follow();
        } else if (id == R.id.btn_votes) {
            openContributeWindow();
        } else if (id == R.id.btn_guard) {
            ((LiveActivity) mContext).openGuardListWindow();
        } else if (id == R.id.btn_recommend) {
            ((LiveActivity) mContext).openRecommendViewDialog();
        } else if (id == R.id.btn_userlist) {
            ((LiveActivity) mContext).openUserListWindow();
        } else if (id == R.id.btn_close_voice) {
            // The close-voice button ends the live for anchors and backs out for audience.
            if (mContext instanceof LiveAnchorActivity) {
                ((LiveAnchorActivity) mContext).closeLive();
            } else if (mContext instanceof LiveAudienceActivity) {
                ((LiveAudienceActivity) mContext).onBackPressed();
            }
        } else if (id == R.id.game_btn) {
            if (gameListener != null) {
                gameListener.onClick(v);
            }
        } else if (id == R.id.btn_bottom) {
            if (mLiveChatAdapter != null) {
                mLiveChatAdapter.scrollToBottom();
            }
        }
    }

    /**
     * Needs the anchor uid; when the attention callback reports 1, a system chat message with the
     * user's nickname and the follow text is sent.
     */
    private void follow() {
        if (TextUtils.isEmpty(mLiveUid)) {
            return;
        }
        CommonHttpUtil.setAttention(mLiveUid, new CommonCallback<Integer>() {
            @Override
            public void callback(Integer positon) {
                if (positon == 1) {
                    ((LiveActivity) mContext).sendSystemMessage(CommonAppConfig.getInstance().getUserBean().getUserNiceName()
                            + WordUtil.getString(R.string.live_follow_anchor));
                }
            }
        });
    }

    /**
     * The count is derived from the displayed number, e.g. 10 shown becomes 11.
     */
    public void insertUser(LiveUserGiftBean bean) {
        if (mLiveUserAdapter != null) {
            mLiveUserAdapter.insertItem(bean);
            int num = getUserNumber() + 1;
            setUserNumber(num);
        }
    }

    /**
     * Adds the list size to the displayed count, e.g. 10 shown and 3 inserted gives 13.
     */
    public void insertUser(List<LiveUserGiftBean> list) {
        if (mLiveUserAdapter != null) {
            mLiveUserAdapter.insertList(list);
            int num = getUserNumber() + list.size();
            setUserNumber(num);
        }
    }

    /**
     * Subtracts one from the displayed count whether or not the uid was in the list.
     */
    public void removeUser(String uid) {
        if (mLiveUserAdapter != null) {
            mLiveUserAdapter.removeItem(uid);
            int num = getUserNumber() - 1;
            setUserNumber(num);
        }
    }

    /**
     * Cancels any in-flight list request, asks for page 1 and schedules the next refresh, so the
     * list refreshes about once a minute until the handler is released or cleared.
     */
    private void refreshUserList() {
        if (!TextUtils.isEmpty(mLiveUid) && mRefreshUserListCallback != null && mLiveUserAdapter != null) {
            LiveHttpUtil.cancel("getUserList");
            LiveHttpUtil.getUserList(mLiveUid, mStream, 1, mRefreshUserListCallback);
            startRefreshUserList();
        }
    }

    /**
     * Removing the pending message first keeps only one refresh queued, due about 60 s later at a
     * whole-second boundary.
     */
    public void startRefreshUserList() {
        if (mLiveRoomHandler != null) {
            mLiveRoomHandler.removeMessages(LiveRoomHandler.WHAT_REFRESH_USER_LIST);
            mLiveRoomHandler.sendEmptyMessageAtTime(LiveRoomHandler.WHAT_REFRESH_USER_LIST, getNextTime(60 * 1000));
        }
    }

    /**
     * Cancels any in-flight charge, sends the next one and queues the following tick; the
     * mTimeChargeCallback null check stops the cycle once release has cleared it.
     */
    private void requestTimeCharge() {
        if (!TextUtils.isEmpty(mLiveUid) && mTimeChargeCallback != null) {
            LiveHttpUtil.cancel("timeCharge");
            LiveHttpUtil.timeCharge(mLiveUid, mStream, mTimeChargeCallback);
            startRequestTimeCharge();
        }
    }

    /**
     * Does not remove pending WHAT_TIME_CHARGE messages, so each call adds one more scheduled
     * charge.
     */
    public void startRequestTimeCharge() {
        if (mLiveRoomHandler != null) {
            mLiveRoomHandler.sendEmptyMessageAtTime(LiveRoomHandler.WHAT_TIME_CHARGE, getNextTime(60 * 1000));
        }
    }

    //切换房间作业开始
    public void setChangeRoom(int roomType, int cost) {
        // Room switch for audience only: stops minute charging and any preview countdown, stores
        // the new type and cost and resets the minute count. Type 0 hides cost and timer; types 2
        // and 3 start a preview countdown and show the cost.
        if (mLiveRoomHandler != null && !(mContext instanceof LiveAnchorActivity)) {
            mLiveRoomHandler.removeMessages(LiveRoomHandler.WHAT_TIME_CHARGE);
            isChangedRoom = true;
            mRoomType = roomType;
            mRoomTypeVal = Integer.toString(cost);
            mRoomPaidTimer = 0;
            mLiveRoomHandler.removeMessages(LiveRoomHandler.WHAT_PREVIEW_COUNT_DOWN);
            // A type-2 room after one was already seen only updates the cost label.
            if (mRoomType == 2 && mChargeRoomPast) {
                mRoomCost.setVisibility((View.VISIBLE));
                mRoomCost.setText(String.format(WordUtil.getString("room_type_" + mRoomType) + " " + WordUtil.getString("room_cost_" + mRoomType), mRoomTypeVal, CommonAppConfig.getInstance().getCoinName()));
            } else {
                if (mRoomType == 0) {
                    mRoomCost.setVisibility(View.INVISIBLE);
                    mRoomTimer.setVisibility(View.INVISIBLE);
                } else if (mRoomType == 2 || mRoomType == 3) {
                    if (mRoomType == 2) {
                        mChargeRoomPast = true;
                    }
                    // The response only updates mPreviewTimeLeft; the label below is formatted
                    // with the value held at this point, and later ticks count down from whatever
                    // value is present then.
                    LiveHttpUtil.getLeftTime(mStream, new HttpCallback() {
                        @Override
                        public void onSuccess(int code, String msg, String[] info) {
                            if (code == 0) {
                                JSONObject nowLeftTime = JSON.parseObject(info[0]);
                                mPreviewTimeLeft = nowLeftTime.getIntValue("left_time");
                            }
                        }
                    });
                    mRoomTimer.setVisibility(View.VISIBLE);
                    mRoomTimer.setBackgroundResource(R.drawable.btn_s37);
                    // The preview timer uses the btn_s37 background; the paid minute counter uses
                    // btn_s38.
                    mRoomTimer.setText(String.format(WordUtil.getString(R.string.preview_countdown), mPreviewTimeLeft));
                    // The first preview tick comes one second later; previewCountdown then
                    // reschedules itself.
                    mLiveRoomHandler.sendEmptyMessageAtTime(LiveRoomHandler.WHAT_PREVIEW_COUNT_DOWN, getNextTime(1000));
                    mRoomCost.setVisibility((View.VISIBLE));
                    mRoomCost.setText(String.format(WordUtil.getString("room_type_" + mRoomType) + " " + WordUtil.getString("room_cost_" + mRoomType), mRoomTypeVal, CommonAppConfig.getInstance().getCoinName()));
                }
            }
        }
    }

    /**
     * Resets billing for a newly entered room: audience only, since it casts to
     * LiveAudienceActivity. Non-paid types end with the cost label INVISIBLE; type 2 marks
     * mChargeRoomPast. Pending charge and preview ticks are removed, and no new countdown is
     * started here.
     */
    public void initRoomTimer(LiveBean bean) {
        mRoomCost.setVisibility(View.GONE);
        mRoomTimer.setVisibility(View.GONE);
        ((LiveAudienceActivity) mContext).stopBlockScreen();

        mPreviewTimeLeft = 0;
        mRoomPaidTimer = 0;
        mRoomType = bean.getType();
        mRoomTypeVal = bean.getTypeVal();
        mRoomCost.setVisibility(View.INVISIBLE);
        if (mRoomType == 2 || mRoomType == 3) {
            if (mRoomType == 2) {
                mChargeRoomPast = true;
            }
            mRoomCost.setVisibility((View.VISIBLE));
            mRoomCost.setText(String.format(WordUtil.getString("room_type_" + bean.getType()) + " " + WordUtil.getString("room_cost_" + bean.getType()), bean.getTypeVal(), CommonAppConfig.getInstance().getCoinName()));
        }
        if (mLiveRoomHandler != null) {
            mLiveRoomHandler.removeMessages(LiveRoomHandler.WHAT_TIME_CHARGE);
            mLiveRoomHandler.removeMessages(LiveRoomHandler.WHAT_PREVIEW_COUNT_DOWN);
        }
    }

    /**
     * Updates only the label and changes no billing state; types other than 2 and 3 hide it.
     */
    public void showRoomCostOnly(int type, int cost) {
        if (type == 2 || type == 3) {
            mRoomCost.setVisibility((View.VISIBLE));
            mRoomCost.setText(String.format(WordUtil.getString("room_type_" + type) + " " + WordUtil.getString("room_cost_" + type), cost, CommonAppConfig.getInstance().getCoinName()));
        } else {
            mRoomCost.setVisibility(View.GONE);
        }
    }

    /**
     * The parameter has the same name as the field, hence this.; pending preview ticks are not
     * removed before the new one is queued.
     */
    public void startPreviewCountdown(int mPreviewTimeLeft) {
        if (mLiveRoomHandler != null) {
            this.mPreviewTimeLeft = mPreviewTimeLeft;
            mRoomTimer.setVisibility(View.VISIBLE);
            mRoomTimer.setBackgroundResource(R.drawable.btn_s37);
            mRoomTimer.setText(String.format(WordUtil.getString(R.string.preview_countdown), this.mPreviewTimeLeft));
            mLiveRoomHandler.sendEmptyMessageAtTime(LiveRoomHandler.WHAT_PREVIEW_COUNT_DOWN, getNextTime(1000));
        }
    }

    /**
     * Called once a second. Starting from 3, the ticks show 2 and 1, and the third tick hides the
     * timer and ends the watch session.
     */
    private void previewCountdown() {
        // 预览倒计时
        mPreviewTimeLeft -= 1;
        if (mPreviewTimeLeft > 0) {
            mRoomTimer.setText(String.format(WordUtil.getString(R.string.preview_countdown), mPreviewTimeLeft));
            mLiveRoomHandler.sendEmptyMessageAtTime(LiveRoomHandler.WHAT_PREVIEW_COUNT_DOWN, getNextTime(1000));
        } else {
            mPreviewTimeLeft = 0;
            mRoomTimer.setVisibility(View.GONE);
            WatchTimeUtil.getInstance().leave();
            // When the watch-time rule applies to this anchor, the screen is blocked and the
            // watch-time dialog is opened.
            if (WatchTimeUtil.getInstance().needLimit(mLiveUid)){
                ((LiveAudienceActivity) mContext).blockScreen();
                WatchTimeUtil.getInstance().openWatchTimeToDialog(mContext,true);
            }
        }
    }

    /**
     * Emits need_pay, stores the flag and blocks the screen before any dialog; the close and next
     * actions of the first dialog clear the flag again.
     */
    private void showPayDialog() {

        EventUtil.getInstance().emit("need_pay");
        SpUtil.getInstance().setBooleanValue("need_pay", true);
        ((LiveAudienceActivity) mContext).blockScreen();
        // Type 2, or type 3 before any switch, uses LiveRoomCheckDialogFragment; type 3 reached
        // through setChangeRoom uses LiveRoomCheckDialogFragment3.
        if (mRoomType == 2 || (mRoomType == 3 && !isChangedRoom)) {
            LiveRoomCheckDialogFragment fragment = new LiveRoomCheckDialogFragment();
            fragment.setLiveType(mRoomType, String.valueOf(mRoomTypeVal));
            fragment.setActionListener(new LiveRoomCheckDialogFragment.ActionListener() {
                @Override
                public void onCloseClick() {

                    SpUtil.getInstance().setBooleanValue("need_pay", false);
                    if (mContext != null && mContext instanceof LiveAudienceActivity) {
                        ((LiveAudienceActivity) mContext).exitLiveRoom();
                    }

                }
                @Override
                public void onConfirmClick() {
                    // Both payment kinds share mRoomChargeCallback, so a timed room's first
                    // timeCharge also starts the minute cycle on success.
                    switch (mRoomType) {
                        case 2: //per access charge room
                            LiveHttpUtil.roomCharge(mLiveUid, mStream, mRoomChargeCallback);
                            break;
                        case 3: //per time charge room
                            LiveHttpUtil.timeCharge(mLiveUid, mStream, mRoomChargeCallback);
                            break;
                        default: break;
                    }
                }
                @Override
                public void onNextClick() {
                    SpUtil.getInstance().setBooleanValue("need_pay", false);
                    if (mContext != null && mContext instanceof LiveAudienceActivity) {
                        // scrollNextPosition returning false means there is no next room, so the
                        // viewer exits instead.
                        if (!((LiveAudienceActivity) mContext).scrollNextPosition()) {
                            ((LiveAudienceActivity) mContext).exitLiveRoom();
                        }
                    }

                }
            });
            fragment.show(((AbsActivity) mContext).getSupportFragmentManager(), LiveRoomCheckDialogFragment.class.getName());
        } else if (mRoomType == 3) {
            LiveRoomCheckDialogFragment3 fragment3 = new LiveRoomCheckDialogFragment3();
            fragment3.setLiveType(mRoomType, String.valueOf(mRoomTypeVal));
            fragment3.setActionListener(new LiveRoomCheckDialogFragment3.ActionListener() {
                @Override
                public void onCloseClick() {
                    if (mContext != null && mContext instanceof LiveAudienceActivity) {
                        ((LiveAudienceActivity) mContext).exitLiveRoom();
                    }
                }
                @Override
                public void onConfirmClick() {
                    LiveHttpUtil.timeCharge(mLiveUid, mStream, mRoomChargeCallback);
                }
                @Override
                public void onNextClick() {
                    if (mContext instanceof LiveAudienceActivity) {
                        if (!((LiveAudienceActivity) mContext).scrollNextPosition()) {
                            ((LiveAudienceActivity) mContext).exitLiveRoom();
                        }
                    }
                }
            });
            fragment3.show(((AbsActivity) mContext).getSupportFragmentManager(), LiveRoomCheckDialogFragment3.class.getSimpleName());

        }
    }

    /**
     * A non-cancelable top-up prompt; confirm starts the money activity by class name and cancel
     * only closes the dialog.
     */
    private void showNotEnoughDialog() {
        new DialogUtil.Builder(mContext)
                .setConfrimString(WordUtil.getString(R.string.charge))
                .setCancelColor(Color.parseColor("#844BD0"))
                .setConfirmColor(Color.parseColor("#844BD0"))
                .setTitle(WordUtil.getString(R.string.warm_hint))
                .setIsBoldTitle(true)
                .setContent(String.format(WordUtil.getString(R.string.live_coin_not_enough),
                        CommonAppConfig.getInstance().getCoinName()))
                .setCancelable(false)
                .setClickCallback(new DialogUtil.SimpleCallback2() {
                    @Override
                    public void onConfirmClick(Dialog dialog, String content) {
                        Intent intent = new Intent();
                        CommonAppConfig.getInstance().getConfig();
                        // The target activity is named by string, so no class from that package is
                        // referenced in this file.
                        intent.setClassName(CommonAppContext.getInstance().getPackageName(), "com.pelvilor.main.activity.MainMoneyActivity");
                        mContext.startActivity(intent);
                    }
                    @Override
                    public void onCancelClick() {

                    }
                })
                .build()
                .show();
    }

    public void insertChat(LiveChatBean bean) {
        if (mLiveChatAdapter != null) {
            mLiveChatAdapter.insertItem(bean);
        }
    }

    public void playLightAnim() {
        if (mLightAnimPresenter != null) {
            mLightAnimPresenter.play();
        }
    }

    /**
     * Casts to LiveAudienceActivity; it is reached only from the root click, which init registers
     * only for audience.
     */
    private void light() {
        ((LiveAudienceActivity) mContext).light();
    }

    /**
     * Writes the static LiveLightView.sOffsetY as well, so every LiveLightView sees the same
     * offset.
     */
    public void setOffsetY(int value) {
        LiveLightView.sOffsetY = value;
        mOffsetY = value;
    }

    /**
     * Heights under 200 px, including 0, reset the shift. Otherwise, with offset 0 and h 800 the
     * root moves up 800; with offset 300 it moves up 500; an offset at or above h leaves it where
     * it was.
     */
    public void onKeyBoardChanged(int h) {
        if (mRoot != null) {
            if (h == 0 || h < 200) {
                mRoot.setTranslationY(0);
            } else {
                if (mOffsetY == 0) {
                    mRoot.setTranslationY(-h);
                } else {
                    if (mOffsetY > 0 && mOffsetY < h) {
                        mRoot.setTranslationY(mOffsetY - h);
                    }
                }
            }
        }
    }

    public void chatScrollToBottom() {
        if (mLiveChatAdapter != null) {
            mLiveChatAdapter.scrollToBottom();
        }
    }

    /**
     * Null beans are ignored; the entry animation presenter is created in init.
     */
    public void onEnterRoom(LiveEnterRoomBean bean) {
        if (bean == null) {
            return;
        }
        if (mLiveEnterRoomAnimPresenter != null) {
            mLiveEnterRoomAnimPresenter.enterRoom(bean);
        }
    }

    /**
     * Like gifts, a danmu carries the new vote total, which is emitted and shown before the
     * presenter is created on demand.
     */
    public void showDanmu(LiveDanMuBean bean) {
        EventUtil.getInstance().emit("votes_update", bean.getVotes());
        setVotes(bean.getVotes());
        if (mLiveDanmuPresenter == null) {
            mLiveDanmuPresenter = new LiveDanmuPresenter(mContext, mParentView);
        }
        mLiveDanmuPresenter.showDanmu(bean);
    }

    /**
     * Opens the anchor's own card using the uid from setLiveInfo.
     */
    private void showAnchorUserDialog() {
        if (TextUtils.isEmpty(mLiveUid)) {
            return;
        }
        showUserDialog(mLiveUid);
    }

    /**
     * Needs both uids; if any LiveUserDialogFragment is already attached, no second card opens.
     */
    public void showUserDialog(String toUid) {
        if (TextUtils.isEmpty(mLiveUid) || TextUtils.isEmpty(toUid)) {
            return;
        }
        List<Fragment> fragments = ((AbsActivity) mContext).getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof LiveUserDialogFragment) {
                return;
            }
        }
        LiveUserDialogFragment fragment = new LiveUserDialogFragment();
        // The hosting activity is registered as the card's lifecycle listener, and the card gets
        // the room uid, stream and target uid as arguments.
        fragment.setLifeCycleListener((LiveActivity) mContext);
        Bundle bundle = new Bundle();
        bundle.putString("liveUid", mLiveUid);
        bundle.putString("stream", mStream);
        bundle.putString("toUid", toUid);
        fragment.setArguments(bundle);
        fragment.show(((LiveActivity) mContext).getSupportFragmentManager(), "LiveUserDialogFragment");
    }

    private void openContributeWindow() {
        ((LiveActivity) mContext).openContributeWindow();
    }

    /**
     * votes_update is emitted and the count set even when the "Setting_26" switch turns the gift
     * animation off.
     */
    public void showGiftMessage(LiveReceiveGiftBean bean) {
        EventUtil.getInstance().emit("votes_update", bean.getVotes());
        setVotes(bean.getVotes());
        // The presenter is built here on demand because showGiftMessage can run before setTitle.
        if (mLiveGiftAnimPresenter == null) {
            mLiveGiftAnimPresenter = new LiveGiftAnimPresenter(mContext, mContentView, mGifImageView, mSVGAImageView, mLiveGiftPrizePoolContainer);
        }
        if (SpUtil.getInstance().getBooleanValue("Setting_26")) {
            mLiveGiftAnimPresenter.showGiftAnim(bean);
        }
    }

    /**
     * Adds a delta to the displayed total, e.g. "1,200" shown plus "50" gives 1250, which is
     * emitted and shown. An empty label, such as after clearData, ignores the delta until setVotes
     * runs again.
     */
    public void updateVotes(String votes) {
        if (mVotes == null) {
            return;
        }
        String voteT = mVotes.getText().toString().trim();
        if (TextUtils.isEmpty(voteT)) {
            return;
        }
        try {
            double value = StringUtil.parseThousands(voteT) + Double.parseDouble(votes);
            EventUtil.getInstance().emit("votes_update", value);
            setVotes(String.valueOf(value));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ViewGroup getInnerContainer() {
        return findViewById(R.id.inner_container);
    }

    /**
     * Each tick adds one second to mAnchorLiveTime, refreshes the label and queues the next tick
     * at the next whole second of uptime.
     */
    @SuppressLint("HandlerLeak")
    public void startAnchorLiveTime() {
        if (mAnchorTimeHandler == null) {
            mAnchorTimeHandler = new Handler(msg -> {
                mAnchorLiveTime += 1000;
                if (mLiveTimeTextView != null) {
                    mLiveTimeTextView.setText(StringUtil.getDurationText(mAnchorLiveTime));
                }
                if (mAnchorTimeHandler != null) {
                    long time = SystemClock.uptimeMillis();
                    // Rounds up to the next whole second, e.g. uptime 12 345 ms gives 13 000; at
                    // exactly 12 000 it gives 13 000, a full second later.
                    time = time + (1000 - (time % 1000));
                    mAnchorTimeHandler.sendEmptyMessageAtTime(0, time);
                }
                return true;
            });
        }
        long time = SystemClock.uptimeMillis();
        time = time + (1000 - (time % 1000));
        mAnchorTimeHandler.sendEmptyMessageAtTime(0, time);
    }

    /**
     * anchorLight reschedules itself, so once started the anchor light repeats every 500 ms until
     * messages are removed.
     */
    public void startAnchorLight() {
        if (mLiveRoomHandler != null) {
            mLiveRoomHandler.removeMessages(LiveRoomHandler.WHAT_ANCHOR_LIGHT);
            mLiveRoomHandler.sendEmptyMessageAtTime(LiveRoomHandler.WHAT_ANCHOR_LIGHT, getNextTime(500));
        }
    }

    /**
     * Uses a plain 60 s delay, not a whole-second alignment; anchorCheckLive re-arms it after each
     * check.
     */
    public void startAnchorCheckLive() {
        if (mLiveRoomHandler != null) {
            mLiveRoomHandler.removeMessages(LiveRoomHandler.WHAT_ANCHOR_CHECK_LIVE);
            mLiveRoomHandler.sendEmptyMessageDelayed(LiveRoomHandler.WHAT_ANCHOR_CHECK_LIVE, 60 * 1000);
        }
    }

    private void anchorCheckLive() {
        if (mContext instanceof LiveAnchorActivity) {
            ((LiveAnchorActivity) mContext).checkLive();
            startAnchorCheckLive();
        }
    }

    /**
     * Ends the live about 50 s later unless anchorResume removes the message first.
     */
    public void anchorPause() {
        if (mLiveRoomHandler != null) {
            mLiveRoomHandler.sendEmptyMessageAtTime(LiveRoomHandler.WHAT_ANCHOR_PAUSE, getNextTime(50 * 1000));
        }
    }

    /**
     * Delays under one second are added as they are; longer ones snap to a whole second. E.g. now
     * 12 345 and time 60 000: -12 345 % 1000 is -345, so the result is 72 000.
     */
    private long getNextTime(int time) {
        long now = SystemClock.uptimeMillis();
        if (time < 1000) {
            return now + time;
        }
        return now + time + (-now % 1000);
    }

    public void anchorResume() {
        if (mLiveRoomHandler != null) {
            mLiveRoomHandler.removeMessages(LiveRoomHandler.WHAT_ANCHOR_PAUSE);
        }
    }

    private void anchorEndLive() {
        if (mContext != null) {
            if (mContext instanceof LiveAnchorActivity) {
                ((LiveAnchorActivity) mContext).endLive();
            }
        }
    }

    private void anchorLight() {
        if (mContext instanceof LiveAnchorActivity) {
            ((LiveAnchorActivity) mContext).light();
            startAnchorLight();
        }
    }

    public void onGlobalGift(GlobalGiftBean bean) {
        if (mLiveGiftAnimPresenter == null) {
            mLiveGiftAnimPresenter = new LiveGiftAnimPresenter(mContext, mContentView, mGifImageView, mSVGAImageView, mLiveGiftPrizePoolContainer);
        }
        mLiveGiftAnimPresenter.showGlobalGift(bean);
    }

    /**
     * Stops the handler for good: its release nulls its back reference and this field is nulled,
     * so every later start method is a no-op. The callbacks are dropped too.
     */
    @Override
    public void release() {
        LiveHttpUtil.cancel("getUserList");
        LiveHttpUtil.cancel("timeCharge");
        CommonHttpUtil.cancel("setAttention");
        if (mLiveRoomHandler != null) {
            mLiveRoomHandler.release();
        }
        mLiveRoomHandler = null;
        if (mAnchorTimeHandler != null) {
            mAnchorTimeHandler.removeCallbacksAndMessages(null);
        }
        mAnchorTimeHandler = null;
        if (mLightAnimPresenter != null) {
            mLightAnimPresenter.release();
        }
        if (mLiveEnterRoomAnimPresenter != null) {
            mLiveEnterRoomAnimPresenter.release();
        }
        if (mLiveGiftAnimPresenter != null) {
            mLiveGiftAnimPresenter.release();
        }
        mRefreshUserListCallback = null;
        mTimeChargeCallback = null;
    }

    /**
     * Resets the view between rooms while keeping the handler alive, only emptying its queue, so a
     * new room can schedule work again. Emptied votes text makes updateVotes ignore deltas until
     * setVotes.
     */
    public void clearData() {
        LiveHttpUtil.cancel("getUserList");
        LiveHttpUtil.cancel("timeCharge");
        CommonHttpUtil.cancel("setAttention");
        if (mLiveRoomHandler != null) {
            mLiveRoomHandler.removeCallbacksAndMessages(null);
        }
        if (mAvatar != null) {
            mAvatar.setImageDrawable(mContext.getDrawable(R.drawable.avatar_temp));
        }
        if (mLevelAnchor != null) {
            mLevelAnchor.setImageDrawable(null);
        }
        if (mName != null) {
            mName.setText("");
        }
        if (mID != null) {
            mID.setText("");
        }
        if (mVotes != null) {
            mVotes.setText("");
        }
        if (mGuardNum != null) {
            mGuardNum.setText("");
        }
        if (mLiveUserAdapter != null) {
            mLiveUserAdapter.clear();
        }
        if (mLiveChatAdapter != null) {
            mLiveChatAdapter.clear();
        }
        if (mLiveEnterRoomAnimPresenter != null) {
            mLiveEnterRoomAnimPresenter.cancelAnim();
            mLiveEnterRoomAnimPresenter.resetAnimView();
        }
        if (mLiveDanmuPresenter != null) {
            mLiveDanmuPresenter.release();
            mLiveDanmuPresenter.reset();
        }
        if (mLiveGiftAnimPresenter != null) {
            mLiveGiftAnimPresenter.cancelAllAnim();
        }
    }

    /**
     * Registered on the chat list only. Within 3 items of the end it keeps auto-scroll and hides
     * the button, e.g. 50 items with item 48 last fully visible gives 2; at 45 it gives 5 and
     * shows the button.
     */
    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) ((RecyclerView) v).getLayoutManager();
        int lastItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
        int itemCount = mLiveChatAdapter.getItemCount();
        boolean auto = itemCount - lastItemPosition < 3;
        mLiveChatAdapter.setAutoBottom(auto);
        if (auto) {
            findViewById(R.id.btn_bottom).setVisibility(View.GONE);
        } else {
            findViewById(R.id.btn_bottom).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Unregisters the exact listener instances added in init, destroys the game reward view and
     * cancels both countdown timers.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LiveHttpUtil.cancel("getUserList");
        LiveHttpUtil.cancel("timeCharge");
        CommonHttpUtil.cancel("setAttention");
        EventUtil.getInstance().off("urgent_announcement", announcementListener);
        EventUtil.getInstance().off("on_look", mOnLookListener);
        EventUtil.getInstance().off("game_state_update", mGameStateListener);
        EventUtil.getInstance().off("on_game_open_award", mGameOpenAward);
        if (mGameReward != null) {
            mGameReward.destroy();
        }
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        if (mCountDownRewardDialog != null) {
            mCountDownRewardDialog.cancel();
        }
    }

    public void setRecommendBtnVisible(boolean show) {
        if (show) {
            mRecommendBtn.setVisibility(View.VISIBLE);
        } else {
            mRecommendBtn.setVisibility(View.GONE);
        }
    }

    public void setRunGameListener(View.OnClickListener listener) {
        gameListener = listener;
    }

    /**
     * A positive icon resource shows the game button with that icon; otherwise the button is
     * hidden.
     */
    public void setGame(int game) {
        if (mGameBtnIcon != null) {
            int res = GameDataUtil.getInstance().getGameIcon(game);

            if (res > 0) {
                mGameBtn.setVisibility(View.VISIBLE);
                mGameBtnIcon.setImageResource(res);
            } else {
                mGameBtn.setVisibility(View.GONE);
            }
        }
    }

    /**
     * votes must be numeric; unlike setVotes there is no catch here. The formatted total is
     * wrapped in parentheses.
     */
    public void setHistoryVotes(String votes) {
        if (mHistoryVotes != null) {
            mHistoryVotes.setVisibility(View.VISIBLE);
            mHistoryVotes.setText(String.format("(%s)", StringUtil.toThousands(Double.parseDouble(votes))));
        }
    }

    /**
     * Message codes for the holder's timed jobs; most of them re-queue themselves through the
     * holder after running.
     */
    private static class LiveRoomHandler extends Handler {

        private static final int WHAT_REFRESH_USER_LIST = 1;
        private static final int WHAT_TIME_CHARGE = 2;
        private static final int WHAT_ANCHOR_PAUSE = 4;
        private static final int WHAT_ANCHOR_LIGHT = 5;
        private static final int WHAT_ANCHOR_CHECK_LIVE = 6;
        private static final int WHAT_PREVIEW_COUNT_DOWN = 7;

        /**
         * Cleared by release, after which handleMessage ignores every message.
         */
        private LiveRoomViewHolder mLiveRoomViewHolder;

        public LiveRoomHandler(LiveRoomViewHolder liveRoomViewHolder) {
            mLiveRoomViewHolder = new WeakReference<>(liveRoomViewHolder).get();
        }

        @Override
        public void handleMessage(Message msg) {
            if (mLiveRoomViewHolder != null) {
                switch (msg.what) {
                    case WHAT_REFRESH_USER_LIST:
                        mLiveRoomViewHolder.refreshUserList();
                        break;
                    case WHAT_TIME_CHARGE:
                        mLiveRoomViewHolder.requestTimeCharge();
                        break;
                    case WHAT_ANCHOR_PAUSE:
                        mLiveRoomViewHolder.anchorEndLive();
                        break;
                    case WHAT_ANCHOR_LIGHT:
                        mLiveRoomViewHolder.anchorLight();
                        break;
                    case WHAT_ANCHOR_CHECK_LIVE:
                        mLiveRoomViewHolder.anchorCheckLive();
                        break;
                    case WHAT_PREVIEW_COUNT_DOWN:
                        mLiveRoomViewHolder.previewCountdown();
                        break;
                }
            }
        }

        /**
         * Drops all queued messages before clearing the back reference, so no job runs once the
         * holder is released.
         */
        public void release() {
            removeCallbacksAndMessages(null);
            mLiveRoomViewHolder = null;
        }
    }
}
