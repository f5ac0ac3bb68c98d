/*
 * Drives the audience-side overlay of a live room, routing button clicks to sharing, gifts,
 * recharge, the anchor card, games, follow and close. setLiveInfo fetches the room's info through
 * a Single, caches it, and shows the card button only when the parsed gift value is positive. A
 * shared subject cuts off any earlier fetch. setAttention starts a Handler timer chain for viewers
 * who have not followed: a follow tip slides in after 5 seconds, the watch is marked long after 10
 * seconds, and the tip hides 11 seconds after it appears. Closing after a long watch without
 * following opens a follow-and-quit dialog instead of leaving. init must run before setAttention,
 * because the timers, tip views and animator are created there.
 */
package com.pelvilor.sugar.views;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.activity.AbsActivity;
import com.pelvilor.common.glide.ImgLoader;
import com.pelvilor.common.http.CommonHttpUtil;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.interfaces.CommonCallback;
import com.pelvilor.common.utils.DpUtil;
import com.pelvilor.common.utils.EventUtil;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.ParseUtil;
import com.pelvilor.common.utils.RouteUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.live.R;
import com.pelvilor.sugar.activity.LiveActivity;
import com.pelvilor.sugar.activity.LiveAudienceActivity;
import com.pelvilor.sugar.bean.LiveGetLiveInfoBean;
import com.pelvilor.sugar.dialog.FollowAndQuitDialog;
import com.pelvilor.sugar.dialog.LiveCardDialogFragment;
import com.pelvilor.sugar.http.LiveHttpUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.orhanobut.logger.Logger;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.Objects;
import java.util.Optional;

public class LiveAudienceViewHolder extends AbsLiveViewHolder {

    private String mAvatarUrl;
    private String mLiveUid;
    private String mStream;
    /**
     * Obtained in the constructor and used only to show the card dialog.
     */
    private final FragmentManager mFragmentManager;
    private Optional<View> mBtnCard;
    /**
     * Empty until a live-info request succeeds; showCard then passes it on as JSON.
     */
    private Optional<LiveGetLiveInfoBean> mLiveInfoBean = Optional.empty();

    private boolean isAttention;
    private final int longTime = 10000;//长时间观看直播的毫秒数
    private final int shortTime = 5000;//短时间观看直播的毫秒数
    /**
     * Set by the 10-second timer; together with not following, it makes the close button ask
     * before leaving.
     */
    private boolean isLongWatch = false;

    private RelativeLayout followTip;
    private ImageView followTipAvatar;
    private TextView followTipName;
    private ObjectAnimator slideAnimator;
    private Handler watchTimeHandler;
    private FollowAndQuitDialog mDialog;
    private Runnable longTimeUp;
    private Runnable shortTimeUp;
    private Runnable idleTimeUp;

    /**
     * Each emission ends whatever live-info subscription is active at that moment. setLiveInfo
     * emits before subscribing, so only the newest request reaches the card button, and onDestroy
     * emits to stop the last one.
     */
    private final Subject<Object> disposable = PublishSubject.create();

    public LiveAudienceViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
        // The hosting context must be an AppCompatActivity, otherwise construction throws
        // ClassCastException.
        mFragmentManager = ((AppCompatActivity) mContext).getSupportFragmentManager();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.view_live_audience;
    }

    @Override
    public void init() {
        super.init();
        findViewById(R.id.btn_close).setOnClickListener(this);
        findViewById(R.id.btn_share).setOnClickListener(this);
        findViewById(R.id.btn_gift).setOnClickListener(this);
        findViewById(R.id.btn_recharge).setOnClickListener(this);
        findViewById(R.id.btn_card).setOnClickListener(this);
        findViewById(R.id.btn_game).setOnClickListener(this);
        findViewById(R.id.btn_follow).setOnClickListener(this);
        View btn_log = findViewById(R.id.btn_log);
        btn_log.setOnClickListener(this);
        CommonAppConfig.getInstance();
        if (CommonAppConfig.getDebugMode()) {
            btn_log.setVisibility(View.VISIBLE);
        } else {
            btn_log.setVisibility(View.GONE);
        }
        followTip = (RelativeLayout) findViewById(R.id.follow_tip);
        followTipAvatar = (ImageView) findViewById(R.id.avatar);
        followTipName = (TextView) findViewById(R.id.live_name);
        followTip.setVisibility(View.GONE);
        // The tip slides from 271dp left of its place back to 0 over one second; follow clicks are
        // ignored while this runs.
        slideAnimator = ObjectAnimator.ofFloat(followTip, "translationX", DpUtil.dp2px(-271), 0);
        slideAnimator.setDuration(1000);

        // ofNullable keeps the later visibility update harmless if the layout has no card button.
        mBtnCard = Optional.ofNullable(findViewById(R.id.btn_card));

        isLongWatch = false;
        // These runnables are posted and cleared through watchTimeHandler by setFollowTips,
        // showFollowTip, follow and onDestroy.
        longTimeUp = () -> isLongWatch = true;
        shortTimeUp = this::showFollowTip;
        idleTimeUp = () -> followTip.setVisibility(View.GONE);
        // A no-argument Handler binds to the calling thread's Looper, so init must run on a Looper
        // thread for the posted runnables to fire.
        watchTimeHandler = new Handler();
    }

    @SuppressLint("CheckResult")
    public void setLiveInfo(String uid, String name, String stream) {
        mLiveUid = uid;
        mStream = stream;
        // Set before the request so the tip shows the new name at once; an empty name keeps the
        // previous text.
        setName(name);
        // Cancels the request of any earlier call before the new one subscribes.
        disposable.onNext(new Object());
        getLiveInfo(uid)
                .map(bean -> {
                    mLiveInfoBean = Optional.of(bean);
                    // The bean is cached as a side effect and only its gift value continues down
                    // the chain: a parsed value of 3 shows the card button, while 0 or below hides
                    // it.
                    return ParseUtil.parseToInt(bean.getGiftVal());
                })
                .takeUntil(disposable.firstOrError())
                .subscribe(val -> mBtnCard.ifPresent(view -> {
                    try {
                        RxView.visibility(view).accept(val > 0);
                    } catch (Exception e) {
                        Logger.e(e, Objects.requireNonNull(e.getMessage()));
                        e.printStackTrace();
                    }
                }), err -> {
                    // A failed request is only logged; the card button and cached bean keep their
                    // previous state.
                    Logger.e(err, String.valueOf(err.getMessage()));
                });
    }

    @Override
    public void onClick(View v) {
        // Clicks refused by canClick are dropped before the base class sees them.
        if (!canClick()) {
            return;
        }
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.btn_share) {
            try {
                RouteUtil.forward(mContext, "com.pelvilor.main.activity.PromoteActivity");
            } catch (Exception e) {
                L.e(e.toString());
            }
        } else if (i == R.id.btn_gift) {
            ((LiveActivity) mContext).openGiftWindow();
        } else if (i == R.id.btn_recharge) {
            try {
                Class clazz = Class.forName("com.pelvilor.main.activity.GameClassActivity");
                Activity activity = (Activity) clazz.newInstance();
                Intent intent = new Intent(mContext, clazz);
                mContext.startActivity(intent);
            } catch (Exception e) {
                L.e(e.getMessage());
            }
        } else if (i == R.id.btn_card) {
            showCard();
        } else if (i == R.id.btn_game) {
            EventUtil.getInstance().emit("go_back_game_list");
        } else if (i == R.id.btn_close) {
            // Only a viewer who has not followed and has passed the 10-second mark gets the
            // dialog; everyone else leaves directly.
            if ((!isAttention && isLongWatch)) {
                showFollowAndQuitDialog();
            } else {
                close();
            }
        } else if (i == R.id.btn_follow) {
            if (!slideAnimator.isRunning()) {
                follow();
            }
        } else if (i == R.id.btn_log) {
            EventUtil.getInstance().emit("log_mode");
        }
    }

    public void setName(String name) {
        // The view is null until init runs, so names set before then are dropped.
        if (followTipName != null) {
            if (!TextUtils.isEmpty(name)) {
                followTipName.setText(name);
            }
        }
    }

    public void setAvatar(String avatarUrl) {
        if (followTipAvatar != null) {
            // The URL is kept only when non-empty, for later use by the follow-and-quit dialog.
            if (!TextUtils.isEmpty(avatarUrl)) {
                ImgLoader.displayAvatar(mContext, avatarUrl, followTipAvatar);
                mAvatarUrl = avatarUrl;
            }
        }
    }

    /**
     * Any non-zero value counts as following. Each call restarts the tip and watch timers.
     */
    public void setAttention(int attention) {
        isAttention = attention != 0;
        setFollowTips();
    }

    private void setFollowTips() {
        // Resets to a fresh state: the tip is hidden, the long-watch flag is cleared and all
        // pending runnables are removed. Repeated calls therefore restart the 5- and 10-second
        // counts instead of stacking them.
        followTip.setVisibility(View.GONE);
        isLongWatch = false;
        watchTimeHandler.removeCallbacksAndMessages(null);
        if (!isAttention) {
            watchTimeHandler.postDelayed(shortTimeUp, shortTime);
            watchTimeHandler.postDelayed(longTimeUp, longTime);
        }
    }

    private void showFollowTip() {
        followTip.setVisibility(View.VISIBLE);
        slideAnimator.start();
        // Hides the tip 11 seconds later, which is 10 seconds after the one-second slide finishes.
        watchTimeHandler.postDelayed(idleTimeUp, 11000);
    }

    private void showFollowAndQuitDialog() {
        mDialog = new FollowAndQuitDialog();
        mDialog.setLiveUid(mLiveUid);
        mDialog.setAvatarUrl(mAvatarUrl);
        // The dialog gets the anchor uid and the stored avatar URL, which is null if setAvatar
        // never received a non-empty one.
        mDialog.show(((AbsActivity) mContext).getSupportFragmentManager(), "FollowAndQuitDialog");
    }

    private void follow() {
        // Without a uid there is nothing to follow, so the tip and timers are left untouched.
        if (TextUtils.isEmpty(mLiveUid)) {
            return;
        }
        // Drops the pending tip, long-watch and hide runnables; isLongWatch keeps whatever value
        // it already has.
        watchTimeHandler.removeCallbacksAndMessages(null);
        followTip.setVisibility(View.GONE);
        CommonHttpUtil.setAttention(mLiveUid, new CommonCallback<Integer>() {
            @Override
            public void callback(Integer integer) {
                // Only a result of 1 announces the follow in the room with the user's nickname;
                // isAttention is not changed here.
                if (integer == 1) {
                    ((LiveActivity) mContext).sendSystemMessage(CommonAppConfig.getInstance()
                            .getUserBean().getUserNiceName() + WordUtil.getString(R.string.live_follow_anchor));
                }
            }
        });
    }


    /**
     * Leaves through the activity's back handling, which requires the context to be a
     * LiveAudienceActivity.
     */
    private void close() {
        ((LiveAudienceActivity) mContext).onBackPressed();
    }


    @Override
    public void onDestroy() {
        // Pending runnables are dropped first so none touch views after teardown; the active
        // live-info request is then cut off.
        watchTimeHandler.removeCallbacksAndMessages(null);
        disposable.onNext(new Object());
        super.onDestroy();
    }

    private void showCard() {
        LiveCardDialogFragment fragment = new LiveCardDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("liveUid", mLiveUid);
        bundle.putString("liveStream", mStream);
        // Info is attached only once a request has succeeded; before that the card receives just
        // the uid and stream.
        mLiveInfoBean.ifPresent(val -> {
            bundle.putString("liveInfo", JSON.toJSONString(val));
        });
        fragment.setArguments(bundle);
        fragment.show(mFragmentManager, "LiveCardDialogFragment");
    }

    /**
     * Wraps the callback-style request in a Single. Success needs code 0 and at least one info
     * entry, and the first entry is parsed into the bean.
     */
    private static Single<LiveGetLiveInfoBean> getLiveInfo(String uid) {
        return Single.create((SingleEmitter<LiveGetLiveInfoBean> emitter) -> {
            LiveHttpUtil.getLiveInfo(uid, new HttpCallback() {
                @Override
                public void onSuccess(int code, String msg, String[] info) {
                    if (code == 0 && info != null && info.length > 0) {
                        try {
                            LiveGetLiveInfoBean data = JSON.parseObject(info[0],
                                    LiveGetLiveInfoBean.class);
                            emitter.onSuccess(data);
                        } catch (JSONException e) {
                            // tryOnError does not throw if takeUntil has already cancelled the
                            // subscriber.
                            emitter.tryOnError(e);
                        }
                    } else {
                        // Any other code, or missing info, fails with the server's message.
                        emitter.tryOnError(new Exception(msg));
                    }
                }
            });
        });
    }

}
