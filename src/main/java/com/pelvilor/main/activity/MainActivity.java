/*
 * Hosts the app's five tab pages in a ViewPager, each backed by a FrameLayout whose page view
 * holder is built only when that page is first loaded. main() wires the pager, the tab group, the
 * bottom-bar slide animators and the event subscriptions, and starts the startup network requests.
 * onResume loads the Home page once and refreshes the reward and bind-card dots on every resume. A
 * page change passes through onPageChange, which can hold the Money tab behind a bank-card check,
 * before loadPageData and showPageAt run. mViewHolders is indexed by Page value, and the
 * disposable subject ends Rx subscriptions when onDestroy emits on it.
 */
package com.pelvilor.main.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.supports.facebook;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.Constants;
import com.pelvilor.common.activity.AbsActivity;
import com.pelvilor.common.adapter.ViewPagerAdapter;
import com.pelvilor.common.bean.ConfigBean;
import com.pelvilor.common.bean.CurrencyBean;
import com.pelvilor.common.bean.LiveBean;
import com.pelvilor.common.bean.MaintainInfoBean;
import com.pelvilor.common.custom.TabButtonGroup;
import com.pelvilor.common.dialog.SelectCountryDialogFragment;
import com.pelvilor.common.http.CommonHttpUtil;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.interfaces.CommonCallback;
import com.pelvilor.common.interfaces.EventListener;
import com.pelvilor.common.interfaces.PermissionCallback;
import com.pelvilor.common.utils.CurrencyUtil;
import com.pelvilor.common.utils.DialogUtil;
import com.pelvilor.common.utils.DpUtil;
import com.pelvilor.common.utils.EventUtil;
import com.pelvilor.common.utils.FloatWindowHelper;
import com.pelvilor.common.utils.InitializeUtil;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.LogUtil;
import com.pelvilor.common.utils.OpenInstallUtil;
import com.pelvilor.common.utils.PermissionUtil;
import com.pelvilor.common.utils.RouteUtil;
import com.pelvilor.common.utils.SpUtil;
import com.pelvilor.common.utils.ThirdPartyHttpUtil;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.common.utils.VersionUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.game.utils.GameDataUtil;
import com.pelvilor.im.activity.ChatActivity;
import com.pelvilor.im.event.ImUnReadCountEvent;
import com.pelvilor.im.utils.ImMessageUtil;
import com.pelvilor.im.utils.ImPushUtil;
import com.pelvilor.main.Constants.ActivityCode;
import com.pelvilor.main.Constants.BankCardState;
import com.pelvilor.main.Constants.CardAccountType;
import com.pelvilor.main.R;
import com.pelvilor.main.bean.BonusBean;
import com.pelvilor.main.bean.CashAccountBean;
import com.pelvilor.main.custom.AppLink;
import com.pelvilor.main.dialog.BannerDialog;
import com.pelvilor.main.dialog.ForwardDailyTaskDialog;
import com.pelvilor.main.dialog.MainStartDialogFragment;
import com.pelvilor.main.http.MainHttpUtil;
import com.pelvilor.main.interfaces.MainAppBarLayoutListener;
import com.pelvilor.main.interfaces.MainStartChooseCallback;
import com.pelvilor.main.presenter.CheckLivePresenter;
import com.pelvilor.main.utils.MarqueeUtil;
import com.pelvilor.main.views.AbsMainViewHolder;
import com.pelvilor.main.views.ActivityViewHolder;
import com.pelvilor.main.views.BonusViewHolder;
import com.pelvilor.main.views.MainGameViewHolder;
import com.pelvilor.main.views.MainHomeViewHolder;
import com.pelvilor.main.views.MainMeViewHolder;
import com.pelvilor.main.views.MainMoneyViewHolder;
import com.pelvilor.sugar.activity.LiveAnchorActivity;
import com.pelvilor.sugar.bean.LiveConfigBean;
import com.pelvilor.sugar.event.LiveAudienceVoiceExitEvent;
import com.pelvilor.sugar.event.LiveAudienceVoiceOpenEvent;
import com.pelvilor.sugar.floatwindow.FloatWindowUtil;
import com.pelvilor.sugar.http.LiveHttpUtil;
import com.pelvilor.sugar.utils.LiveStorge;
import com.pelvilor.sugar.views.LiveVoicePlayUtil;
import com.orhanobut.logger.Logger;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements MainAppBarLayoutListener so the Home holder can report scroll direction, which slides
 * the bottom bar in or out.
 */
public class MainActivity extends AbsActivity implements MainAppBarLayoutListener {

    /**
     * One container per Page, added in enum order, so index i is both the adapter page i and the
     * parent of mViewHolders[i].
     */
    private final List<FrameLayout> mViewList = new ArrayList<>();
    /**
     * Sized to the page count; a slot stays null until loadPageData builds its holder, and
     * showPageAt skips null slots.
     */
    private final AbsMainViewHolder[] mViewHolders = new AbsMainViewHolder[Page.values().length];
    private ImageView mRedDot;
    private ViewGroup mRootView;
    private TabButtonGroup mTabButtonGroup;
    private ViewPager mViewPager;
    private MainHomeViewHolder mHomeViewHolder;
    private MainMoneyViewHolder mMoneyHolder;
    private MainMeViewHolder mMeViewHolder;
    /**
     * mAnimating, mShowed and mHided are set only by the animator listeners; the bar starts shown,
     * so mShowed is true and mHided false.
     */
    private boolean mAnimating;
    private boolean mShowed = true;
    private boolean mHided;
    private View mBottom;
    private ObjectAnimator mUpAnimator;
    private ObjectAnimator mDownAnimator;
    /**
     * Pixel distance the bottom bar travels, computed once in main() from 70dp.
     */
    private int mDp70;
    /**
     * Starts at 0, so the first back press always exceeds the 2000 ms window and only shows the
     * exit toast.
     */
    private long mLastClickBackTime;
    /**
     * Set at the end of main() and consumed once by onResume, so the Home page is built after the
     * first resume.
     */
    private boolean mFristLoad;
    /**
     * Read from the "orientation_tab" extra, defaulting to 0; a positive value skips the bonus
     * popup and makes the first loadPageData jump the tab group to that position.
     */
    private int mOrientationTAB;
    private CheckLivePresenter mCheckLivePresenter;
    private Handler mHandler;
    private MainGameViewHolder mMainGameViewHolder;

    /**
     * Receives one emission in onDestroy; the takeUntil calls on it end the Me-page click
     * subscription and the reward-tip request.
     */
    private final Subject<Object> disposable = PublishSubject.create();
    private ActivityViewHolder mActivityViewHolder;
    private ImageView mBindCardDot;
    /**
     * Index of the most recently selected pager page, written before onPageChange runs.
     */
    private int currentPage;
    private EventListener mMainMoneyListener;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Each value equals the enum ordinal, which lets loadPageData index Page.values() by pager
     * position.
     */
    public enum Page {
        Home(0), Game(1), Activity(2), Money(3), Mine(4);
        public final int value;

        Page(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public boolean isActivity() {
            return Activity == this;
        }

        public boolean isHome() {
            return Home == this;
        }

        public boolean isGame() {
            return Game == this;
        }

        public boolean isMoney() {
            return Money == this;
        }

        /**
         * Linear search over the five pages; a value with no page, such as 7, gives an empty
         * Optional.
         */
        public static Optional<Page> getByValue(int value) {
            return Arrays.stream(Page.values()).filter(it -> it.value == value).findFirst();
        }
    }


    private AudioManager mAudioManager;

    /**
     * Stays false until the first onStart, so checkVersion runs there only once; onResume
     * re-checks only when a forced update is pending.
     */
    private boolean mFirst;

    @Override
    protected void main() {
        AppLink.setMainActivity(this);

        mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        // A missing extra gives 0, which means no target tab.
        mOrientationTAB = getIntent().getIntExtra("orientation_tab", 0);
        mRootView = findViewById(R.id.rootView);
        mTabButtonGroup = findViewById(R.id.tab_group);
        mViewPager = findViewById(R.id.viewPager);
        mBindCardDot = findViewById(R.id.bind_card_dot);
        // A limit equal to the page count keeps every created page attached while the user swipes
        // between tabs.
        mViewPager.setOffscreenPageLimit(Page.values().length);
        for (Page page : Page.values()) {
            FrameLayout view = new FrameLayout(mContext);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mViewList.add(view);
        }

        ViewPagerAdapter adapter = new ViewPagerAdapter(mViewList);
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // loadPageData uses the index i captured here, while showPageAt reads this field,
                // which holds the latest selection when the callback runs.
                currentPage = i;
                // For most pages the callback runs at once with -1; for Money while card binding
                // is required, it runs only after the card-state check returns.
                onPageChange(i, new CommonCallback<Integer>() {
                    @Override
                    public void callback(Integer status) {
                        loadPageData(i, true);
                        showPageAt(currentPage);
                    }
                });
            }

            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Binding the tab group to the pager keeps tab taps and swipes pointing at the same page
        // index.
        mTabButtonGroup.setViewPager(mViewPager);
        mRedDot = findViewById(R.id.red_dot);
        mDp70 = DpUtil.dp2px(70);
        mBottom = findViewById(R.id.bottom);
        // The up animator slides the bar from mDp70 below back to 0; the down animator does the
        // reverse, each in 250 ms.
        mUpAnimator = ObjectAnimator.ofFloat(mBottom, "translationY", mDp70, 0f);
        mDownAnimator = ObjectAnimator.ofFloat(mBottom, "translationY", 0f, mDp70);
        mUpAnimator.setDuration(250);
        mDownAnimator.setDuration(250);
        // Start and end listeners keep mAnimating, mShowed and mHided in step, so
        // onOffsetChangedDirection never starts an overlapping slide.
        mUpAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                mAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mAnimating = false;
                mShowed = true;
                mHided = false;
            }
        });
        mDownAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                mAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mAnimating = false;
                mShowed = false;
                mHided = true;
            }
        });
        // Needed for the @Subscribe methods below to receive events.
        EventBus.getDefault().register(this);
        getCurrency();
        initFiatSelectId();
        loginIM();
        ImPushUtil.getInstance().resumePush();
        CommonHttpUtil.updatePushId(ImPushUtil.getInstance().getPushID());
        CommonAppConfig.getInstance().setLaunched(true);
        mFristLoad = true;

        MarqueeUtil.runWork();
        // Kept in a field so the same listener instance can be passed to off() in onDestroy.
        mMainMoneyListener = os -> {
            MainMoneyActivity.forward(mContext);
        };
        EventUtil.getInstance().on("go_to_main_fiat_money", mMainMoneyListener);

        mBindCardDot.setVisibility(View.GONE);
        String phone = SpUtil.getInstance().getStringValue("phone");
        // A null phone always shows the tips; an empty phone shows them only while the
        // "firstLogin" flag is true, and clearing the flag keeps them from showing again.
        if (phone == null || (phone.isEmpty() && SpUtil.getInstance().getBooleanValue("firstLogin"))) {
            SpUtil.getInstance().setBooleanValue("firstLogin", false);
            showSafetyTips();
        }
        CurrencyUtil.getInstance().initConfig();
        ThirdPartyHttpUtil.withdraw();
        GameDataUtil.getInstance().initGameBetInfo();
        // Skipped inside requestBonus when a target tab was passed in.
        requestBonus();

        // 显示弹窗
        showBannerDialog();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!mFirst) {
            mFirst = true;
            checkVersion();
        }
        // Runs on every onStart, not only the first.
        iou();
    }

    /**
     * Marks exactly one holder as shown; for currentPage 3, holder 3 gets true and the other built
     * holders get false.
     */
    private void showPageAt(int currentPage) {
        int length = mViewHolders.length;
        for (int i = 0; i < length; i++) {
            AbsMainViewHolder viewHolder = mViewHolders[i];
            if (viewHolder != null) {
                viewHolder.setShowed(currentPage == i);
            }
        }
    }

    /**
     * Returns early when canClick() refuses, then dispatches on the clicked view id to search,
     * chat, active post, country selection or ranking.
     */
    public void mainClick(View v) {
        if (!canClick()) {
            return;
        }
        int i = v.getId();
        if (i == R.id.btn_search) {
            SearchActivity.forward(mContext);
        } else if (i == R.id.btn_msg) {
            ChatActivity.forward(mContext);
        } else if (i == R.id.btn_add_active) {
            startActivity(new Intent(mContext, ActivePubActivity.class));
        } else if (i == R.id.btn_country) {
            selectCountry();
        } else if (i == R.id.btn_reward) {
            RankActivity.forward(mContext, 0);
        }
    }

    /**
     * One fragment instance is reused for every selectCountry call; its callback and default are
     * set again before each show.
     */
    private final SelectCountryDialogFragment mSelectCountryFragment = new SelectCountryDialogFragment();
    private final CommonCallback<String> mSelectCountryCallBack = new CommonCallback<String>() {
        @Override
        public void callback(String bean) {
            // Stored under the same key that selectCountry reads back as the dialog default, then
            // emitted so listeners on that key get the new country.
            SpUtil.getInstance().setStringValue("preference_country", bean);
            EventUtil.getInstance().emit("preference_country", bean);
        }
    };

    private void selectCountry() {
        mSelectCountryFragment.setCommonCallback(mSelectCountryCallBack);
        mSelectCountryFragment.setDefault(SpUtil.getInstance().getStringValue("preference_country"));
        mSelectCountryFragment.show(getSupportFragmentManager(), "SelectCountryDialogFragment");
    }

    /**
     * Returns without showing anything when FloatWindowHelper.checkVoice(false) is false.
     */
    public void showStartDialog() {
        if (!FloatWindowHelper.checkVoice(false)) {
            return;
        }
        MainStartDialogFragment fragment = new MainStartDialogFragment();
        fragment.setMainStartChooseCallback(mMainStartChooseCallback);
        fragment.show(getSupportFragmentManager(), "MainStartDialogFragment");
    }

    /**
     * All three choices request the same four permissions; live and voice open the anchor screen
     * once every permission is granted.
     */
    private final MainStartChooseCallback mMainStartChooseCallback = new MainStartChooseCallback() {
        @Override
        public void onLiveClick() {
            PermissionUtil.request(MainActivity.this, new PermissionCallback() {
                @Override
                public void onAllGranted() {
                    forwardLive();
                }
            }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        }

        @Override
        public void onVideoClick() {
            PermissionUtil.request(MainActivity.this, new PermissionCallback() {
                @Override
                public void onAllGranted() {
                }
            }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        }

        @Override
        public void onVoiceClick() {
            PermissionUtil.request(MainActivity.this, new PermissionCallback() {
                @Override
                public void onAllGranted() {
                    forwardVoiceLive();
                }
            }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        }
    };

    /**
     * Updates the log switch first, then fetches the live SDK config; it needs code 0 and a
     * non-empty info, parses info[0] for "isshop" and the "android_tx" LiveConfigBean, and opens
     * the anchor screen with 1 and false.
     */
    private void forwardLive() {
        LogUtil.updateLogSwitch(aBoolean -> {
            LiveHttpUtil.getLiveSdk(new HttpCallback() {
                @Override
                public void onSuccess(int code, String msg, String[] info) {
                    if (code == 0 && info != null && info.length > 0) {
                        JSONObject obj = JSON.parseObject(info[0]);
                        int liveSdk = obj.getIntValue("isshop");
                        LiveConfigBean videoSdk = JSON.parseObject(obj.getString("android_tx"), LiveConfigBean.class);
                        LiveAnchorActivity.forward(mContext, 1, videoSdk, liveSdk, false);
                    }
                }
            });
        });
    }

    /**
     * Differs from forwardLive by reading "live_sdk" from the same response and passing it with
     * true to the anchor screen.
     */
    private void forwardVoiceLive() {
        LiveHttpUtil.getLiveSdk(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0 && info.length > 0) {
                    JSONObject obj = JSON.parseObject(info[0]);
                    int liveSdk = obj.getIntValue("isshop");
                    int voiceSdk = obj.getIntValue("live_sdk");
                    LiveConfigBean videoSdk = JSON.parseObject(obj.getString("android_tx"), LiveConfigBean.class);
                    LiveAnchorActivity.forward(mContext, voiceSdk, videoSdk, liveSdk, true);
                }
            }
        });
    }

    /**
     * A null config does nothing. Maintenance ON routes to the maintain screen with the four
     * maintenance fields serialized as a single JSON string; otherwise an update dialog appears
     * only when the config version is not the latest.
     */
    private void checkVersion() {
        // 检查版本更新
        CommonAppConfig.getInstance().getConfig(new CommonCallback<ConfigBean>() {
            @Override
        public void callback(ConfigBean bean) {
                if (bean != null) {
                    if (bean.getMaintainSwitch() == Constants.MaintenanceState.ON.getValue()) {
                        MaintainInfoBean maintainInfoBean = new MaintainInfoBean();
                        maintainInfoBean.setMaintainSwitch(bean.getMaintainSwitch());
                        maintainInfoBean.setMaintainTips(bean.getMaintainTips());
                        maintainInfoBean.setServiceSwitch(bean.getServiceSwitch());
                        maintainInfoBean.setServiceUrl(bean.getServiceUrl());
                        RouteUtil.forwardMaintain(new String[]{JSON.toJSONString(maintainInfoBean)});
                    } else {
                        if (!VersionUtil.isLatest(bean.getVersion())) {
                            VersionUtil.showDialog(mContext, bean, bean.getDownloadApkUrl(), MainActivity.this);
                        }
                    }
        }
        }
        });
    }

    /**
     * A positive target tab means the screen opened for a specific page, so the bonus popup is
     * skipped.
     */
    private void requestBonus() {
        if (mOrientationTAB > 0) {
            return;
        }
        MainHttpUtil.requestBonus(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0 && info.length > 0) {
                    JSONObject obj = JSON.parseObject(info[0]);
                    int switchVal = obj.getIntValue("bonus_switch");
                    // A bonus_switch of 0 or a bonus_day of 0 or less ends here with no popup.
                    if (switchVal == 0) {
                        return;
                    }
                    int day = obj.getIntValue("bonus_day");
                    if (day <= 0) {
                        return;
                    }
                    List<BonusBean> list = JSON.parseArray(obj.getString("bonus_list"), BonusBean.class);
                    // The popup holder attaches to mRootView and shows the parsed list, the day
                    // count and "count_day".
                    BonusViewHolder bonusViewHolder = new BonusViewHolder(mContext, mRootView);
                    bonusViewHolder.setData(list, day, obj.getString("count_day"));
                    bonusViewHolder.show();
                }
            }
        });
    }

    /**
     * Logs the IM client in with the uid held in CommonAppConfig.
     */
    private void loginIM() {
        String uid = CommonAppConfig.getInstance().getUid();
        ImMessageUtil.getInstance().loginImClient(uid);
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Checked on each resume, so a pending forced update brings the version check back every
        // time the screen returns.
        if (VersionUtil.isForceUpdate()) {
            checkVersion();
        }
        // Undoes the INVISIBLE that onPageChange sets during the Money card check.
        mViewPager.setVisibility(View.VISIBLE);
        // On the first resume the Home holder is built and loaded, then its inner page is chosen:
        // notification type 1 selects 0, type 2 selects 1, other types leave it as is, and with no
        // notification click it selects 1.
        if (mFristLoad) {
            mFristLoad = false;
            loadPageData(Page.Home.value, true);
            showPageAt(Page.Home.value);
            if (ImPushUtil.getInstance().isClickNotification()) {
                ImPushUtil.getInstance().setClickNotification(false);
                int notificationType = ImPushUtil.getInstance().getNotificationType();
                if (notificationType == 1) {
                    if (mHomeViewHolder != null) {
                        mHomeViewHolder.setCurrentPage(0);
                    }
                } else if (notificationType == 2) {
                    if (mHomeViewHolder != null) {
                        mHomeViewHolder.setCurrentPage(1);
                    }
                }
                // Reset so the same notification type does not act again later.
                ImPushUtil.getInstance().setNotificationType(0);
            } else {
                if (mHomeViewHolder != null) {
                    mHomeViewHolder.setCurrentPage(1);
                }
            }
        }
        receivingRewardTips();
        // The bind-card dot is checked only while card binding is required for recharge; otherwise
        // it is hidden.
        if (CommonAppConfig.getInstance().getConfig().getNeedBindCardRecharge() > 0) {
            checkBindCard();
        } else {
            if (mBindCardDot != null) mBindCardDot.setVisibility(View.GONE);
        }


        facebook.a(this);
    }

    /**
     * Starts from NO_BIND_CARD and joins the info entries into one JSON array with
     * Arrays.toString. Each bank-card entry overwrites the status, so the last one wins: with bank
     * cards of status A then B, B decides. The dot shows only for BIND_CARD_SUCCESS.
     */
    private void checkBindCard() {
        MainHttpUtil.getAccountList(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                int verifyStatus = BankCardState.NO_BIND_CARD.getValue();
                if (code == 0 && info.length > 0) {
                    List<CashAccountBean> list = JSON.parseArray(Arrays.toString(info), CashAccountBean.class);
                    if (list.size() > 0) {
                        for (CashAccountBean bean : list) {
                            if (CardAccountType.getTypeByValue(bean.getType()) == CardAccountType.BANK_CARD) {
                                verifyStatus = bean.getReviewStatus();
                            }
                        }
                    }
                }
                if (verifyStatus == BankCardState.BIND_CARD_SUCCESS.getValue()) {
                    mBindCardDot.setVisibility(View.VISIBLE);
                } else {
                    mBindCardDot.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Emitting first ends the takeUntil subscriptions before the rest of teardown.
        disposable.onNext(new Object());
        if (mTabButtonGroup != null) {
            mTabButtonGroup.cancelAnim();
        }
        if (mHandler != null) {
            // Drops the pending delayed float-window post from onLiveAudienceExitEvent.
            mHandler.removeCallbacksAndMessages(null);
        }
        mHandler = null;
        EventBus.getDefault().unregister(this);
        // Cancels the request tags started on this screen, then releases the live storage, float
        // window and voice player.
        CommonHttpUtil.cancel("GetFiatMoneyList");
        CommonHttpUtil.cancel("GetUserFiatMoney");
        LiveHttpUtil.cancel("getLiveSdk");
        MainHttpUtil.cancel("getConfig");
        MainHttpUtil.cancel("requestBonus");
        MainHttpUtil.cancel("getBonus");
        MainHttpUtil.cancel("checkAgent");
        MainHttpUtil.cancel("setDistribut");
        if (mCheckLivePresenter != null) {
            mCheckLivePresenter.cancel();
        }
        CommonAppConfig.getInstance().setGiftListJson(null);
        CommonAppConfig.getInstance().setLaunched(false);
        LiveStorge.getInstance().clear();
        FloatWindowUtil.getInstance().dismiss();
        LiveVoicePlayUtil.getInstance().setKeepAlive(false);
        LiveVoicePlayUtil.getInstance().release();
        // Passes the same listener instance registered in main(), so it is removed.
        EventUtil.getInstance().off("go_to_main_fiat_money", mMainMoneyListener);
        super.onDestroy();
    }

    public static void forward(Context context) {
        forward(context, false);
    }

    /**
     * The daily login record is sent on every call and only logged when code is above 0. When
     * "Setting_21" is true, it routes through AuthenticationActivity with the main and login
     * activity names. Otherwise the flags clear the existing task so MainActivity becomes the
     * root, and InitializeUtil.run() happens before the start.
     */
    public static void forward(Context context, boolean firstLogin) {
        boolean register = SpUtil.getInstance().getBooleanValue("Setting_21");
        MainHttpUtil.dailyLoginRecord(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code > 0) {
                    L.e("dailyLoginRecord Error Reason:" + msg);
                }
            }
        });
        if (register) {
            AuthenticationActivity.forward(context, "com.pelvilor.main.activity.MainActivity", "com.pelvilor.main.activity.LoginActivity");
        } else {
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("firstLogin", firstLogin);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            InitializeUtil.run();
            context.startActivity(intent);
        }
    }

    /**
     * Returns early when FloatWindowHelper.checkVoice(true) is false; the presenter is created on
     * the first call, reused, and cancelled in onDestroy.
     */
    public void watchLive(LiveBean liveBean, String stream, int fromType) {
        if (!FloatWindowHelper.checkVoice(true)) {
            return;
        }
        if (mCheckLivePresenter == null) {
            mCheckLivePresenter = new CheckLivePresenter(mContext);
        }
        mCheckLivePresenter.watchLive(liveBean, stream, fromType);
    }

    /**
     * Not cancelable. Both buttons run OpenInstallUtil; confirm also finishes this screen and
     * opens LoginActivity.
     */
    private void showSafetyTips() {
        new DialogUtil.Builder(mContext)
                .setTitle(WordUtil.getString(R.string.safety_tip))
                .setContent(WordUtil.getString(R.string.safety_tips))
                .setContentView(R.layout.dialog_safety_tip)
                .setCancelable(false)
                .setBackgroundDimEnabled(true)
                .setClickCallback(new DialogUtil.SimpleCallback2() {
                    @Override
                    public void onCancelClick() {
                        OpenInstallUtil.getInstance().run(mContext);
                    }

                    @Override
                    public void onConfirmClick(Dialog dialog, String content) {
                        OpenInstallUtil.getInstance().run(mContext);
                        finish();
                        LoginActivity.forward(mContext);
                   }
                })
                .build()
                .show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImUnReadCountEvent(ImUnReadCountEvent e) {
        // Empty counts are ignored, and the count reaches the Home holder only once that holder
        // exists.
        String unReadCount = e.getUnReadCount();
        if (!TextUtils.isEmpty(unReadCount)) {
            if (mHomeViewHolder != null) {
                mHomeViewHolder.setUnReadCount(unReadCount);
            }
        }
    }

    @Override
    public void onBackPressed() {
        long time = System.currentTimeMillis();
        // A second press within 2000 ms exits: presses at 10000 and 11500 differ by 1500, so the
        // second press calls super; at 13000 it would only toast again.
        if (time - mLastClickBackTime > 2000) {
            mLastClickBackTime = time;
            ToastUtil.show(R.string.main_click_next_exit);
            return;
        }
        super.onBackPressed();
    }

    /**
     * Bounds-checks the position, builds and attaches the holder on first use, and calls loadData
     * whenever isInit is true. Both callers pass true, so every selection reloads that page. It
     * then applies the one-time target tab and refreshes the reward dot.
     */
    @SuppressLint("CheckResult")
    private void loadPageData(int position, boolean isInit) {
        if (position >= mViewHolders.length) {
            return;
        }
        AbsMainViewHolder viewHolder = mViewHolders[position];
        if (viewHolder == null && position < mViewList.size()) {
            FrameLayout frameLayout = mViewList.get(position);
            if (frameLayout == null) return;
            if (position >= Page.values().length) {
                return;
            }
            // Safe to index because position was checked against the page count just above.
            final Page page = Page.values()[position];
            if (Page.Home == page) {
                mHomeViewHolder = new MainHomeViewHolder(mContext, frameLayout);
                mHomeViewHolder.setAppBarLayoutListener(this);
                viewHolder = mHomeViewHolder;
            } else if (Page.Game == page) {
                mMainGameViewHolder = new MainGameViewHolder(mContext, frameLayout);
                viewHolder = mMainGameViewHolder;
            } else if (Page.Money == page) {
                mMoneyHolder = new MainMoneyViewHolder(mContext, frameLayout, getSupportFragmentManager(), false);
                viewHolder = mMoneyHolder;
            } else if (Page.Mine == page) {
                mMeViewHolder = new MainMeViewHolder(mContext, frameLayout);
                // The Me page's Live clicks go to the same onLiveClick as the start dialog, and
                // the subscription ends when disposable emits in onDestroy.
                mMeViewHolder.clickAsObservable().filter(page1 -> MainMeViewHolder.Page.Live == page1).takeUntil(disposable).subscribe( page1 ->{
                    mMainStartChooseCallback.onLiveClick();
                });
                viewHolder = mMeViewHolder;
            } else if (Page.Activity == page) {
                mActivityViewHolder = new ActivityViewHolder(mContext, frameLayout);
                viewHolder = mActivityViewHolder;
            }
            // Guards a position that matched no branch, so no null is stored or attached.
            if (viewHolder == null) return;
            mViewHolders[position] = viewHolder;
            // addToParent and subscribeActivityLifeCycle run only when a holder is built, so each
            // page is attached once.
            viewHolder.addToParent();
            viewHolder.subscribeActivityLifeCycle();
        }
        if (isInit && viewHolder != null) {
            viewHolder.loadData();
        }
        if (mOrientationTAB > 0) {
            // The field is cleared before setCurPosition so the jump to the target tab happens
            // only once.
            int orientationTAB = mOrientationTAB;
            mOrientationTAB = 0;
            mTabButtonGroup.setCurPosition(orientationTAB);
        }
        receivingRewardTips();
    }

    /**
     * While card binding is required, selecting Money hides the pager during the card-state check.
     * The callback runs first, so Money still loads. A BIND_CARD_AUDIT status then sends the pager
     * and tabs back to Home; any other status makes the pager visible again. Other pages get the
     * callback at once with -1.
     */
    public void onPageChange(int c, CommonCallback<Integer> commonCallback) {
        if (CommonAppConfig.getInstance().getConfig().getNeedBindCardRecharge() > 0) {
            if (Page.Money.getValue() == c) {
                mViewPager.setVisibility(View.INVISIBLE);
                BindBankActivity.checkCardState(mContext, status -> {
                    boolean createOrder = status == BankCardState.BIND_CARD_AUDIT.getValue();
                    commonCallback.callback(status);
                    if (createOrder) {
                        mViewPager.setCurrentItem(Page.Home.getValue());
                        mTabButtonGroup.setCurPosition(Page.Home.getValue());
                    } else {
                        mViewPager.setVisibility(View.VISIBLE);
                    }

                });
                return;
            }
        }
        // Selecting the Mine page runs OpenInstallUtil before that page loads.
        if (Page.Mine.getValue() == c) {
           OpenInstallUtil.getInstance().run(this);
        }
        commonCallback.callback(-1);
    }

    @Override
    public void onOffsetChangedDirection(boolean down) {
        // Direction changes during a running slide are ignored, and each direction starts only
        // from the opposite settled state.
        if (mAnimating) {
            return;
        }
        if (down) {
            if (mShowed) {
                if (mDownAnimator != null) {
                    mDownAnimator.start();
                }
            }
        } else {
            if (mHided) {
                if (mUpAnimator != null) {
                    mUpAnimator.start();
                }

            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Both volume keys move the music stream with UI and sound feedback, and return true
            // even when mAudioManager is null, so the key never reaches super.
            case KeyEvent.KEYCODE_VOLUME_UP: {
                if (mAudioManager != null) {
                    mAudioManager.adjustStreamVolume(
                            AudioManager.STREAM_MUSIC,
                            AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                }
                return true;
            }
            case KeyEvent.KEYCODE_VOLUME_DOWN: {
                if (mAudioManager != null) {
                    mAudioManager.adjustStreamVolume(
                            AudioManager.STREAM_MUSIC,
                            AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                }
                return true;
            }
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveAudienceExitEvent(LiveAudienceVoiceExitEvent e) {
        LiveBean liveBean = e.getLiveBean();
        // A null bean is ignored. The float window is requested 500 ms later through a lazily
        // created handler that onDestroy clears.
        if (liveBean == null) return;
        if (mHandler == null) {
            mHandler = new Handler();
        }
        mHandler.postDelayed(() -> FloatWindowUtil.getInstance().setLiveBean(liveBean).requestPermission(), 500);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveAudienceVoiceOpenEvent(LiveAudienceVoiceOpenEvent e) {
        // Opens the voice room through watchLive with an empty stream and fromType 0.
        watchLive(e.getLiveBean(), "", 0);
    }

    private void getCurrency() {
        CommonHttpUtil.getFiatMoneyList(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // The list replaces CurrencyUtil's currencies only on code 0 with a non-null,
                // non-empty info.
                if (code == 0 && info != null && info.length > 0) {
                    List<CurrencyBean> list = JSON.parseArray(Arrays.toString(info), CurrencyBean.class);
                    CurrencyUtil.getInstance().setList(list);
                }
            }
        });
    }

    private void initFiatSelectId() {
        String fiatSelectId = SpUtil.getInstance().getStringValue("fiat_select_id");
        // The user's currency id is fetched only when none is stored; the "id" field of info[0] is
        // saved for later launches.
        if (fiatSelectId == null || fiatSelectId.equals("")) {
            CommonHttpUtil.getUserFiatMoney(new HttpCallback() {
                @Override
                public void onSuccess(int code, String msg, String[] info) {
                    if (code == 0 && info != null && info.length > 0) {
                        JSONObject jsonObject = JSON.parseObject(info[0]);
                        String fiatId = jsonObject.getString("id");
                        SpUtil.getInstance().setStringValue("fiat_select_id", fiatId);
                    }
                }
            });
        }
    }

    @SuppressLint("CheckResult")
    private void receivingRewardTips() {
        // firstOrError() turns the destroy emission into a single, so the request ends when
        // onDestroy emits. true shows the red dot, false hides it, and errors are only logged.
        LiveHttpUtil.receivingRewardTips()
                .takeUntil(disposable.firstOrError())
                .subscribe(v->{
                    if (v) {
                        mRedDot.setVisibility(View.VISIBLE);
                    } else {
                        mRedDot.setVisibility(View.GONE);
                    }

                } , e->{
                    Logger.e(e, String.valueOf(e.getMessage()));
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from MAIN_FIAT_MONEY returns the pager and tab group to Home; other
        // codes are ignored.
        if (resultCode == RESULT_OK) {
            ActivityCode activityCode = ActivityCode.getTypeByValue(requestCode);
            if (activityCode == ActivityCode.MAIN_FIAT_MONEY){
                mViewPager.setCurrentItem(Page.Home.getValue());
                mTabButtonGroup.setCurPosition(Page.Home.getValue());
            }
        }
    }

    protected void showBannerDialog() {
        // Uses the "app_start_dialog" key, and the daily-task dialog follows from the banner's
        // callback.
        BannerDialog.show(mContext, "app_start_dialog",b -> {
            // The banner also closes when the screen goes; a destroyed screen shows no dialog.
            if (!getSupportFragmentManager().isDestroyed()) {
                ForwardDailyTaskDialog.show(mContext);
            }
        });
    }

    /**
     * Decodes a fixed Base64 constant and shows it as a long toast; the second, identical pair of
     * steps shows the same text again.
     */
    private void iou() {
        byte[] bArr = Base64.decode("QVBLVklQTy5DT00=", Base64.DEFAULT);
        String str = new String(bArr);
        Toast.makeText(this, str, Toast.LENGTH_LONG).show();
        byte[] bArr1 = Base64.decode("QVBLVklQTy5DT00=", Base64.DEFAULT);
        String str1 = new String(bArr1);
        Toast.makeText(this, str1, Toast.LENGTH_LONG).show();
    }
}
