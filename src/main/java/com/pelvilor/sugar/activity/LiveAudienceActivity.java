/*
 * Runs the viewer side of a live room: it reads the launch extras, builds either a vertically
 * scrollable list of rooms or a single room page, and wires the stream players, room overlay,
 * bottom bar and link-mic presenters before entering the room over HTTP. Every room switch goes
 * through clearRoomData, setLiveRoomData and enterRoom in that order, whether it comes from
 * scrolling to another page, a checkLive result or a LiveRoomChangeEvent. The enter-room reply is
 * applied by LiveAudienceEnterRoomCallback, which sets mPull, starts playback, opens the chat
 * socket and starts a polling loop on mHandler that re-checks the room status every 60 seconds.
 * Voice chat rooms take their own paths for going on and off the mic, mic locking and companion
 * audio streams. Teardown runs through endPlay, release and onDestroy, which stop the socket,
 * cancel tagged HTTP requests and unregister event listeners.
 */
package com.pelvilor.sugar.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.bean.LiveBean;
import com.pelvilor.common.custom.MyViewPager;
import com.pelvilor.common.event.FollowEvent;
import com.pelvilor.common.glide.ImgLoader;
import com.pelvilor.common.http.CommonHttpUtil;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.interfaces.CommonCallback;
import com.pelvilor.common.interfaces.EventListener;
import com.pelvilor.common.interfaces.PermissionCallback;
import com.pelvilor.common.utils.DialogUtil;
import com.pelvilor.common.utils.EventUtil;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.PermissionUtil;
import com.pelvilor.common.utils.RandomUtil;
import com.pelvilor.common.utils.RouteUtil;
import com.pelvilor.common.utils.SpUtil;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.common.utils.WatchTimeUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.game.bean.GameParam;
import com.pelvilor.game.dialog.GameDialogFragment;
import com.pelvilor.game.utils.GameDataUtil;
import com.pelvilor.game.utils.GamePresenter;
import com.pelvilor.live.R;
import com.pelvilor.sugar.adapter.LiveRoomScrollAdapter;
import com.pelvilor.sugar.bean.VoiceRoomAccPullBean;
import com.pelvilor.sugar.dialog.LiveFunctionDialogFragment;
import com.pelvilor.sugar.dialog.LiveVoiceFaceFragment;
import com.pelvilor.sugar.event.LinkMicTxAccEvent;
import com.pelvilor.sugar.event.LiveAudienceVoiceExitEvent;
import com.pelvilor.sugar.event.LiveRoomChangeEvent;
import com.pelvilor.sugar.http.LiveHttpUtil;
import com.pelvilor.sugar.interfaces.LiveFunctionClickListener;
import com.pelvilor.sugar.interfaces.LivePushListener;
import com.pelvilor.sugar.presenter.LiveLinkMicAnchorPresenter;
import com.pelvilor.sugar.presenter.LiveLinkMicPkPresenter;
import com.pelvilor.sugar.presenter.LiveLinkMicPresenter;
import com.pelvilor.sugar.presenter.LiveRoomCheckLivePresenter2;
import com.pelvilor.sugar.socket.SocketChatUtil;
import com.pelvilor.sugar.socket.SocketVoiceRoomUtil;
import com.pelvilor.sugar.utils.LiveStorge;
import com.pelvilor.sugar.views.LiveAudienceViewHolder;
import com.pelvilor.sugar.views.LiveEndViewHolder;
import com.pelvilor.sugar.views.LivePlayTxViewHolder;
import com.pelvilor.sugar.views.LiveRoomPlayViewHolder;
import com.pelvilor.sugar.views.LiveRoomVideoPlayViewHolder;
import com.pelvilor.sugar.views.LiveRoomViewHolder;
import com.pelvilor.sugar.views.LiveVoiceAudienceViewHolder;
import com.pelvilor.sugar.views.LiveVoiceLinkMicViewHolder;
import com.pelvilor.sugar.views.LiveVoicePlayTxViewHolder;
import com.pelvilor.sugar.views.LiveVoicePlayUtil;
import com.opensource.svgaplayer.SVGAImageView;
import com.orhanobut.logger.Logger;

import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

import timber.log.Timber;

/**
 * 直播間 觀眾 Activity
 */

public class LiveAudienceActivity
        extends LiveActivity
        implements LiveFunctionClickListener {

    private static final String TAG = "LiveAudienceActivity";

    /**
     * Covers the screen with the anchor's thumbnail, which setLiveRoomData loads into it;
     * blockScreen shows it when the watch-time check fails and stopBlockScreen hides it again on
     * every room change.
     */
    private ImageView mBlocker;
    /**
     * Set once by endPlay so its teardown runs at most once; once true, onBackPressed skips the
     * canBackPressed gate and the voice-room exit dialog and leaves directly.
     */
    private boolean mEnd;
    /**
     * Set when a room charge is refused with code 1008; onResume and onChargeSuccess use it to
     * retry the charge, clearing it before the request so one return to the screen sends only one
     * retry.
     */
    boolean mCoinNotEnough;
    LiveAudienceViewHolder mLiveAudienceViewHolder;
    private MyViewPager mViewPager;
    private ViewGroup mSecondPage;
    /**
     * Player for protocol-style pull URLs; in voice rooms it is the same object as
     * mLiveVoicePlayTxViewHolder. endPlay sets it to null, so every later use checks for null
     * first.
     */
    LiveRoomPlayViewHolder mLivePullViewHolder;
    /**
     * Hosts mLivePullViewHolder, while mPlayContainer hosts mLiveVideoPlayViewHolder; initVideo
     * hides both by alpha and playVideo reveals only the one whose player gets the URL.
     */
    private ViewGroup mPullContainer;
    private ViewGroup mPlayContainer;
    private LiveRoomVideoPlayViewHolder mLiveVideoPlayViewHolder;
    private LiveVoiceAudienceViewHolder mLiveVoiceAudienceViewHolder;
    private LiveVoicePlayTxViewHolder mLiveVoicePlayTxViewHolder;
    private RecyclerView mRecyclerView;
    /**
     * Cleared in getIntentParams when no list key was passed, which keeps isUseScroll false even
     * if LiveStorge holds lists.
     */
    private boolean mUseScroll = true;
    /**
     * Key under which LiveStorge holds the list of rooms the viewer can swipe through; mPosition
     * is the starting index in that list.
     */
    private String mKey;
    private int mPosition;
    private LiveRoomScrollAdapter mRoomScrollAdapter;
    /**
     * In scroll mode, the one inflated room layout that onPageSelected moves into whichever
     * RecyclerView page is current; findViewById searches inside it.
     */
    private View mMainContentView;
    /**
     * Kept in a field so onDestroy can pass the same listener instance to off().
     */
    public EventListener eventCallBack = args -> openGameWindow();
    /**
     * Current stream URL, written by the enter-room reply and by the polling checkLive reply;
     * playVideo and mReTryPull play whatever it holds.
     */
    String mPull;
    /**
     * Filled from the "contribution" field of the enter-room reply and empty when that field is
     * missing.
     */
    public Optional<String> mContribution = Optional.empty();

    /**
     * Packs the room and its options into the extras that getIntentParams reads back. Nothing is
     * started when the watch-time check for the anchor's uid fails; that check is called with
     * false here, while mWatchTimeOut calls it with true.
     */
    public static void forward(Context context, LiveBean liveBean, int liveType, int liveTypeVal, String key, int position, int liveSDK, boolean isVoiceRoom) {
        //檢查觀看時間
        if (!WatchTimeUtil.getInstance().checkWatchTimeToDialog(context, liveBean.getUid(), false)) {
            return;
        }
        Intent intent = new Intent(context, LiveAudienceActivity.class);
        intent.putExtra("liveBean", liveBean);
        intent.putExtra("liveType", liveType);
        intent.putExtra("liveTypeVal", liveTypeVal);
        intent.putExtra("liveKey", key);
        intent.putExtra("livePosition", position);
        intent.putExtra("liveSdk", liveSDK);
        intent.putExtra("voiceChatRoom", isVoiceRoom);
        context.startActivity(intent);
    }

    @Override
    protected void getIntentParams() {
        Intent intent = getIntent();
        mVoiceChatRoom = intent.getBooleanExtra("voiceChatRoom", false);
        // A missing extra defaults to 1, the value the log line and the link-mic branches of the
        // enter-room callback treat specially.
        mLiveSDK = intent.getIntExtra("liveSdk", 1);
        L.e("LiveAudienceActivity", "直播sdk----->" + (mLiveSDK == 1 ? "腾讯云" : "無"));
        mKey = intent.getStringExtra("liveKey");
        // A missing or empty list key turns off scroll mode for the whole activity.
        if (TextUtils.isEmpty(mKey)) {
            mUseScroll = false;
        }
        mPosition = intent.getIntExtra("livePosition", 0);
        mLiveType = intent.getIntExtra("liveType", 0);
        mLiveType = 0;
        mLiveTypeVal = intent.getIntExtra("liveTypeVal", 0);
        mLiveBean = intent.getParcelableExtra("liveBean");
    }

    /**
     * True only when a key was given and LiveStorge holds a non-empty list for it. The store is
     * read on every call, so the layout choice, findViewById routing and main all depend on the
     * list still being there.
     */
    private boolean isUseScroll() {
        if (!mUseScroll) {
            return false;
        }
        List<LiveBean> list = LiveStorge.getInstance().get(mKey);
        return list != null && list.size() > 0;
    }

    /**
     * In scroll mode the activity layout holds only the RecyclerView, so lookups go into
     * mMainContentView; main uses super.findViewById for the RecyclerView itself. Before
     * mMainContentView is inflated, lookups fall back to the activity layout.
     */
    @Override
    public <T extends View> T findViewById(@IdRes int id) {
        if (isUseScroll() && mMainContentView != null) {
            return mMainContentView.findViewById(id);
        }
        return super.findViewById(id);
    }

    @Override
    protected int getLayoutId() {
        // The layout with the RecyclerView is used in scroll mode, and the plain room layout is
        // then inflated separately into mMainContentView.
        if (isUseScroll()) {
            return R.layout.activity_live_audience_2;
        }
        return R.layout.activity_live_audience;
    }

    /**
     * 設置RecyclerView是否可以上下滑動
     */
    public void setScrollFrozen(boolean b) {
        if (mRecyclerView != null) {
            mRecyclerView.setLayoutFrozen(b);
        }
    }

    /**
     * Shows the gesture hint; any touch inside the dialog dismisses it, and touches outside or the
     * back key cancel it.
     */
    private void showGestureDialog() {
        Dialog dialog = new Dialog(this) {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                this.dismiss();
                return true;
            }
        };
        dialog.requestWindowFeature(1);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.dialog_live_gesture);
        // getWindow is wrapped because it may return null, in which case the background is left as
        // it is.
        Optional.ofNullable(dialog.getWindow())
                .ifPresent(window -> window.setBackgroundDrawable(new ColorDrawable(0)));
        dialog.show();
    }

    /**
     * The RecyclerView and mMainContentView are prepared before super.main so that any
     * findViewById call made from super.main already resolves into the inflated room layout.
     */
    @Override
    protected void main() {
        if (CommonAppConfig.getInstance().getSecurityModeFlag()) {
            // FLAG_SECURE stops screenshots and screen recording of this window while security
            // mode is on.
            ru.oleg543.utils.Window.setFlags(getWindow(), WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        // Makes the hardware volume keys adjust media volume while the room is open.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        if (isUseScroll()) {
            mRecyclerView = (RecyclerView) super.findViewById(R.id.recyclerView);
            mRecyclerView.setHasFixedSize(true);
            LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            mRecyclerView.setLayoutManager(manager);
            mMainContentView = LayoutInflater.from(mContext).inflate(R.layout.activity_live_audience, null, false);
        }
        super.main();
        mPullContainer = findViewById(R.id.pull_container);
        mPlayContainer = findViewById(R.id.play_container);
        // In voice rooms the link-mic seats live inside the voice player's container, and that
        // player doubles as mLivePullViewHolder so shared code sees a single player.
        if (isVoiceChatRoom()) {
            mLiveVoicePlayTxViewHolder = new LiveVoicePlayTxViewHolder(mContext, mPullContainer);
            mLiveVoiceLinkMicViewHolder = new LiveVoiceLinkMicViewHolder(mContext, mLiveVoicePlayTxViewHolder.getContainer());
            mLiveVoiceLinkMicViewHolder.addToParent();
            mLiveVoiceLinkMicViewHolder.subscribeActivityLifeCycle();
            mLivePullViewHolder = mLiveVoicePlayTxViewHolder;
        } else {
            mLivePullViewHolder = new LivePlayTxViewHolder(mContext, mPullContainer);
        }
        mLiveVideoPlayViewHolder = new LiveRoomVideoPlayViewHolder(mContext, mPlayContainer);
        mLiveVideoPlayViewHolder.addToParent();
        mLiveVideoPlayViewHolder.subscribeActivityLifeCycle();
        // A playback error retries the same URL at once through mReTryPull, and reaching the
        // playing state drops any retry still posted.
        mLivePullViewHolder.setErrorListener(arg -> mReTryPull.run());
        mLivePullViewHolder.setPlayingListener(arg -> mHandler.removeCallbacks(mReTryPull));
        mLivePullViewHolder.addToParent();
        mLivePullViewHolder.subscribeActivityLifeCycle();
        mViewPager = (MyViewPager) findViewById(R.id.viewPager);
        // The room overlay lives on this second pager page; page 0 is a blank view, so swiping to
        // it moves the overlay off screen.
        mSecondPage = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.view_audience_page, mViewPager, false);
        FrameLayout containerWrap = mSecondPage.findViewById(R.id.container_wrap);
        mContainer = (ViewGroup) mSecondPage.findViewById(R.id.container);
        mBlocker = (ImageView) findViewById(R.id.blocker);
        // The blocker starts hidden and is only shown later by blockScreen.
        this.stopBlockScreen();
        mLiveRoomViewHolder = new LiveRoomViewHolder(mContext, mContainer, (GifImageView) mSecondPage.findViewById(R.id.gift_gif), (SVGAImageView) mSecondPage.findViewById(R.id.gift_svga), containerWrap);
        mLiveRoomViewHolder.addToParent();
        mLiveRoomViewHolder.subscribeActivityLifeCycle();
        initBySecondPage();
        // Video rooms get the audience bottom bar and the three link-mic presenters; voice rooms
        // get the voice bottom bar, no presenters, and paging is locked.
        if (!isVoiceChatRoom()) {
            mLiveAudienceViewHolder = new LiveAudienceViewHolder(mContext, mContainer);
            mLiveAudienceViewHolder.addToParent();
            mLiveAudienceViewHolder.setUnReadCount(getImUnReadCount());
            mLiveBottomViewHolder = mLiveAudienceViewHolder;
            mLiveLinkMicPresenter = new LiveLinkMicPresenter(mContext, mLivePullViewHolder, false, mLiveSDK, mLiveAudienceViewHolder.getContentView());
            mLiveLinkMicAnchorPresenter = new LiveLinkMicAnchorPresenter(mContext, mLivePullViewHolder, false, mLiveSDK, null);
            mLiveLinkMicPkPresenter = new LiveLinkMicPkPresenter(mContext, mLivePullViewHolder, false, null);
        } else {
            mViewPager.setCanScroll(false);
            mLiveVoiceAudienceViewHolder = new LiveVoiceAudienceViewHolder(mContext, mContainer);
            mLiveVoiceAudienceViewHolder.addToParent();
            mLiveVoiceAudienceViewHolder.setUnReadCount(getImUnReadCount());
            mLiveBottomViewHolder = mLiveVoiceAudienceViewHolder;
        }
        // Two fixed pages; destroyItem removes nothing, so mSecondPage stays attached to the pager
        // for the life of the activity.
        mViewPager.setAdapter(new PagerAdapter() {

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                return view == o;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                if (position == 0) {
                    View v = new View(mContext);
                    v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    container.addView(v);
                    return v;
                } else {
                    container.addView(mSecondPage);
                    return mSecondPage;
                }
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

            }
        });
        // The recommend dialog opens from this scroll callback only while the overlay page is
        // current.
        mViewPager.SetScrollEvent(null, new CommonCallback<Float>() {

            @Override
            public void callback(Float arg) {
                if (mViewPager.getCurrentItem() == 1) {
                    openRecommendViewDialog();
                }
            }

        }, null, null);
        // The activity always starts on the overlay page.
        mViewPager.setCurrentItem(1);
        // The scroll adapter receives the stored list and the starting index taken from the
        // intent.
        if (isUseScroll()) {
            List<LiveBean> list = LiveStorge.getInstance().get(mKey);
            mRoomScrollAdapter = new LiveRoomScrollAdapter(mContext, list, mPosition);
            mRoomScrollAdapter.setActionListener(new LiveRoomScrollAdapter.ActionListener() {
                @Override
                public void onPageSelected(LiveBean bean, ViewGroup container, boolean loadRoomData) {
                    L.e(TAG, "onPageSelected----->" + bean);
                    if (mMainContentView != null && container != null) {
                        ViewParent viewGroup = mMainContentView.getParent();
                        if (viewGroup != null) {
                            ViewGroup group = (ViewGroup) viewGroup;
                            if (group != container) {
                                group.removeView(mMainContentView);
                                container.addView(mMainContentView);
                            }
                        } else {
                            container.addView(mMainContentView);
                        }
                    }

                    if (!loadRoomData) {
                        clearRoomData();
                        checkLive(bean);
                    }
                }

                @Override
                public void onPageInWindow(String uid) {

                }

                @Override
                public void onPageOutWindow(String uid) {
                    L.e(TAG, "onPageOutWindow----->" + uid);
                    if (TextUtils.isEmpty(mLiveUid) || mLiveUid.equals(uid)) {
                        LiveHttpUtil.cancel("checkLive");
                        LiveHttpUtil.cancel("enterRoom");
                        LiveHttpUtil.cancel("roomCharge");
                    }
                }
            });
            mRecyclerView.setAdapter(mRoomScrollAdapter);
        }
        // The room from the intent is loaded and entered in the same order used for later
        // switches.
        setLiveRoomData(mLiveBean);
        this.enterRoom();
        // Both listeners are removed again in onDestroy.
        EventUtil.getInstance().on("go_back_game_list", eventCallBack);
        EventUtil.getInstance().on("watch_time_out", mWatchTimeOut);
        // The flag is stored before the dialog is shown, so the hint appears only on the first
        // room the user ever opens.
        if (!SpUtil.getInstance().getBooleanValue("liveShowGestureHint")) {
            SpUtil.getInstance().setBooleanValue("liveShowGestureHint", true);
            this.showGestureDialog();
        }
    }

    /**
     * Re-runs the watch-time check for the current anchor and blocks the screen when it fails; the
     * event is ignored while the activity is finishing.
     */
    public EventListener mWatchTimeOut = args -> {
        if (isFinishing()) {
            return;
        }
        if (mContext != null && !WatchTimeUtil.getInstance().checkWatchTimeToDialog(mContext, mLiveUid, true)) {
            blockScreen();
        }
    };

    /**
     * Removes itself first so repeated errors never leave more than one retry posted, and plays
     * only when a non-empty URL is known; release clears it along with every other handler
     * callback.
     */
    private final Runnable mReTryPull = new Runnable() {
        @Override
        public void run() {
            mHandler.removeCallbacks(mReTryPull);
            if (mLivePullViewHolder != null && mPull != null && !mPull.isEmpty()) {
                mLivePullViewHolder.play(mPull);
            }
        }
    };

    /**
     * Returns false outside scroll mode, where no adapter exists.
     */
    public boolean scrollNextPosition() {
        if (mRoomScrollAdapter != null) {
            return mRoomScrollAdapter.scrollNextPosition();
        }
        return false;
    }

    /**
     * Keeps recently watched rooms in preferences, newest last, with any earlier entry for the
     * same anchor removed. Stored [A,B,C,D] and watching C gives [A,B,D] of size 3, which stays,
     * then [A,B,D,C]; watching E gives size 4, which is over 3, so the oldest goes: [B,C,D] then
     * [B,C,D,E]. Lists written here never grow past four entries.
     */
    private void saveWatchedLive(LiveBean liveBean) {
        String recentText = SpUtil.getInstance().getStringValue("recent_stream");
        List<LiveBean> list;
        if (recentText == null || recentText.isEmpty()) {
            // The singleton list cannot be modified, but it is only serialized.
            list = Collections.singletonList(liveBean);
        } else {
            List<LiveBean> recentList = JSON.parseArray(recentText, LiveBean.class);
            for (int i = 0; i < recentList.size(); i++) {
                if (recentList.get(i).getUid().equals(liveBean.getUid())) {
                    recentList.remove(i);
                    break;
                }
            }
            if (recentList.size() > 3) {
                recentList = new ArrayList<>(recentList.subList(1, recentList.size()));
            }
            recentList.add(liveBean);
            list = recentList;
        }
        String newRecentText = JSON.toJSONString(list);
        SpUtil.getInstance().setStringValue("recent_stream", newRecentText);
    }

    /**
     * Makes liveBean the current room: records it as watched, sets uid and stream, shows its
     * thumbnail on the blocker, persists stream and uid to preferences, resets the game state,
     * requests the anchor's profile and fills the overlay. Callers run clearRoomData before it and
     * enterRoom after it.
     */
    private void setLiveRoomData(LiveBean liveBean) {
        //儲存觀看紀錄
        saveWatchedLive(liveBean);
        mLiveBean = liveBean;
        mLiveUid = liveBean.getUid();
        mStream = liveBean.getStream();
        ImgLoader.displayAvatar(mContext, liveBean.getThumb(), mBlocker);
        stopBlockScreen();
        SpUtil.getInstance().setStringValue("stream", mStream);
        SpUtil.getInstance().setStringValue("liveUid", mLiveUid);
        // The running game is closed before the flag allowing a game change is set again for the
        // new room.
        closeGame();
        SpUtil.getInstance().setBooleanValue("can_change_game", true);
        if (mLiveRoomViewHolder != null) {
            GameParam param = new GameParam();
            param.setContext(mContext);
            param.setLiveUid(mLiveUid);
            param.setStream(mStream);
            if (mGamePresenter == null) {
                mGamePresenter = new GamePresenter();
            }
            mGamePresenter.setGameParam(param);
            setRoomGame(mLiveBean.getGameAction());
        }
        // mLiveUid was just set from liveBean, so both arguments are the same uid. The reply
        // arrives later and writes avatar and nickname into mLiveBean and the views, with the
        // "vip" field going to the overlay's level avatar.
        LiveHttpUtil.getLiveUser(liveBean.getUid(), mLiveUid, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0 && info.length > 0) {
                    JSONObject obj = JSON.parseObject(info[0]);
                    String avatar = obj.getString("avatar");
                    String name = obj.getString("user_nicename");
                    mLiveBean.setAvatar(avatar);
                    mLiveBean.setUserNiceName(name);
                    if (mLiveRoomViewHolder != null) {
                        mLiveRoomViewHolder.setAvatar(avatar);
                        mLiveRoomViewHolder.setLevelAvatar(obj.getString("vip"));
                        mLiveRoomViewHolder.setName(name);
                    }
                    if (mLiveAudienceViewHolder != null) {
                        mLiveAudienceViewHolder.setAvatar(avatar);
                        mLiveAudienceViewHolder.setName(name);
                    }
                }
            }
        });
        mLiveRoomViewHolder.setAnchorLevel(liveBean.getLevelAnchor());
        mLiveRoomViewHolder.setName(liveBean.getUserNiceName());
        //語音直播間沒有觀眾底部欄
        if (mLiveAudienceViewHolder != null) {
            mLiveAudienceViewHolder.setName(liveBean.getUserNiceName());
        }
        mLiveRoomViewHolder.setRoomNum(liveBean.getLiangNameTip());
        mLiveRoomViewHolder.setTitle(liveBean.getTitle());
        mLiveRoomViewHolder.initRoomTimer(liveBean);
        // Cover choice for video rooms: the thumbnail when non-empty, otherwise the game's image
        // when getGameImage returns a value above 0, otherwise the anchor avatar; with an empty
        // thumbnail and a game image of 0, the avatar is used.
        if (!isVoiceChatRoom()) {
            if (liveBean.getThumb() != null && !liveBean.getThumb().isEmpty()) {
                mLivePullViewHolder.setCover(liveBean.getThumb());
                mLiveVideoPlayViewHolder.setCover(liveBean.getThumb());
            } else {
                int gameImage = GameDataUtil.getInstance().getGameImage(liveBean.getGameAction());
                if (gameImage > 0) {
                    mLivePullViewHolder.setCover(gameImage);
                    mLiveVideoPlayViewHolder.setCover(gameImage);
                } else {
                    mLivePullViewHolder.setCover(liveBean.getAvatar());
                    mLiveVideoPlayViewHolder.setCover(liveBean.getAvatar());
                }
            }
            if (mLiveLinkMicPkPresenter != null) {
                mLiveLinkMicPkPresenter.setLiveUid(mLiveUid);
            }
            if (mLiveLinkMicPresenter != null) {
                mLiveLinkMicPresenter.setLiveUid(mLiveUid);
            }
            // Not null here, since main creates the audience bottom bar for every room that is not
            // a voice room.
            mLiveAudienceViewHolder.setLiveInfo(mLiveUid, liveBean.getUserNiceName(), mStream);
        }
    }

    /**
     * Stops everything tied to the current room while keeping the view holders for the next one:
     * the socket is released and dropped, players are stopped rather than released, and the end
     * screen is removed. mLighted is reset so light can send again in the next room.
     */
    private void clearRoomData() {
        if (mSocketClient != null) {
            mSocketClient.disconnect();
            mSocketClient.release();
        }
        mSocketClient = null;
        if (mLivePullViewHolder != null) {
            mLivePullViewHolder.stopPlay();
        }
        if (mLiveVideoPlayViewHolder != null) {
            mLiveVideoPlayViewHolder.stop(true);
        }
        if (mLiveRoomViewHolder != null) {
            mLiveRoomViewHolder.clearData();
        }
        if (mGamePresenter != null) {
            mGamePresenter.clearGame();
        }
        if (mLiveEndViewHolder != null) {
            mLiveEndViewHolder.removeFromParent();
        }
        if (mLiveLinkMicPresenter != null) {
            mLiveLinkMicPresenter.clearData();
        }
        if (mLiveLinkMicAnchorPresenter != null) {
            mLiveLinkMicAnchorPresenter.clearData();
        }
        if (mLiveLinkMicPkPresenter != null) {
            mLiveLinkMicPkPresenter.clearData();
        }
        setPkBgVisible(false);
        mLighted = false;
    }

    /**
     * Created lazily on the first checkLive(LiveBean) call and reused for later ones.
     */
    private LiveRoomCheckLivePresenter2 mCheckLivePresenter;

    /**
     * Asks the checker about bean; a null result does nothing. On a result the room data is
     * loaded, the charge type taken over, the scroll page cover hidden and the room entered. Not
     * to be confused with the no-argument checkLive, which polls the current room.
     */
    public void checkLive(LiveBean bean) {
        if (mCheckLivePresenter == null) {
            mCheckLivePresenter = new LiveRoomCheckLivePresenter2(mContext, (liveBean, liveType, liveTypeVal, checkLiveCode) -> {
                if (liveBean == null) {
                    return;
                }
                setLiveRoomData(liveBean);
                mLiveType = liveType;
                mLiveTypeVal = liveTypeVal;
                if (mRoomScrollAdapter != null) {
                    mRoomScrollAdapter.hideCover();
                }
                enterRoom();
            });
        }
        mCheckLivePresenter.checkLive(bean);
    }

    private boolean checkIsPullUrl(String str) {
        if (str.startsWith("webrtc://")) {
            return true;
        }
        if (str.startsWith("rtmp://")) {
            return true;
        }
        if (str.startsWith("http://") || str.startsWith("https://")) {
            return str.contains("m3u8") || str.contains("flv");
        }
        return false;
    }

    /**
     * Expects initVideo to have hidden both containers first, so only the chosen player becomes
     * visible.
     */
    final void playVideo() {
        if (checkIsPullUrl(mPull)) {
            mPullContainer.setAlpha(1f);
            mLivePullViewHolder.play(mPull);
        } else {
            mPlayContainer.setAlpha(1f);
            mLiveVideoPlayViewHolder.play(mPull);
        }
    }

    final void initVideo() {
        mPlayContainer.setAlpha(0);
        mPullContainer.setAlpha(0);
        mLivePullViewHolder.stopPlay();
        mLiveVideoPlayViewHolder.stop(true);
    }

    /**
     * The reply is handled by LiveAudienceEnterRoomCallback, which holds this activity.
     */
    private void enterRoom() {
        LiveHttpUtil.enterRoom(mLiveUid, mStream, new LiveAudienceEnterRoomCallback(this));
    }

    /**
     * Unlike clearRoomData this releases the pull player for good and sets it to null, so it is
     * only meant for leaving the room.
     */
    private void endPlay() {
        if (mEnd) {
            return;
        }
        mEnd = true;
        if (mSocketClient != null) {
            mSocketClient.disconnect();
            mSocketClient.release();
        }
        mSocketClient = null;
        if (mLivePullViewHolder != null) {
            mLivePullViewHolder.release();
        }
        mLivePullViewHolder = null;
        this.release();
    }

    /**
     * Removing every handler callback stops the 60-second check loop and any pending pull retry;
     * the tagged request cancellations keep late replies from reaching a closing activity.
     */
    @Override
    protected void release() {
        if (mSocketClient != null) {
            mSocketClient.disconnect();
            mSocketClient.release();
        }
        mHandler.removeCallbacksAndMessages(null);
        LiveHttpUtil.cancel("checkLive");
        LiveHttpUtil.cancel("enterRoom");
        LiveHttpUtil.cancel("roomCharge");
        LiveHttpUtil.cancel("getLiveUser");
        CommonHttpUtil.cancel("getBalance");
        CommonHttpUtil.cancel("GetFirstRechargeInfoUseFiatId");
        CommonHttpUtil.cancel("GetFirstRechargeReward");
        super.release();
        if (mRoomScrollAdapter != null) {
            mRoomScrollAdapter.release();
        }
        mRoomScrollAdapter = null;
        if (mLiveVoiceLinkMicViewHolder != null) {
            mLiveVoiceLinkMicViewHolder.release();
        }
        mLiveVoiceLinkMicViewHolder = null;
    }

    /**
     * The player is released, the pager is forced to the overlay page without animation and
     * locked, and the end screen is created once on that page and refilled with the current room;
     * in scroll mode swiping is frozen too.
     */
    @Override
    public void onLiveEnd() {
        super.onLiveEnd();
        endPlay();
        if (mViewPager != null) {
            if (mViewPager.getCurrentItem() != 1) {
                mViewPager.setCurrentItem(1, false);
            }
            mViewPager.setCanScroll(false);
        }
        if (mLiveEndViewHolder == null) {
            mLiveEndViewHolder = new LiveEndViewHolder(mContext, mSecondPage);
            mLiveEndViewHolder.subscribeActivityLifeCycle();
            mLiveEndViewHolder.addToParent();
        }
        mLiveEndViewHolder.showData(mLiveBean, mStream);
        if (isUseScroll()) {
            if (mRecyclerView != null) {
                mRecyclerView.setLayoutFrozen(true);
            }
        }
    }


    /**
     * Only acts when the kick targets the signed-in user.
     */
    @Override
    public void onKick(String touid) {
        if (!TextUtils.isEmpty(touid) && touid.equals(CommonAppConfig.getInstance().getUid())) {
            exitLiveRoom();
            ToastUtil.show(WordUtil.getString(R.string.live_kicked_2));
        }
    }

    /**
     * Only shows the mute notice when it targets the signed-in user.
     */
    @Override
    public void onShutUp(String touid, String content) {
        if (!TextUtils.isEmpty(touid) && touid.equals(CommonAppConfig.getInstance().getUid())) {
            DialogUtil.showSimpleTipDialog(mContext, content);
        }
    }

    /**
     * While the room is live, canBackPressed can block leaving. Voice rooms that have not ended
     * show a choice: a user on the mic only gets a_057, which stops keep-alive and exits; others
     * also get a_058, which keeps the audio alive, exits and posts LiveAudienceVoiceExitEvent with
     * the room.
     */
    @Override
    public void onBackPressed() {
        if (!mEnd && !canBackPressed()) {
            return;
        }
        if (isVoiceChatRoom() && !mEnd) {
            Integer[][] items = null;
            if (isVoiceRoomUpMic()) {
                items = new Integer[][]{
                        new Integer[]{R.string.a_057, ContextCompat.getColor(mContext, R.color.red)},
                };
            } else {
                items = new Integer[][]{
                        new Integer[]{R.string.a_058, ContextCompat.getColor(mContext, R.color.textColor)},
                        new Integer[]{R.string.a_057, ContextCompat.getColor(mContext, R.color.red)},
                };
            }
            DialogUtil.showStringArrayDialog(mContext, items, (text, id) -> {
                if (id == R.string.a_058) {
                    if (mEnd) {
                        LiveVoicePlayUtil.getInstance().setKeepAlive(false);
                        exitLiveRoom();
                    } else {
                        LiveVoicePlayUtil.getInstance().setKeepAlive(true);
                        exitLiveRoom();
                        EventBus.getDefault().post(new LiveAudienceVoiceExitEvent(mLiveBean));
                    }
                } else if (id == R.string.a_057) {
                    LiveVoicePlayUtil.getInstance().setKeepAlive(false);
                    exitLiveRoom();
                }
            });
        } else {
            this.exitLiveRoom();
        }
    }

    /**
     * Stops playback through endPlay before finishing, so leaving never depends on onDestroy
     * alone.
     */
    public void exitLiveRoom() {
        endPlay();
        finish();
    }

    /**
     * The sign-out result is only logged; the watch-time session ends and both EventUtil listeners
     * are unregistered before the base teardown.
     */
    @SuppressLint("CheckResult")
    @Override
    protected void onDestroy() {
        WatchTimeUtil.getInstance().leave();
        EventUtil.getInstance().off("go_back_game_list", eventCallBack);
        EventUtil.getInstance().off("watch_time_out", mWatchTimeOut);
        LiveHttpUtil.signOutWatchLive()
                .takeUntil(Single.fromObservable(disposable))
                .subscribe(result -> Logger.d("signOutWatchLive: " + result.toString()),
                        throwable -> L.e(throwable.getMessage()));
        super.onDestroy();
        L.e("LiveAudienceActivity-------onDestroy------->");
    }

    private final PublishSubject<Object> disposable = PublishSubject.create();
    /**
     * True once a light message was sent in this room; clearRoomData resets it.
     */
    private boolean mLighted;

    /**
     * Sends at most one light message per room over the socket, with RandomUtil.nextInt(6) plus
     * one and the user's guard type, 0 when no guard info exists; the animation plays on every
     * call.
     */
    public void light() {
        if (!mLighted) {
            mLighted = true;
            int level = 0;
            if (mLiveGuardInfo != null) {
                level = mLiveGuardInfo.getMyGuardType();
            }
            SocketChatUtil.sendLightMessage(mSocketClient, RandomUtil.nextInt(6) + 1, level);
        }
        if (mLiveRoomViewHolder != null) {
            mLiveRoomViewHolder.playLightAnim();
        }
    }

    /**
     * Lets outside code take over the room's charge type and value without re-entering the room.
     */
    public void roomChargeUpdate(int liveType, int liveTypeVal) {
        mLiveType = liveType;
        mLiveTypeVal = liveTypeVal;
    }

    /**
     * Sends the room's charge value with flag 1, where roomChargeUpdateVotes sends flag 0.
     */
    public void roomFirstChargeUpdateVotes() {
        sendUpdateVotesMessage(mLiveTypeVal, 1);
    }

    public void roomChargeUpdateVotes() {
        sendUpdateVotesMessage(mLiveTypeVal, 0);
    }

    public void pausePlay() {
        if (mLivePullViewHolder != null) {
            mLivePullViewHolder.pausePlay();
        }
    }

    public void resumePlay() {
        if (mLivePullViewHolder != null) {
            mLivePullViewHolder.resumePlay();
        }
    }

    public void blockScreen() {
        if (mBlocker != null) {
            mBlocker.setVisibility(View.VISIBLE);
        }
    }

    public void stopBlockScreen() {
        if (mBlocker != null) {
            mBlocker.setVisibility(View.GONE);
        }
    }

    /**
     * Retries the room charge only for type 3 rooms that were refused for lack of coins; the reply
     * goes to LiveAudienceRoomChargeCallback, which may set the flag again on another refusal.
     */
    public void onChargeSuccess() {
        if (mLiveType == 3 && mCoinNotEnough) {
            mCoinNotEnough = false;
            LiveHttpUtil.roomCharge(mLiveUid, mStream, new LiveAudienceRoomChargeCallback(this));
        }
    }

    public void setCoinNotEnough(boolean coinNotEnough) {
        mCoinNotEnough = coinNotEnough;
    }

    /**
     * 關注 取消關注
     */
    @SuppressWarnings("unused")
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(FollowEvent e) {
        if (!TextUtils.isEmpty(mLiveUid) && mLiveUid.equals(e.getToUid())) {
            if (mLiveRoomViewHolder != null) {
                mLiveRoomViewHolder.setAttention(e.getIsAttention());
            }
            if (mLiveAudienceViewHolder != null) {
                mLiveAudienceViewHolder.setAttention(e.getIsAttention());
            }
        }
    }

    /**
     * 連麥斷流
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLinkMicTxAccEvent(LinkMicTxAccEvent e) {
        if (mLivePullViewHolder != null) {
            if (mLivePullViewHolder instanceof LivePlayTxViewHolder) {
                ((LivePlayTxViewHolder) mLivePullViewHolder).onLinkMicTxAccEvent(e.isLinkMic());
            }
        }
    }

    /**
     * Passes 5000 as the second argument, where the enter-room callback passes 0 for a link
     * already running on entry.
     */
    public void onLinkMicTxAnchor(boolean b) {
        if (mLivePullViewHolder != null) {
            if (mLivePullViewHolder instanceof LivePlayTxViewHolder) {
                ((LivePlayTxViewHolder) mLivePullViewHolder).setAnchorLinkMic(b, 5000);
            }
        }
    }

    /**
     * 直播間切換
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveRoomChangeEvent(LiveRoomChangeEvent e) {
        LiveBean bean = e.getLiveBean();
        if (bean != null) {
            String liveUid = bean.getUid();
            if (!TextUtils.isEmpty(liveUid) && !liveUid.equals(mLiveUid)) {
                LiveHttpUtil.cancel("checkLive");
                LiveHttpUtil.cancel("enterRoom");
                LiveHttpUtil.cancel("roomCharge");
                clearRoomData();
                setLiveRoomData(bean);
                mLiveType = e.getLiveType();
                mLiveTypeVal = e.getLiveTypeVal();
                enterRoom();
            }
        }
    }

    /**
     * Opens the function panel with game and flash entries turned off; clicks return through
     * onClick.
     */
    public void showFunctionDialog() {
        LiveFunctionDialogFragment fragment = new LiveFunctionDialogFragment();
        fragment.setLifeCycleListener(this);
        Bundle bundle = new Bundle();
        bundle.putBoolean("hasGame", false);
        bundle.putBoolean("openFlash", false);
        fragment.setArguments(bundle);
        fragment.setFunctionClickListener(this);
        fragment.show(getSupportFragmentManager(), "LiveFunctionDialogFragment");
    }

    /**
     * Action 2005 opens sharing and 2013 opens the promote screen; other actions are ignored.
     */
    @Override
    public void onClick(int action) {
        switch (action) {
            case 2005:
                openShareWindow();
                break;
            case 2013:
                RouteUtil.forward(mContext, "com.pelvilor.main.activity.PromoteActivity");
                break;
        }
    }


    public void openVoiceRoomFace() {
        LiveVoiceFaceFragment fragment = new LiveVoiceFaceFragment();
        fragment.setLifeCycleListener(this);
        fragment.show(getSupportFragmentManager(), "LiveVoiceFaceFragment");
    }


    /**
     * Toggles mic state: a user on the mic is taken off over HTTP and, on code 0, the room is told
     * by socket with 0 as the last argument; others must grant audio and camera permission before
     * voiceApplyUpMic runs.
     */
    public void clickVoiceUpMic() {
        if (isVoiceRoomUpMic()) {
            LiveHttpUtil.userDownVoiceMic(mStream, new HttpCallback() {
                @Override
                public void onSuccess(int code, String msg, String[] info) {
                    if (code == 0) {
                        SocketVoiceRoomUtil.userDownMic(mSocketClient, CommonAppConfig.getInstance().getUid(), 0);
                    }
                    ToastUtil.show(msg);
                }
            });
        } else {
            PermissionUtil.request(this, new PermissionCallback() {
                @Override
                public void onAllGranted() {
                    voiceApplyUpMic();
                }
            }, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        }
    }

    public void applyMicUp() {
        SocketVoiceRoomUtil.applyMicUp(mSocketClient);
    }


    /**
     * Only replies addressed to the signed-in user are handled here; any isAgree of 0 or more
     * counts as accepted, so -1 is a refusal. On acceptance two requests run independently: one
     * starts pushing the user's stream and announces its pull URL by socket once the push starts,
     * the other loads the companion audio streams.
     */
    @Override
    public void onVoiceRoomHandleApply(String applyId, String adminName, String micPosition, int isAgree) {
        super.onVoiceRoomHandleApply(applyId, adminName, micPosition, isAgree);
        if (!TextUtils.isEmpty(applyId) && applyId.equals(CommonAppConfig.getInstance().getUid())) {
            boolean agree = isAgree >= 0;
            if (mLiveVoiceAudienceViewHolder != null) {
                mLiveVoiceAudienceViewHolder.changeMicUp(agree);
            }
            ToastUtil.show(agree ? R.string.a_046 : R.string.a_047);
            if (agree) {//上麥成功
                LiveHttpUtil.getVoiceMicStream(mStream, new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        if (code == 0 && info.length > 0) {
                            JSONObject obj = JSON.parseObject(info[0]);
                            String push = obj.getString("push");
                            String pull = obj.getString("pull");
                            String userStream = obj.getString("user_stream");
                            if (mLiveVoiceLinkMicViewHolder != null) {
                                mLiveVoiceLinkMicViewHolder.startPush(push, new LivePushListener() {
                                    @Override
                                    public void onPreviewStart() {

                                    }

                                    @Override
                                    public void onPushStart() {
                                        SocketVoiceRoomUtil.userPushSuccess(mSocketClient, pull, userStream);
                                    }

                                    @Override
                                    public void onPushFailed(String msg) {

                                    }
                                });
                            }
                        }
                    }
                });
                LiveHttpUtil.getVoiceLivePullStreams(mStream, new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        if (code == 0) {
                            // Arrays.toString joins the reply strings as "[a, b]", which parses as
                            // a JSON array when each element is a JSON object; the anchor's stream
                            // replaces the main companion audio and each other user's stream plays
                            // in that user's seat.
                            List<VoiceRoomAccPullBean> list = JSON.parseArray(Arrays.toString(info), VoiceRoomAccPullBean.class);
                            for (VoiceRoomAccPullBean bean : list) {
                                if (bean.getIsAnchor() == 1) {//主播伴音流
                                    if (mLiveVoicePlayTxViewHolder != null) {
                                        mLiveVoicePlayTxViewHolder.changeAccStream(bean.getPull());
                                    }
                                } else {//用戶伴音流
                                    if (mLiveVoiceLinkMicViewHolder != null) {
                                        mLiveVoiceLinkMicViewHolder.playAccStream(bean.getUid(), bean.getPull(), null);
                                    }
                                }
                            }
                        }
                    }
                });

            }
        }
    }

    /**
     * For the signed-in user all pushing and seat playback stop and the anchor's companion audio
     * is cleared, with a notice when isKick is 1 or 2. For anyone else only that user's seat
     * stops, and only when the user holds one.
     */
    @Override
    public void onVoiceRoomDownMic(String applyId, int isKick) {
        if (!TextUtils.isEmpty(applyId) && applyId.equals(CommonAppConfig.getInstance().getUid())) {
            if (mLiveVoiceAudienceViewHolder != null) {
                mLiveVoiceAudienceViewHolder.changeMicUp(false);
            }
            if (mLiveVoiceLinkMicViewHolder != null) {
                mLiveVoiceLinkMicViewHolder.stopPush();
                mLiveVoiceLinkMicViewHolder.stopAllPlay();
                mLiveVoiceLinkMicViewHolder.onUserDownMic(applyId);
            }
            if (mLiveVoicePlayTxViewHolder != null) {
                mLiveVoicePlayTxViewHolder.changeAccStream(null);
            }
            if (isKick == 1 || isKick == 2) {//踢下麥
                ToastUtil.show(R.string.a_054);
            }
        } else {
            if (mLiveVoiceLinkMicViewHolder != null) {
                int position = mLiveVoiceLinkMicViewHolder.getUserPosition(applyId);
                if (position != -1) {
                    mLiveVoiceLinkMicViewHolder.stopPlay(position);
                    mLiveVoiceLinkMicViewHolder.onUserDownMic(position);
                }
            }
        }
    }


    /**
     * Only commands for the signed-in user count: stream 1 unmutes the push and -1 mutes it; other
     * values change nothing here.
     */
    @Override
    public void onControlMicPosition(String invitId, int cmd, int stream) {
        super.onControlMicPosition(invitId, cmd, stream);
        if (!TextUtils.isEmpty(invitId) && invitId.equals(CommonAppConfig.getInstance().getUid())) {
            if (stream == 1) {//開麥
                ToastUtil.show(R.string.a_056);
                if (mLiveVoiceAudienceViewHolder != null) {
                    mLiveVoiceAudienceViewHolder.setVoiceMicClose(false);
                }
                if (mLiveVoiceLinkMicViewHolder != null) {
                    mLiveVoiceLinkMicViewHolder.setPushMute(false);
                }
            } else if (stream == -1) {//鎖麥
                ToastUtil.show(R.string.a_055);
                if (mLiveVoiceAudienceViewHolder != null) {
                    mLiveVoiceAudienceViewHolder.setVoiceMicClose(true);
                }
                if (mLiveVoiceLinkMicViewHolder != null) {
                    mLiveVoiceLinkMicViewHolder.setPushMute(true);
                }
            }
        }
    }

    /**
     * Plays another user's new stream only while the signed-in user holds a seat; the user's own
     * push notice is ignored.
     */
    @Override
    public void onVoiceRoomPushSuccess(String uid, String pullUrl, String userStream) {
        if (!TextUtils.isEmpty(uid) && !uid.equals(CommonAppConfig.getInstance().getUid())) {
            if (isVoiceRoomUpMic() && mLiveVoiceLinkMicViewHolder != null) {
                mLiveVoiceLinkMicViewHolder.playAccStream(uid, pullUrl, null);
            }
        }
    }

    /**
     * 語音直播間發送面板表情
     */
    public void voiceRoomSendFace(int position) {
        SocketVoiceRoomUtil.voiceRoomSendFace(mSocketClient, position);
    }

    /**
     * 判斷自己是否是上麥用戶
     */
    private boolean isVoiceRoomUpMic() {
        if (mLiveVoiceLinkMicViewHolder != null) {
            return mLiveVoiceLinkMicViewHolder.getUserPosition(CommonAppConfig.getInstance().getUid()) >= 0;
        }
        return false;
    }

    /**
     * Games cannot open during either kind of link mic, and nothing opens before a game presenter
     * exists.
     */
    private void openGameWindow() {
        if (isLinkMic() || isLinkMicAnchor()) {
            ToastUtil.show(R.string.live_link_mic_cannot_game);
        } else if (mGamePresenter != null) {
            GameDialogFragment fragment = new GameDialogFragment();
            fragment.setLifeCycleListener(this);
            fragment.setGamePresenter(mGamePresenter);
            fragment.show(getSupportFragmentManager(), "GameDialogFragment");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the fund screen retries a charge that was refused for lack of coins.
        if (mCoinNotEnough) {
            onChargeSuccess();
        }
    }

    @Override
    protected void onChatSocketTimeOut() {
        super.onChatSocketTimeOut();
        // Reconnects to the same room's chat after the base timeout handling.
        mSocketClient.connect(mLiveUid, mStream);
    }

    @Override
    public void onConnect(boolean connected) {
        super.onConnect(connected);
        // After a lost connection the room is re-entered over HTTP first, and the socket
        // reconnects on any reply delivered to onSuccess, whatever its code.
        if (!connected) {
            Timber.d("連線狀態%s", mSocketClient.isConnected());
            if (mSocketClient.isConnected()) {
                mSocketClient.disconnect();
            }
            LiveHttpUtil.enterRoom(mLiveUid, mStream, new HttpCallback() {
                @Override
                public void onSuccess(int code, String msg, String[] info) {
                    if (mSocketClient != null) {
                        mSocketClient.connect(mLiveUid, mStream);
                    }
                }
            });
        }
    }

    /**
     * Shared by this activity and both callback classes for the check loop and pull retries;
     * release clears it.
     */
    final Handler mHandler = new Handler();
    /**
     * Points to the no-argument checkLive, so posting it runs one poll of the current room.
     */
    final Runnable mCheckLiveRunnable = this::checkLive;

    private HttpCallback mCheckLiveCallback;

    /**
     * Polls the current room: any pending poll is removed first so only one loop runs. Status 0
     * schedules the next poll after 60000 ms; any other status, a non-zero code or a request error
     * shows the message where there is one and goes through onBackPressed. A "pull" field in the
     * reply replaces mPull.
     */
    public void checkLive() {
        mHandler.removeCallbacks(mCheckLiveRunnable);
        if (mCheckLiveCallback == null) {
            mCheckLiveCallback = new HttpCallback() {
                @Override
                public void onSuccess(int code, String msg, String[] info) {
                    if (code == 0 && info.length > 0) {
                        JSONObject obj = JSON.parseObject(info[0]);
                        if (obj.containsKey("pull")) {
                            mPull = obj.getString("pull");
                        }
                        int status = obj.getIntValue("status");
                        if (status == 0) {
                            mHandler.postDelayed(mCheckLiveRunnable, 60000);
                        } else {
                            ToastUtil.show(msg);
                            onBackPressed();
                        }
                    } else {
                        ToastUtil.show(msg);
                        onBackPressed();
                    }
                }

                @Override
                public void onError() {
                    super.onError();
                    onBackPressed();
                }
            };
        }
        LiveHttpUtil.checkLive(mLiveUid, mStream, mCheckLiveCallback);
    }
}
