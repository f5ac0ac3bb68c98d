/*
 * Runs the home tab: a pager of four child pages built lazily in loadPageData, the unread badge,
 * and a banner telling of followed anchors who are live. Once the posted runnable runs, two Rx
 * chains start. One polls the first page of followed rooms at once and every five minutes and
 * feeds each anchor not yet seen into mLiveNotices. The other takes those anchors one at a time,
 * shows the banner and counts it down before the next. onDestroy ends both chains through
 * mDestroy, and tapping the banner opens the room through CheckLivePresenter.
 */
package com.pelvilor.main.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pelvilor.common.bean.LiveBean;
import com.pelvilor.common.glide.ImgLoader;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.utils.FloatWindowHelper;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.http.MainHttpUtil;
import com.pelvilor.main.presenter.CheckLivePresenter;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * The home tab: the top bar (country filter, search, rankings, messages with the unread count)
 * over the sub-pages follow, recommend, hot and near. While it lives it also tells, one at a
 * time, of each followed anchor found live.
 */
public class MainHomeViewHolder extends AbsMainHomeParentViewHolder implements View.OnClickListener {

    /**
     * These also index mViewHolders and mViewList; loadPageData builds nothing for any other
     * value.
     */
    public static final int PAGE_FOLLOW = 0;
    public static final int PAGE_RECOMMEND = 1;
    public static final int PAGE_HOT = 2;
    public static final int PAGE_NEAR = 3;
    /** How long the notice of one live followed anchor stays. */
    private static final long NOTICE_SECONDS = 5;
    /** How often the followed anchors' rooms are asked for. */
    private static final long FOLLOW_CHECK_MINUTES = 5;

    private TextView mUnReadCount;
    private View mLiveNotice;
    private ImageView mLiveNoticeAvatar;
    private TextView mLiveNoticeText;
    /**
     * The anchor in the banner now; null before the first notice and after a countdown ends, which
     * makes banner taps do nothing.
     */
    private LiveBean mNoticeBean;
    /**
     * uids already announced; never cleared, so each anchor is announced at most once while this
     * holder lives.
     */
    private Set<String> mNoticed;
    /**
     * A PublishSubject: only anchors emitted after the notice chain subscribes in initObservable
     * reach the banner.
     */
    private Subject<LiveBean> mLiveNotices;
    /**
     * Emitting any value on it ends both chains through takeUntil.
     */
    private Subject<Object> mDestroy;
    private CheckLivePresenter mCheckLivePresenter;

    public MainHomeViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_main_home;
    }

    @Override
    protected String[] getTitles() {
        return new String[]{
                WordUtil.getString(R.string.main_home_follow),
                WordUtil.getString(R.string.main_home_recommend),
                WordUtil.getString(R.string.main_home_hot),
                WordUtil.getString(R.string.main_home_near)
        };
    }

    @Override
    public void init() {
        super.init();
        mUnReadCount = findViewById(R.id.red_point);
        mLiveNotice = findViewById(R.id.live_notice);
        mLiveNoticeAvatar = findViewById(R.id.live_notice_avatar);
        mLiveNoticeText = findViewById(R.id.live_notice_text);
        mLiveNotice.setOnClickListener(this);
        mNoticed = new HashSet<>();
        mLiveNotices = PublishSubject.create();
        mDestroy = PublishSubject.create();
        // the checks start once the page is attached to the screen
        mContentView.post(new MainHomeViewHolderStartChecksRunnable(this));
    }

    /**
     * Each call subscribes both chains again; init posts it once.
     */
    static void startFollowChecks(MainHomeViewHolder holder) {
        holder.initObservable();
    }

    /**
     * In both chains takeUntil comes last before subscribe, so one value on mDestroy disposes
     * everything upstream, the interval and the running countdown included. concatMap waits for
     * each countdown to complete before it maps the next anchor, which keeps one notice on screen
     * at a time.
     */
    @SuppressWarnings("unchecked")
    private void initObservable() {
        // the followed anchors' live rooms: asked at once, then every FOLLOW_CHECK_MINUTES
        Observable.interval(0, FOLLOW_CHECK_MINUTES, TimeUnit.MINUTES)
                .flatMap(new MainHomeViewHolderFollowLiveFunction(this))
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(mDestroy)
                .subscribe(new MainHomeViewHolderFollowLiveConsumer(this), MainHomeViewHolderFollowCheckErrorConsumer.INSTANCE);
        // one notice at a time, each with its countdown
        mLiveNotices
                .concatMap(new MainHomeViewHolderNoticeCountdownFunction(this))
                .map(new MainHomeViewHolderSecondsLeftFunction(this))
                .takeUntil(mDestroy)
                .subscribe(new MainHomeViewHolderNoticeTickConsumer(this), MainHomeViewHolderLiveNoticeErrorConsumer.INSTANCE);
    }

    /**
     * One reply of the followed anchors' rooms (a List of LiveBean).
     */
    @SuppressWarnings("unchecked")
    static void onFollowLiveRooms(MainHomeViewHolder holder, Object rooms) {
        ((List<LiveBean>) rooms).forEach(new MainHomeViewHolderLiveNoticeQueueConsumer(holder));
    }

    /**
     * An anchor is told of once while the page lives.
     */
    static void queueLiveNotice(MainHomeViewHolder holder, LiveBean bean) {
        // Set.add returns false for a uid seen before, so repeat polls do not queue the same
        // anchor again.
        if (holder.mNoticed.add(bean.getUid())) {
            holder.mLiveNotices.onNext(bean);
        }
    }

    /**
     * Logs only; under Rx an error also ends the polling stream.
     */
    static void onFollowCheckError(Throwable e) {
        L.e("MainHomeViewHolder", "follow check: " + e.getMessage());
    }

    /**
     * Shows the notice of bean; the countdown ticks 1..NOTICE_SECONDS, a second apart.
     */
    static Observable<Long> showNoticeCountdown(MainHomeViewHolder holder, LiveBean bean) {
        // The banner appears at once with the full NOTICE_SECONDS; the returned ticks then update
        // it.
        holder.showNotice(bean, NOTICE_SECONDS);
        // With NOTICE_SECONDS = 5 this is start 1, count 5, first delay 1 s, period 1 s: it emits
        // 1, 2, 3, 4, 5 on the main thread and completes, which lets concatMap start the next
        // notice.
        return Observable.intervalRange(1, NOTICE_SECONDS, 1, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread());
    }

    /**
     * A tick of the countdown as the seconds left.
     */
    static Long toSecondsLeft(MainHomeViewHolder holder, Long tick) {
        // Tick 1 gives 4, and tick 5 gives 0, the value that hides the banner.
        return NOTICE_SECONDS - tick;
    }

    /**
     * tick, the interval's count, is unused; each tick only triggers one request.
     */
    static Observable<Object> requestFollowLive(MainHomeViewHolder holder, Long tick) {
        return holder.followLive();
    }

    static void onNoticeSecondsLeft(MainHomeViewHolder holder, Long secondsLeft) {
        // mNoticeBean still holds the bean set by showNoticeCountdown, so the text is redrawn with
        // the new count.
        if (secondsLeft > 0) {
            holder.showNotice(holder.mNoticeBean, secondsLeft);
        } else {
            // Cleared so that taps on the hidden banner do nothing.
            holder.mNoticeBean = null;
            holder.mLiveNotice.setVisibility(View.GONE);
        }
    }

    static void onLiveNoticeError(Throwable e) {
        L.e("MainHomeViewHolder", "live notice: " + e.getMessage());
    }

    /**
     * The first page of the followed anchors' live rooms; nothing when the server can't be asked.
     */
    private Observable<Object> followLive() {
        // Completes on every path and emits at most one list. A nonzero code or a failed request
        // emits nothing, so the poll chain keeps running instead of ending with an error.
        return Observable.create(emitter -> MainHttpUtil.getFollow(1, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    emitter.onNext(JSON.parseArray(Arrays.toString(info), LiveBean.class));
                }
                emitter.onComplete();
            }

            @Override
            public void onError() {
                emitter.onComplete();
            }
        }));
    }

    private void showNotice(LiveBean bean, long secondsLeft) {
        mNoticeBean = bean;
        // Prefers the nested userInfo's name and avatar and falls back to the bean's own fields
        // when userInfo is null.
        String name = bean.getUserInfo() != null ? bean.getUserInfo().getUserNiceName() : bean.getUserNiceName();
        // The format receives the name and the seconds left, for example 4 after the first tick.
        mLiveNoticeText.setText(String.format(WordUtil.getString(R.string.main_home_live_notice), name, secondsLeft));
        ImgLoader.display(mContext, bean.getUserInfo() != null ? bean.getUserInfo().getAvatarThumb() : bean.getAvatar(), mLiveNoticeAvatar);
        mLiveNotice.setVisibility(View.VISIBLE);
    }

    @Override
    protected IPagerTitleView getIndicatorTitleView(Context context, String[] titles, int index) {
        // The title's click listener is replaced by one that remembers index.
        IPagerTitleView titleView = super.getIndicatorTitleView(context, titles, index);
        ((View) titleView).setOnClickListener(new MainHomeViewHolderTitleClickListener(this, index));
        return titleView;
    }

    /**
     * A tap on the title of the page shown loads that page again.
     */
    static void onTitleClick(MainHomeViewHolder holder, int index, View view) {
        // Tapping the title of the page already shown reloads it, because setting the same current
        // item does not select the page again.
        if (holder.mViewPager.getCurrentItem() == index) {
            holder.loadPageData(index);
        } else {
            holder.mViewPager.setCurrentItem(index);
        }
    }

    @Override
    protected void loadPageData(int position) {
        AbsMainHomeChildViewHolder vh = mViewHolders[position];
        // The first visit builds the child page in its prepared frame; later calls only reload it.
        if (vh == null) {
            FrameLayout parent = mViewList.get(position);
            if (position == PAGE_FOLLOW) {
                vh = new MainHomeFollowViewHolder(mContext, parent);
            } else if (position == PAGE_RECOMMEND) {
                vh = new MainHomeRecommendViewHolder(mContext, parent);
            } else if (position == PAGE_HOT) {
                vh = new MainHomeHotViewHolder(mContext, parent);
            } else if (position == PAGE_NEAR) {
                vh = new MainHomeNearViewHolder(mContext, parent);
            } else {
                // Unknown positions return before anything is stored or loaded.
                return;
            }
            mViewHolders[position] = vh;
            vh.addToParent();
            // Attached and hooked into the activity's lifecycle once, when built.
            vh.subscribeActivityLifeCycle();
        }
        // Shown state is passed down on every load, not only when the page is built.
        vh.setShowed(isShowed());
        vh.loadData();
    }

    /**
     * The count of unread messages on the messages button; "0" hides it.
     */
    public void setUnReadCount(String unReadCount) {
        if (mUnReadCount == null) {
            return;
        }
        // TextUtils.isEmpty treats null and "" as empty, so both hide the badge just as "0" does.
        if (TextUtils.isEmpty(unReadCount) || "0".equals(unReadCount)) {
            mUnReadCount.setVisibility(View.INVISIBLE);
        } else {
            mUnReadCount.setText(unReadCount);
            mUnReadCount.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps when mNoticeBean is null, that is before any notice or after a countdown ends, are
        // ignored.
        if (v.getId() == R.id.live_notice && mNoticeBean != null) {
            // A false result from checkVoice stops the tap before a room is opened.
            if (!FloatWindowHelper.checkVoice(true)) {
                return;
            }
            // Created on the first tap and reused; onDestroy cancels it only if it exists.
            if (mCheckLivePresenter == null) {
                mCheckLivePresenter = new CheckLivePresenter(mContext);
            }
            mCheckLivePresenter.watchLive(mNoticeBean);
        }
    }

    @Override
    public void onDestroy() {
        // Ends both chains before the getFollow cancel stops a poll request still in flight, and
        // before super.onDestroy.
        mDestroy.onNext(Boolean.TRUE);
        MainHttpUtil.cancel("getFollow");
        if (mCheckLivePresenter != null) {
            mCheckLivePresenter.cancel();
        }
        super.onDestroy();
    }
}
