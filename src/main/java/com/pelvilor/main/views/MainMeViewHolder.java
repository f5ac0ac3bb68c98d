/*
 * Shows the signed-in user's profile page. The page has a header with avatar, VIP frame, level
 * badges, ID, follow and fan counts and signature, and the header shrinks as the app bar
 * collapses; below it are two menu lists read from a bundled asset, a row of server-provided app
 * links and the newest system message. init binds the views, installs the collapse listener,
 * creates the two RxJava subjects and requests the link row, and it must run first because the
 * other methods use those views and subjects. loadData and onResume repaint from the cached
 * UserBean through showData, while getBaseInfo refreshes from the server and its callback repaints
 * again. Header buttons and menu rows share a one-second tap lock and either open activities
 * directly or push a Page onto clickStream, and onDestroy signals disposable to end the
 * subscriptions tied to it.
 */
package com.pelvilor.main.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.Constants;
import com.pelvilor.common.HtmlConfig;
import com.pelvilor.common.activity.WebViewActivity;
import com.pelvilor.common.bean.LevelBean;
import com.pelvilor.common.bean.UserBean;
import com.pelvilor.common.bean.UserItemBean;
import com.pelvilor.common.glide.ImgLoader;
import com.pelvilor.common.http.CommonHttpUtil;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.interfaces.CommonCallback;
import com.pelvilor.common.interfaces.OnItemClickListener;
import com.pelvilor.common.utils.CommonIconUtil;
import com.pelvilor.common.utils.DialogUtil;
import com.pelvilor.common.utils.FileUtil;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.ParseUtil;
import com.pelvilor.common.utils.PersonalInfoUtil;
import com.pelvilor.common.utils.RouteUtil;
import com.pelvilor.common.utils.SpUtil;
import com.pelvilor.common.utils.StringUtil;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.im.activity.ChatActivity;
import com.pelvilor.im.bean.SystemMessageBean;
import com.pelvilor.im.http.ImHttpUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.activity.AccountSecurityActivity;
import com.pelvilor.main.activity.AgencyActivity;
import com.pelvilor.main.activity.BackpackActivity;
import com.pelvilor.main.activity.DailyTaskActivity;
import com.pelvilor.main.activity.FansActivity;
import com.pelvilor.main.activity.FollowActivity;
import com.pelvilor.main.activity.GameClassActivity;
import com.pelvilor.main.activity.GameRecordActivity;
import com.pelvilor.main.activity.MyActiveActivity;
import com.pelvilor.main.activity.MyDetailsActivity;
import com.pelvilor.main.activity.RankActivity;
import com.pelvilor.main.activity.SettingActivity;
import com.pelvilor.main.activity.WithdrawActivity;
import com.pelvilor.main.adapter.MainHomeRecommendClassAdapter;
import com.pelvilor.main.adapter.MainMeAdapter;
import com.pelvilor.main.bean.AppLinkBean;
import com.pelvilor.main.custom.AppLink;
import com.pelvilor.main.http.MainHttpUtil;
import com.pelvilor.sugar.activity.LiveContributeActivity;
import com.pelvilor.sugar.http.LiveHttpUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Serves as both the menu-row listener and the view click listener, so the single mPressed flag
 * debounces taps from either source.
 */
public class MainMeViewHolder extends AbsMainViewHolder implements OnItemClickListener<UserItemBean>, View.OnClickListener {
    private AppBarLayout mAppBarLayout;
    private ImageView mAvatar, mLevelAvatar;
    private TextView mName;
    private ImageView mSex;
    private ImageView mLevelAnchor;
    private ImageView mLevel;
    private TextView mAvatarStatus;
    private TextView mID;
    private TextView mFollowNum;
    private TextView mFansNum;
    private TextView mSignature;
    private RoundedImageView mAvatar1;
    private RoundedImageView mAvatar2;
    private RoundedImageView mAvatar3;
    /**
     * Filled in init with the three small rounded avatars, in the order 1, 2, 3.
     */
    private List<RoundedImageView> mAvatarList;
    private RelativeLayout mPlayerHideInfo;
    /**
     * Tap lock: it is set by the first accepted tap and cleared one second later by a posted
     * Runnable, so any tap on a row or header button inside that window is dropped.
     */
    private boolean mPressed;
    private ImageView mArrawButton;
    private RecyclerView mRecyclerView1, mRecyclerView2;
    private RecyclerView mRecyclerViewRecommendRandom;
    private Drawable mDivider;
    private MainMeAdapter mAdapter1;
    private MainMeAdapter mAdapter2;
    private TextView mMsgContent;
    private TextView mSystemMsgRedPoint;
    /**
     * Bounds for the header icon scale: 1.0 when the app bar is fully expanded and 0.4 when it is
     * fully collapsed, a spread of 0.6.
     */
    private final float mScaleMin = 0.4f;
    private final float mScaleMax = 1.0f;
    private UserBean mUserBean;
    private Dialog mLoading;
    /**
     * Set by onPause so the next onResume knows to fetch fresh data, and cleared at the end of
     * onResume.
     */
    private boolean mPaused;
    /**
     * The header icon group that the collapse listener scales and moves.
     */
    private View mhHadIcon;
    private TextView mRankName;
    /**
     * Horizontal row of app links filled by getAppLink; it is package-private, like the two fields
     * after it.
     */
    RecyclerView mClassRecyclerViewTop;
    MainHomeRecommendClassAdapter mTopAdapter;
    /**
     * Holds the links sorted by ascending list order; it is replaced on each successful fetch.
     */
    List<AppLinkBean> mAppLinkList;

    public MainMeViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_main_me;
    }

    @Override
    public void init() {
        setStatusHeight();
        mhHadIcon = findViewById(R.id.headIcon);
        mAvatar = (ImageView) findViewById(R.id.avatar);
        mLevelAvatar = (ImageView) findViewById(R.id.level_avatar);
        mName = (TextView) findViewById(R.id.name);
        mSex = (ImageView) findViewById(R.id.sex);
        mLevelAnchor = (ImageView) findViewById(R.id.level_anchor);
        mLevel = (ImageView) findViewById(R.id.level);
        mAvatarStatus = (TextView) findViewById(R.id.avatar_review_state);
        mID = (TextView) findViewById(R.id.id_val);
        mFollowNum = (TextView) findViewById(R.id.follow_num);
        mSignature = (TextView) findViewById(R.id.sign_text);
        mFansNum = (TextView) findViewById(R.id.fans_num);
        mAvatar1 = (RoundedImageView) findViewById(R.id.avatar_1);
        mAvatar2 = (RoundedImageView) findViewById(R.id.avatar_2);
        mAvatar3 = (RoundedImageView) findViewById(R.id.avatar_3);
        mAvatarList = new ArrayList<>();
        mAvatarList.add(mAvatar1);
        mAvatarList.add(mAvatar2);
        mAvatarList.add(mAvatar3);
        mPlayerHideInfo = (RelativeLayout) findViewById(R.id.player_hide_info);
        mArrawButton = (ImageView) findViewById(R.id.arraw_button);
        mMsgContent = (TextView) findViewById(R.id.msg_content);
        mSystemMsgRedPoint = (TextView) findViewById(R.id.red_point);
        // Stays hidden until loadMessage sees the stored system-message flag; INVISIBLE keeps its
        // layout space.
        mSystemMsgRedPoint.setVisibility(View.INVISIBLE);
        findViewById(R.id.btn_follow).setOnClickListener(this);
        findViewById(R.id.btn_fans).setOnClickListener(this);
        findViewById(R.id.btn_edit).setOnClickListener(this);
        findViewById(R.id.btn_msg).setOnClickListener(this);
        findViewById(R.id.btn_wallet).setOnClickListener(this);
        findViewById(R.id.btn_cash_out).setOnClickListener(this);
        findViewById(R.id.btn_shop).setOnClickListener(this);
        findViewById(R.id.btn_active).setOnClickListener(this);
        findViewById(R.id.btn_promote).setOnClickListener(this);
        findViewById(R.id.btn_contribute).setOnClickListener(this);
        findViewById(R.id.btn_setting).setOnClickListener(this);
        findViewById(R.id.id_copy_btn).setOnClickListener(this);
        mRecyclerView1 = (RecyclerView) findViewById(R.id.recyclerView1);
        // A one-column vertical staggered grid, so each menu row takes the full width.
        mRecyclerView1.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView2 = (RecyclerView) findViewById(R.id.recyclerView2);
        mRecyclerView2.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // Starts unlocked; only the debounce in onItemClick and onClick changes it afterwards.
        mPressed=false;
        mRecyclerViewRecommendRandom = (RecyclerView) findViewById(R.id.recyclerView_active);
        mRecyclerViewRecommendRandom.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mClassRecyclerViewTop = (RecyclerView) findViewById(R.id.classRecyclerView_top);
        // Fixed size lets the link row skip re-measuring itself when its items change.
        mClassRecyclerViewTop.setHasFixedSize(true);
        mClassRecyclerViewTop.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // Both menu lists draw a divider under every attached row except the last one.
        mRecyclerView1.addItemDecoration(withoutLastDivider(mRecyclerView1.getContext(), LinearLayoutManager.VERTICAL));
        mRecyclerView2.addItemDecoration(withoutLastDivider(mRecyclerView2.getContext(), LinearLayoutManager.VERTICAL));
        // Read once here; the listener computes every later X position from this start value and
        // never reads the live X again.
        final float startIconPosX = mhHadIcon.getX();
        // The same LayoutParams object is edited and reapplied on every scroll step rather than
        // being recreated.
        final RelativeLayout.LayoutParams nameLP = (RelativeLayout.LayoutParams) mName.getLayoutParams();
        mAppBarLayout = (AppBarLayout) findViewById(R.id.appBarLayout);
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            // oldScrollY remembers the previous offset so the listener can tell the scroll
            // direction; scaleVal and changePosX carry the last computed scale and X.
            int oldScrollY = 0;
            float scaleVal = mScaleMax;
            float changePosX = startIconPosX;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // AppBarLayout reports verticalOffset as 0 when expanded, down to minus the total
                // scroll range when collapsed, so dividing by that range turns an offset into a
                // fraction of the full collapse.
                float offsetSize = appBarLayout.getTotalScrollRange();
                // Gives the scale change per pixel of offset: with a range of 600 this is 0.6 /
                // 600 = 0.001.
                float scaleRate = (mScaleMax - mScaleMin) / offsetSize;
                float distancePosX = (Math.abs(startIconPosX) - Math.abs(0)) / offsetSize;

                // 完全折叠：头像缩到最小
                if (Math.abs(verticalOffset) - offsetSize == 0) {
                    // Sets exact end values instead of computing them: minimum scale and the
                    // starting X. The info block and arrow become GONE here, not INVISIBLE as in
                    // the partial case below.
                    scaleVal = mScaleMin;
                    mhHadIcon.setScaleX(scaleVal);
                    mhHadIcon.setScaleY(scaleVal);
                    mhHadIcon.setX(startIconPosX);
                    mPlayerHideInfo.setVisibility(View.GONE);
                    mArrawButton.setVisibility(View.GONE);
                } else if (verticalOffset != oldScrollY) {
                    if (verticalOffset < oldScrollY) { // 向上滑----<缩小>
                        // The collapsing branch computes from the maximum scale. With range 600
                        // and offset -300, the scale is 1.0 - 300 * 0.6 / 600 = 0.7, and X moves
                        // from the start value by 300 times start/range.
                        scaleVal = mScaleMax;
                        changePosX = startIconPosX;
                        scaleVal -= Math.abs(verticalOffset) * ((0.6f) / offsetSize);
                        changePosX += Math.abs(verticalOffset) * distancePosX;
                    } else { //向下滑----<放大>
                        // The expanding branch computes from the minimum scale instead. With range
                        // 600 and offset -300, the scale is 0.4 + (600 - 300) * 0.001 = 0.7, the
                        // same as the collapsing case at that offset; X here is computed from
                        // zero.
                        scaleVal = mScaleMin;
                        changePosX = 0;
                        scaleVal += (offsetSize - Math.abs(verticalOffset)) * scaleRate;
                        changePosX -= (offsetSize - Math.abs(verticalOffset)) * distancePosX;
                    }
                    // Past 300 pixels of collapse, the hidden-info block and arrow become
                    // INVISIBLE and the name is centered vertically. Below that, they show again
                    // and the centering rule is dropped.
                    if (Math.abs(verticalOffset) >= 300) {
                        mPlayerHideInfo.setVisibility(View.INVISIBLE);
                        mArrawButton.setVisibility(View.INVISIBLE);
                        nameLP.addRule(RelativeLayout.CENTER_VERTICAL);
                    } else {
                        mPlayerHideInfo.setVisibility(View.VISIBLE);
                        mArrawButton.setVisibility(View.VISIBLE);
                        nameLP.removeRule(RelativeLayout.CENTER_VERTICAL);
                    }
                    // Reapplying the params makes the added or removed centering rule take effect.
                    mName.setLayoutParams(nameLP);
                    mhHadIcon.setScaleX(scaleVal);
                    mhHadIcon.setScaleY(scaleVal);
                    mhHadIcon.setX(changePosX);
                }
                // Updated on every call, including fully collapsed calls and calls with an
                // unchanged offset, so the next call compares against the latest offset.
                oldScrollY = verticalOffset;
            }
        });
        mRankName=(TextView)findViewById(R.id.rank_name);
        // Must come before any tap or reward-tip request, since those push into or read the
        // subjects created there.
        initObservable();
        getAppLink();
    }

    private void getAppLink() {
        // Does nothing if the layout has no link row.
        if (mClassRecyclerViewTop == null) {
            return;
        }
        CommonHttpUtil.getAppLinkList(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (info != null && info.length > 0) {
                    try {

                        // Arrays.toString joins the returned strings as "[a, b, ...]", which
                        // parses as a JSON array when each element is a JSON object. A parse
                        // failure lands in the catch and leaves the previous list and adapter in
                        // place.
                        mAppLinkList = JSON.parseArray(Arrays.toString(info), AppLinkBean.class);
                        // Sorts ascending by list order parsed to int, so an item with order 1
                        // comes before one with order 2. A new adapter is built on every
                        // successful response.
                        mAppLinkList.sort((AppLinkBean s,AppLinkBean b)->
                                ParseUtil.parseToInt(s.getListOrder()) - ParseUtil.parseToInt(b.getListOrder()));
                        mTopAdapter = new MainHomeRecommendClassAdapter(mContext, mAppLinkList);
                        mClassRecyclerViewTop.setAdapter(mTopAdapter);

                    } catch (Exception e) {
                        L.e(e.getMessage());
                    }
                } else {
                    // A null or empty response shows the server message as a toast and keeps the
                    // current row.
                    ToastUtil.show(msg);
                }

            }
        });
    }

    @SuppressLint("CheckResult")
    private void initObservable() {
        // Both subjects are replaced on every call: clickStream carries Page clicks, and
        // disposable is the stop signal emitted in onDestroy.
        clickStream = PublishSubject.create();
        disposable = PublishSubject.create();
        // This subscription handles only TaskCenter clicks, by opening the daily task screen;
        // other Page values pushed to clickStream, such as Live, are not handled here.
        clickAsObservable()
                .filter(Page.TaskCenter::equals)
                .takeUntil(disposable)
                .subscribe(i -> mContext.startActivity(new Intent(mContext, DailyTaskActivity.class)), throwable -> Logger.e(throwable, Objects.requireNonNull(throwable.getMessage())));
    }

    // 去除最后一项的分割线
    private DividerItemDecoration withoutLastDivider(final Context context, int orientation) {
        // Overrides onDraw so the dividers are painted by this code rather than by the base class.
        return new DividerItemDecoration(context, new LinearLayoutManager(context).getOrientation()) {
            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                mDivider = ContextCompat.getDrawable(context, R.drawable.recyclerview_divider);
                // Each divider spans the list width inside its horizontal padding.
                int left = parent.getPaddingLeft();
                int right = parent.getWidth() - parent.getPaddingRight();
                // Stops one short of the attached child count. With three attached rows, dividers
                // go under the first two only; with zero or one row, nothing is drawn.
                int childCount = parent.getChildCount() - 1;
                for (int i = 0; i < childCount; i++) {
                    View child = parent.getChildAt(i);
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                    // Each divider starts right below the child's bottom margin and is as tall as
                    // the drawable's intrinsic height.
                    int top = child.getBottom() + params.bottomMargin;
                    int bottom = top + mDivider.getIntrinsicHeight();

                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(c);
                }
            }
        };
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the pause so the next onResume refetches.
        mPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches only when this page is shown and was paused before; showData then repaints
        // from the cached user either way.
        if (isShowed()) {
            if (mPaused) {
                loadData();
            }
        }
        mPaused = false;
        showData();
    }

    @Override
    public void onDestroy() {
        // Ends the task-center click subscription and any reward-tip request still waiting, since
        // both are tied to this signal through takeUntil.
        disposable.onNext(new Object());
        // Cancels the pending requests by their tag names before the base teardown.
        MainHttpUtil.cancel("getBaseInfo");
        MainHttpUtil.cancel("GetActivityList");
        MainHttpUtil.cancel("consumeList");
        super.onDestroy();
    }

    @Override
    public void loadData() {
        // The first load paints the cached data and message line at once. Every load then
        // refreshes the profile from the server and asks for the reward tip.
        if (isFirstLoadData()) {
            showData();
            loadMessage();
        }
        MainHttpUtil.getBaseInfo(mCallback);
        receivingRewardTips();
    }

    @SuppressLint("CheckResult")
    private void receivingRewardTips() {
        // Finishes without updating if disposable fires first; firstOrError turns the subject into
        // a single-value source for takeUntil.
        LiveHttpUtil.receivingRewardTips()
                .takeUntil(disposable.firstOrError())
                .subscribe(aBoolean -> {
                    // Needs showData to have built mAdapter2. It sets the TaskCenter row's
                    // new-badge flag to the returned value and redraws only that row, skipping the
                    // redraw when the row is absent (position below zero).
                    mAdapter2.getUserItemBeanById(Page.TaskCenter.value)
                            .ifPresent(userItemBean -> userItemBean.setNew(aBoolean));
                    int position = mAdapter2.getPositionById(Page.TaskCenter.value);
                    if (position >= 0) {
                        mAdapter2.notifyItemChanged(position);
                    }
                }, throwable -> {
                    Logger.e(throwable, String.valueOf(throwable.getMessage()));
                });
    }

    /**
     * getBaseInfo in loadData calls this. It repaints through showData, which reads the user from
     * CommonAppConfig rather than from the userBean argument.
     */
    private CommonCallback<UserBean> mCallback = new CommonCallback<UserBean>() {
        @Override
        public void callback(UserBean userBean) {
            // the cancel in onDestroy ends a pending request with this call too: a screen that is
            // gone shows nothing (Glide refuses to load into it)
            if (((Activity) mContext).isDestroyed()) {
                return;
            }
            // Also refreshes the message line and red point after each profile fetch.
            showData();
            loadMessage();
        }
    };

    private void loadMessage() {
        // Requests page 1 of system messages and shows the first message's content. When the code
        // is nonzero or the list is empty, it shows the default text instead.
        ImHttpUtil.getSystemMessageList(1, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0 && info.length > 0) {
                    SystemMessageBean bean = JSON.parseObject(info[0], SystemMessageBean.class);
                    // The view checks cover a callback that arrives while the views are not bound.
                    if (mMsgContent != null) {
                        mMsgContent.setText(bean.getContent());
                    }
                } else {
                    if (mMsgContent != null) {
                        mMsgContent.setText(WordUtil.getString(R.string.msgContent));
                    }
                }
                // The red point follows the stored hasSystemMsg flag, not the fetched list, and
                // its visibility changes only when it differs.
                if (SpUtil.getInstance().getBooleanValue("hasSystemMsg")) {
                    if (mSystemMsgRedPoint != null) {
                        if (mSystemMsgRedPoint.getVisibility() != View.VISIBLE) {
                            mSystemMsgRedPoint.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if (mSystemMsgRedPoint != null) {
                        if (mSystemMsgRedPoint.getVisibility() != View.INVISIBLE) {
                            mSystemMsgRedPoint.setVisibility(View.INVISIBLE);
                        }

                    }
                }
            }
        });
    }

    private void showData() {
        // Reads the cached user; every line below uses it without a null check.
        mUserBean = CommonAppConfig.getInstance().getUserBean();
        ImgLoader.displayAvatar(mContext, mUserBean.getAvatar(), mAvatar);
        // The frame lookup is asynchronous, so the rest of the header paints before the frame
        // arrives. The first element of the response is a JSON object keyed by VIP level, so level
        // 3 reads key "3".
        LiveHttpUtil.getVipFrame(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0 && info.length>0) {
                    JSONObject vipFrameObject =JSON.parseObject(info[0]);
                    if (mUserBean.getVip() != null && mUserBean.getVip().getLevel() > 0) {
                        if(mUserBean.getVip().getLevel()>0) {
                            mLevelAvatar.setVisibility(View.VISIBLE);
                            ImgLoader.display(mContext, vipFrameObject.getString(Integer.toString(mUserBean.getVip().getLevel())), mLevelAvatar);
                        }
                    }else{
                        // A user with no VIP or with level 0 gets the frame hidden, but its space
                        // is kept.
                        mLevelAvatar.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
        mName.setText(mUserBean.getUserNiceName());
        mSex.setImageResource(CommonIconUtil.getSexIcon(mUserBean.getSex()));
        CommonAppConfig appConfig = CommonAppConfig.getInstance();
        // Each level badge is drawn only when the config knows that level; an unknown level leaves
        // the previous image in place.
        LevelBean anchorLevelBean = appConfig.getAnchorLevel(mUserBean.getLevelAnchor());
        if (anchorLevelBean != null) {
            ImgLoader.display(mContext, anchorLevelBean.getThumb(), mLevelAnchor);
        }
        LevelBean levelBean = appConfig.getLevel(mUserBean.getLevel());
        if (levelBean != null) {
            ImgLoader.display(mContext, levelBean.getThumb(), mLevel);
        }
        // Non-female users get the plain rank label and no review badge. Female users get the
        // contribution label and a badge for review states 0 to 3.
        if(mUserBean.getSex() != Constants.Gender.FEMALE.getValue()) {
            mAvatarStatus.setVisibility(View.GONE);
            mRankName.setText(R.string.rank);
        }else {
            mRankName.setText(R.string.live_user_home_con);
            mAvatarStatus.setVisibility(View.VISIBLE);
            int avatarReviewStatus = mUserBean.getAvatarReviewStatus();
            // A status outside 0 to 3 leaves whatever style and text the badge had before.
            if (avatarReviewStatus == 0) {
                mAvatarStatus.setBackgroundResource(R.drawable.frame_s13);
                mAvatarStatus.setTextColor(Color.parseColor("#4F4F4F"));
                mAvatarStatus.setText(mContext.getString(R.string.unreviewed));
            } else if (avatarReviewStatus == 1) {
                mAvatarStatus.setBackgroundResource(R.drawable.frame_s14);
                mAvatarStatus.setTextColor(Color.parseColor("#EC6B0C"));
                mAvatarStatus.setText(mContext.getString(R.string.under_review));
            } else if (avatarReviewStatus == 2) {
                mAvatarStatus.setBackgroundResource(R.drawable.icon_certification);
                mAvatarStatus.setText("");
            } else if (avatarReviewStatus == 3) {
                mAvatarStatus.setBackgroundResource(R.drawable.frame_s15);
                mAvatarStatus.setTextColor(Color.parseColor("#DC4B7F"));
                mAvatarStatus.setText(mContext.getString(R.string.fail_review));
            }
        }
        // The ID line shows getLiangNameTip, while the copy button copies getId.
        mID.setText(mUserBean.getLiangNameTip());
        mFollowNum.setText(StringUtil.toThousands(mUserBean.getFollows()));
        mFansNum.setText(StringUtil.toThousands(mUserBean.getFans()));
        mSignature.setText(PersonalInfoUtil.checkSign(mUserBean.getSignature()));

        // The bundled asset holds a "list" array of two groups, each with its own "list" string of
        // items: group 0 feeds the first menu and group 1 the second.
        JSONObject object = FileUtil.loadJSONFromAsset("my_list");
        JSONArray array = object.getJSONArray("list");
        List<UserItemBean> list = JSON.parseArray(array.getJSONObject(0).getString("list"), UserItemBean.class);
        // Female users keep every item, and the anchor-certification row carries their anchor
        // review status.
        if (mUserBean.getSex() == Constants.Gender.FEMALE.getValue()) {
            for (UserItemBean bean : list) {
                if (bean.getId() == Page.AnchorCertification.value) {
                    int status = mUserBean.getAnchorReviewStatus();
                    bean.setStatus(status);
                }
            }

        } else {
            // Other users lose the Live and anchor-certification rows. Each scan keeps the last
            // matching index and removes by position, and the second scan runs on the already
            // shortened list.
            int index = -1;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getId() == Page.Live.value) {
                    index = i;
                }
            }
            if (index != -1) {
                list.remove(index);
            }
            index = -1;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getId() == Page.AnchorCertification.value) {
                    index = i;
                }
            }
            if (index != -1) {
                list.remove(index);
            }
        }


        // Each adapter is created once with this class as its row listener; later calls only swap
        // in the new list.
        if (mAdapter1 == null) {
            mAdapter1 = new MainMeAdapter(mContext, list);
            mAdapter1.setOnItemClickListener(this);
            mRecyclerView1.setAdapter(mAdapter1);
        } else {
            mAdapter1.setList(list);
        }
        list = JSON.parseArray(array.getJSONObject(1).getString("list"), UserItemBean.class);
        for (UserItemBean bean : list) {
            if (bean.getId() == Page.AccountSecurity.value) {
                // The account-security row shows the mobile verification status.
                bean.setStatus(mUserBean.getIsVerifyMobile());
            }
        }
        if (mAdapter2 == null) {
            mAdapter2 = new MainMeAdapter(mContext, list);
            mAdapter2.setOnItemClickListener(this);
            mRecyclerView2.setAdapter(mAdapter2);
        } else {
            mAdapter2.setList(list);
        }
        // The rows were just rebuilt from the asset, so the task badge flag is requested again on
        // every repaint.
        receivingRewardTips();
    }

    @Override
    public void onItemClick(UserItemBean bean, int position) {
        // Drops taps within one second of the last accepted one; the Handler is bound to the
        // calling thread's looper.
        if(mPressed)return;
        mPressed=true;
        new Handler().postDelayed(() -> mPressed=false, 1000);

        // Ids 22 (Mall) and 24 (Pay) show a coming-soon toast before the href is looked at.
        if (bean.getId() == 22) {
            ToastUtil.show(R.string.coming_soon);
            return;
        }
        if (bean.getId() == 24) {
            //充值
            ToastUtil.show(R.string.coming_soon);
            return;
        }
        String href = bean.getHref();
        // Rows with an empty href are routed by id; ids with no case, and 20 (RoomManage), do
        // nothing.
        if (TextUtils.isEmpty(href)) {
            switch (bean.getId()) {
                case 1:
                    forwardProfit();
                    break;
                case 2:
                    forwardCoin();
                    break;
                case 3:
                    forwardLevel();
                    break;
                case 5:
                    forwardEquipment();
                    break;
                case 13:
                    forwardSetting();
                    break;
                case 19:
                    ToastUtil.show(R.string.coming_soon);
                    break;
                case 20:
                    break;
                case 21:
                    forwardCustomer();
                    break;
                case 23:
                    mContext.startActivity(new Intent(mContext, MyActiveActivity.class));
                    break;
                case 25:
                    // Goes through clickStream so the subscription from initObservable opens the
                    // task screen.
                    clickStream.onNext(Page.TaskCenter);
                    break;
                case 26:
                    ToastUtil.show(R.string.coming_soon);
                    break;
                case 29:
                    forwardDetail();
                    break;
                case 30:
                    mContext.startActivity(new Intent(mContext, GameRecordActivity.class));
                    break;
                case 31:
                    forwardAccountSecurity();
                    break;
                case 32:
                    forwardLive();
                    break;
                case 33:
                    forwardAnchorCertification();
                    break;
            }
            return;
        }
        // Any href containing "http" opens in the web view, with "?" appended when it has none, so
        // a path ending in page becomes page?. Rows 8 and 6 only show a toast.
        if (href.contains("http")) {
            if (!href.contains("?")) {
                href = StringUtil.contact(href, "?");
            }
            if (bean.getId() == 8) {
                ToastUtil.show(R.string.coming_soon);
            } else if (bean.getId() == 6) {
                ToastUtil.show(R.string.coming_soon);
            } else {
                WebViewActivity.forward(mContext, href);
            }
        } else {
            try {
                // Any other href is taken as a class name and started by reflection; a missing
                // class or a failed start is logged and ignored.
                Class<?> clazz = Class.forName(bean.getHref());
                Intent intent = new Intent(mContext, clazz);
                mContext.startActivity(intent);
            } catch (Exception e) {
                L.e(e.getMessage());
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Shares the lock with onItemClick, so a header tap also blocks row taps for one second.
        if(mPressed)return;
        mPressed=true;
        new Handler().postDelayed(() -> mPressed=false, 1000);
        int i = v.getId();
        if (i == R.id.btn_edit) {
            RouteUtil.forwardUserHome(mContext, CommonAppConfig.getInstance().getUid());
        } else if (i == R.id.btn_follow) {
            forwardFollow();
        } else if (i == R.id.btn_fans) {
            forwardFans();
        } else if (i == R.id.btn_msg) {
            ChatActivity.forward(mContext);
        } else if (i == R.id.btn_wallet) {
            RouteUtil.forwardMyFund(mContext);
        } else if (i == R.id.btn_shop) {
            WebViewActivity.forward(mContext, HtmlConfig.SHOP);
        } else if (i == R.id.btn_active) {
            forwardActive();
        } else if (i == R.id.btn_cash_out) {
            forwardProfit();
        } else if (i == R.id.btn_promote) {
            mContext.startActivity(new Intent(mContext, AgencyActivity.class));
        } else if (i == R.id.btn_contribute) {
            {
                forwardMainListView();
            }
        } else if (i == R.id.btn_setting) {
            forwardSetting();
        } else if (i == R.id.id_copy_btn) {
            // Copies the user's id as plain text with the label "text"; nothing happens if no user
            // is cached.
            UserBean userBean = CommonAppConfig.getInstance().getUserBean();
            if (userBean != null) {
                String id = userBean.getId();
                ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("text", id);
                cm.setPrimaryClip(mClipData);
                ToastUtil.show(R.string.copy_success);
            }
        }
    }

    private void forwardFollow() {
        FollowActivity.forward(mContext, CommonAppConfig.getInstance().getUid());
    }

    private void forwardFans() {
        FansActivity.forward(mContext, CommonAppConfig.getInstance().getUid());
    }

    private void forwardProfit() {
        WithdrawActivity.forward(mContext);
    }

    private void forwardCoin() {
        RouteUtil.forwardMyFund(mContext);
    }

    private void forwardSetting() {
        mContext.startActivity(new Intent(mContext, SettingActivity.class));
    }

    private void forwardLevel() {
        WebViewActivity.forward(mContext, HtmlConfig.Level);
    }

    private void forwardEquipment() {
        mContext.startActivity(new Intent(mContext, BackpackActivity.class));
    }

    private void forwardCustomer() {
        RouteUtil.forwardCustomerService(mContext);
    }

    private void forwardDetail() {
        mContext.startActivity(new Intent(mContext, MyDetailsActivity.class));
    }

    final void forwardAccountSecurity() {
        mContext.startActivity(new Intent(mContext, AccountSecurityActivity.class));
    }


    private void forwardActive() {
        mContext.startActivity(new Intent(mContext, GameClassActivity.class));
    }

    /**
     * Reloads the cached user first. Non-female users get the rank list with argument 0; female
     * users get the contribution list for their own uid.
     */
    private void forwardMainListView() {
        mUserBean = CommonAppConfig.getInstance().getUserBean();
        if(mUserBean.getSex() != Constants.Gender.FEMALE.getValue()) {
            RankActivity.forward(mContext, 0);
        }else{
            Intent intent = new Intent(mContext, LiveContributeActivity.class);
            intent.putExtra("toUid", CommonAppConfig.getInstance().getUid());
            mContext.startActivity(intent);
        }
    }

    private void forwardLive() {
        // Shows the loading dialog and fetches fresh base info, so the checks below use the
        // server's verification state rather than the cache.
        showLoading();
        MainHttpUtil.getBaseInfo(new CommonCallback<UserBean>() {
            @Override
            public void callback(UserBean userBean) {
                hideLoading();
                // The dialog is hidden before the null check, so an empty result still closes it.
                if (userBean == null) {
                    return;
                }
                // Mobile verification (value 1) is checked first, then the anchor review status: 2
                // emits Page.Live on clickStream, 1 shows a waiting notice, and any other value
                // offers certification.
                if (userBean.getIsVerifyMobile() == 1) {
                    if (userBean.getAnchorReviewStatus() == 2) {
                        clickStream.onNext(Page.Live);
                    } else if (userBean.getAnchorReviewStatus() == 1) {
                        new DialogUtil.Builder(mContext)
                                .setContent(WordUtil.getString(R.string.go_for_anchor_certify_tip_waiting))
                                .setCancelable(true)
                                .setBackgroundDimEnabled(true)
                                .build()
                                .show();
                    } else {
                        new DialogUtil.Builder(mContext)
                                .setContent(WordUtil.getString(R.string.go_for_anchor_certify_tip))
                                .setCancelable(true)
                                .setBackgroundDimEnabled(true)
                                .setClickCallback((dialog, string) -> {
                                    // release runs before navigating to certification; the
                                    // account-security dialog below follows the same order.
                                    release();
                                    forwardAnchorCertification();
                                })
                                .build()
                                .show();
                    }
                } else {
                    new DialogUtil.Builder(mContext)
                            .setContent(WordUtil.getString(R.string.go_for_mobile_verify_tip))
                            .setCancelable(true)
                            .setBackgroundDimEnabled(true)
                            .setClickCallback((dialog, string) -> {
                                release();
                                forwardAccountSecurity();
                            })
                            .build()
                            .show();
                }
            }
        });
    }

    final void forwardAnchorCertification() {
        AppLink.getInstance().go(99, mContext);
    }

    public Observable<Page> clickAsObservable() {
        // share multicasts the one subject to every subscriber, and hide returns a plain
        // Observable, so callers can listen but cannot push values.
        return clickStream.share().hide();
    }
    /**
     * Created in initObservable and null until then.
     */
    Subject<Page> clickStream;
    private Subject<Object> disposable;

    private void showLoading() {
        // The dialog is built lazily once and then reused; show is skipped if the dialog is
        // already visible.
        if (mLoading == null) {
            mLoading = DialogUtil.loadingDialog(mContext, WordUtil.getString(R.string.loading));
        }
        if (!mLoading.isShowing()) {
            mLoading.show();
        }
    }

    final void hideLoading() {
        // Does nothing if showLoading never ran.
        if (mLoading != null) {
            mLoading.dismiss();
        }
    }

    /**
     * Ids of the menu rows. Each value is tested in onItemClick's switch or in showData, and no
     * two constants share a value.
     */
    public enum Page {
        Profit(1),
        Coin(2),
        Level(3),
        Equipment(5),
        Setting(13),
        Video(19),
        RoomManage(20),
        Customer(21),
        Mall(22),
        Activity(23),
        Pay(24),
        TaskCenter(25),
        GoodsCollect(26),
        Detail(29),
        GameRecord(30),
        AccountSecurity(31),
        Live(32),
        AnchorCertification(33);
        public final int value;
        /**
         * Maps each constant's name (the default enum toString) to the constant; it is built once
         * when the enum class loads.
         */
        private static final Map<String, Page> stringToEnum =
                Stream.of(values()).collect(Collectors.toMap(Object::toString, i -> i));

        private Page(int value) {
            this.value = value;
        }

        /**
         * Scans all constants in declaration order and returns an empty Optional when none has the
         * value; for example, getByValue(4) is empty and getByValue(25) is TaskCenter.
         */
        public static Optional<Page> getByValue(int value) {
            return Arrays.stream(Page.values())
                    .filter(i -> i.value == value)
                    .findFirst();
        }
    }
}
