/*
 * Shows nearby live streams in a two-column refreshable grid, filtered by nation, area and gender
 * picked from a slide-down panel. The three header buttons open the same panel through setList,
 * which fills a three-column list with keys and records the open button in mOpenListIndex. A pick
 * updates the filter fields through the setCurrentNation, setCurrentArea and setCurrentSex setters
 * and reloads the grid. The grid's loadData turns those fields into request parameters. A
 * "watch_failed" event scrolls the grid to the top and reloads it; the listener is registered in
 * init and removed in onDestroy.
 */
package com.pelvilor.main.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.adapter.RefreshAdapter;
import com.pelvilor.common.adapter.StringCheckedAdapter;
import com.pelvilor.common.bean.LiveBean;
import com.pelvilor.common.bean.StringBean;
import com.pelvilor.common.bean.UserBean;
import com.pelvilor.common.custom.CommonRefreshView;
import com.pelvilor.common.custom.ItemDecoration;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.interfaces.EventListener;
import com.pelvilor.common.interfaces.OnItemClickListener;
import com.pelvilor.common.utils.AreaDataUtil;
import com.pelvilor.common.utils.EventUtil;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.adapter.MainHomeNearAdapter;
import com.pelvilor.main.http.MainHttpUtil;
import com.pelvilor.sugar.utils.LiveStorge;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Handles taps on live items in the grid and on the three filter buttons.
 */
public class MainHomeNearViewHolder extends AbsMainHomeChildViewHolder implements OnItemClickListener<LiveBean>, View.OnClickListener {

    private LinearLayout mDialog, mSingleOption;
    private View mShadow;
    private View mBtnDismiss;//筛选灰色背景
    private TextView mRefreshViewTitle;
    private TextView mSingleOptionTitle;
    private RadioButton mSingleOptionContent;
    private ObjectAnimator mShowAnimator;
    private ObjectAnimator mHideAnimator;
    private RecyclerView mClassRecyclerViewDialog;
    private StringCheckedAdapter mDialogAdapter;//选择分类列表
    private MainHomeNearAdapter mAdapter;
    private CommonRefreshView mRefreshView;
    /**
     * Always one of mSexList's entries; the last entry means no gender filter is sent.
     */
    private String mCurrentSex;
    private Button mNationBtn;
    private Button mAreaBtn;
    private Button mSexBtn;
    /**
     * Null or empty means no nation filter; mCurrentArea follows the same rule for areas.
     */
    private String mCurrentNation;
    private String mCurrentArea;
    private List<String> mSexList;
    /**
     * View id of the filter button whose list is open, or 0 when none is open; setList and
     * loadData read it to flip the arrow icons.
     */
    private int mOpenListIndex;
    private EventListener mWatchFailedEventListener;

    public MainHomeNearViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_main_home_near;
    }

    @Override
    public void init() {
        // Order matters: loadData sends an entry's index plus one as the gender, and the last
        // entry sends nothing.
        mSexList = Arrays.asList("men", "woman", "unlimited");
        mCurrentSex = mSexList.get(mSexList.size() - 1);
        mShadow = findViewById(R.id.shadow);
        mDialog = (LinearLayout) findViewById(R.id.dialog);
        mSingleOption = (LinearLayout) findViewById(R.id.single_option);
        mSingleOptionTitle = (TextView) findViewById(R.id.option_title);
        mSingleOptionContent = (RadioButton) findViewById(R.id.option);
        mRefreshViewTitle = (TextView) findViewById(R.id.title);
        mBtnDismiss = findViewById(R.id.btn_dismiss);
        mRefreshView = (CommonRefreshView) findViewById(R.id.refreshView);
        mRefreshView.setEmptyLayoutId(R.layout.view_no_data_live_near);
        mRefreshView.setLayoutManager(new GridLayoutManager(mContext, 2, OrientationHelper.VERTICAL, false));
        // A transparent color with setOnlySetItemOffsetsButNoDraw, so the decoration only adds
        // spacing between cards.
        ItemDecoration itemDecoration = new ItemDecoration(mContext, 0x00000000,
                5, 5);
        itemDecoration.setOnlySetItemOffsetsButNoDraw(true);
        mRefreshView.setItemDecoration(itemDecoration);
        mRefreshView.setDataHelper(new CommonRefreshView.DataHelper<LiveBean>() {
            @Override
            public RefreshAdapter<LiveBean> getAdapter() {
                if (mAdapter == null) {
                    mAdapter = new MainHomeNearAdapter(mContext);
                    mAdapter.setOnItemClickListener(MainHomeNearViewHolder.this);
                }
                return mAdapter;
            }

            @Override
            public void loadData(int p, HttpCallback callback) {
                JSONObject params = new JSONObject();
                // Only filters that are set are added. For example, nation set, area empty and sex
                // "woman" give country plus gender 2, and "unlimited" at the last index adds no
                // gender.
                if (mCurrentNation != null && !mCurrentNation.isEmpty())
                    params.put("country", mCurrentNation);
                if (mCurrentArea != null && !mCurrentArea.isEmpty())
                    params.put("area", mCurrentArea);
                int genderIndex = mSexList.indexOf(mCurrentSex);
                if (genderIndex != mSexList.size() - 1) {
                    params.put("gender", genderIndex + 1);
                }
                MainHttpUtil.getNear(p, params, callback);
            }

            @Override
            public List<LiveBean> processData(String[] info) {
                // Arrays.toString wraps the item strings in brackets, separated by commas, so
                // fastjson can parse the result as one JSON array.
                return JSON.parseArray(Arrays.toString(info), LiveBean.class);
            }

            @Override
            public void onRefreshSuccess(List<LiveBean> list, int listCount) {
                // Keeps the refreshed page under "liveNear", the same key onItemClick passes to
                // watchLive.
                LiveStorge.getInstance().put("liveNear", list);
            }

            @Override
            public void onRefreshFailure() {

            }

            @Override
            public void onLoadMoreFailure() {

            }

            @Override
            public void onLoadMoreSuccess(List<LiveBean> list, int listCount) {

            }
        });
        // Tapping the grey backdrop closes the panel unless canClick() returns false.
        mBtnDismiss.setOnClickListener(v -> {
            if (!canClick()) {
                return;
            }
            closeFilter();
        });
        mClassRecyclerViewDialog = (RecyclerView) findViewById(R.id.classRecyclerView_dialog);
        mClassRecyclerViewDialog.setHasFixedSize(true);
        mClassRecyclerViewDialog.setLayoutManager(new GridLayoutManager(mContext, 3, OrientationHelper.VERTICAL, false));
        ItemDecoration divider = new ItemDecoration(mContext, 0x00000000,
                5, 5);
        mClassRecyclerViewDialog.addItemDecoration(divider);
        mNationBtn = (Button) findViewById(R.id.nation);
        mNationBtn.setOnClickListener(this);
        mAreaBtn = (Button) findViewById(R.id.area);
        mAreaBtn.setOnClickListener(this);
        mSexBtn = (Button) findViewById(R.id.sex);
        mSexBtn.setOnClickListener(this);
        // The single-option radio carries its key as a tag. If that key is in the current list,
        // only its checked state is mirrored. Otherwise it is taken as the user's own area: the
        // area is applied and the grid reloads. mOpenListIndex is reset so setList opens rather
        // than toggles shut, and the panel is rebuilt with that nation's areas before closeFilter
        // hides it.
        mSingleOptionContent.setOnClickListener(view -> {
            RadioButton mTagView = (RadioButton) view;
            String tagStr = (String) mTagView.getTag();
            if (mDialogAdapter.containsKey(tagStr)) {
                mDialogAdapter.setChecked(tagStr, mTagView.isChecked());
            } else {
                setCurrentArea(tagStr);
                mRefreshView.initData();
                mOpenListIndex = 0;
                setList(R.id.area, R.string.area, AreaDataUtil.getAreaList(mCurrentNation),
                        mCurrentArea, ((bean, position) -> {
                            setCurrentArea(bean.getKey());
                            mRefreshView.initData();
                        }));
            }
            closeFilter();
        });

        // Kept in a field so onDestroy can unregister this same instance.
        mWatchFailedEventListener = args -> {
            mRefreshView.getRecyclerView().scrollToPosition(0);
            mRefreshView.initData();
        };
        EventUtil.getInstance().on("watch_failed", mWatchFailedEventListener);
    }

    /**
     * The show animation is cancelled first so it does not fight the hide. Both are null-checked
     * because they exist only after initAnim has run.
     */
    private void closeFilter() {
        if (mShowAnimator != null) {
            mShowAnimator.cancel();
        }
        if (mHideAnimator != null) {
            mHideAnimator.start();
        }
    }

    /**
     * The backdrop's visibility is what setList and the hide listener treat as "panel open".
     */
    private void showClassListDialog() {
        if (mBtnDismiss != null && mBtnDismiss.getVisibility() != View.VISIBLE) {
            mBtnDismiss.setVisibility(View.VISIBLE);
        }
        if (mShowAnimator != null) {
            mShowAnimator.start();
        }

    }

    /**
     * Acts as a toggle. Tapping the same button again while the backdrop is visible flips its
     * arrow down, closes the panel and resets mOpenListIndex to 0. Any other tap marks this button
     * open and flips the previously open button's arrow down.
     */
    public void setList(int id, int titleId, List<String> stringBeans, String currentString,
                        OnItemClickListener<StringBean> listener) {
        Button openListBtn = (Button) findViewById(id);
        if (mOpenListIndex == id && mBtnDismiss != null && mBtnDismiss.getVisibility() == View.VISIBLE) {
            openListBtn.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    mContext.getDrawable(com.pelvilor.live.R.drawable.icon_arrow_down), null);
            closeFilter();
            mOpenListIndex = 0;
            return;
        }
        openListBtn.setCompoundDrawablesWithIntrinsicBounds(null, null,
                mContext.getDrawable(com.pelvilor.live.R.drawable.icon_arrow_up), null);
        if (mOpenListIndex != 0) {
            Button currentBtn = (Button) findViewById(mOpenListIndex);
            currentBtn.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    mContext.getDrawable(com.pelvilor.live.R.drawable.icon_arrow_down), null);
        }
        mOpenListIndex = id;
        mRefreshViewTitle.setText(titleId);
        // A new adapter is built on each open, with currentString as the checked key.
        mDialogAdapter = new StringCheckedAdapter(mContext, currentString);
        mDialogAdapter.setOnItemClickListener((bean, position) -> {
            if (listener != null)
                listener.onItemClick(bean, position);
            // Keeps the single-option radio consistent: it stays checked only when the list pick
            // equals its tag.
            String tagStr = (String) mSingleOptionContent.getTag();
            if (tagStr != null && !tagStr.isEmpty()) {
                mSingleOptionContent.setChecked(tagStr.equals(bean.getKey()));
            }
            closeFilter();
        });
        mClassRecyclerViewDialog.setAdapter(mDialogAdapter);
        // initAnim runs now so showClassListDialog has animators, and again after layout so the
        // distances use the panel's measured height with the new list.
        mClassRecyclerViewDialog.post(this::initAnim);
        List<StringBean> result = new ArrayList<>();
        for (String keyStr :
                stringBeans) {
            result.add(new StringBean(keyStr));
        }
        mDialogAdapter.setList(result);
        initAnim();
        showClassListDialog();
    }

    /**
     * option is a key: its text is resolved through WordUtil and the raw key is stored as the tag.
     * current is compared with equals, so it must be non-null.
     */
    public void setSingleOption(int title, String option, String current) {
        mSingleOption.setVisibility(View.VISIBLE);
        mSingleOptionTitle.setText(title);
        mSingleOptionContent.setText(WordUtil.getString(option));
        mSingleOptionContent.setTag(option);
        mSingleOptionContent.setChecked(current.equals(option));
    }

    /**
     * The panel starts shifted up by its own height. Show slides it to 0 and hide slides it back
     * to minus the height, each over 200 ms. Every call replaces both animators.
     */
    private void initAnim() {
        int measuredHeight = mDialog.getHeight();
        mDialog.setTranslationY(-measuredHeight);
        mShowAnimator = ObjectAnimator.ofFloat(mDialog, "translationY", 0);
        mShowAnimator.setDuration(200);
        mHideAnimator = ObjectAnimator.ofFloat(mDialog, "translationY", -measuredHeight);
        mHideAnimator.setDuration(200);
        AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
        mShowAnimator.setInterpolator(interpolator);
        mHideAnimator.setInterpolator(interpolator);
        ValueAnimator.AnimatorUpdateListener listener = valueAnimator -> {
            float raw = (float) valueAnimator.getAnimatedValue();
            // Maps translation to shadow alpha as value over height plus one. With a height of
            // 400, -400 gives 0, -200 gives 0.5 and 0 gives 1, so the shadow fades with the slide.
            float fraction = raw / measuredHeight;
            fraction = fraction + 1;
            mShadow.setAlpha(fraction);
        };
        mShowAnimator.addUpdateListener(listener);
        mHideAnimator.addUpdateListener(listener);
        // When the hide finishes, the backdrop turns invisible, which marks the panel as closed.
        mHideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mBtnDismiss != null && mBtnDismiss.getVisibility() == View.VISIBLE) {
                    mBtnDismiss.setVisibility(View.INVISIBLE);
                }
            }
        });
    }


    /**
     * 加载数据
     */
    @Override
    public void loadData() {
        // Hides the panel, clears every filter back to "no filter" and reloads the first page.
        if (mRefreshView != null) {
            if (mShowAnimator != null) {
                mShowAnimator.cancel();
            }
            if (mHideAnimator != null) {
                mHideAnimator.start();
            }
            setCurrentArea("");
            setCurrentNation("");
            setCurrentSex(mSexList.get(mSexList.size() - 1));
            mRefreshView.initData();
        }
        // Flips the arrow of the button whose list was open back down, and marks no list open.
        if (mOpenListIndex != 0) {
            try {
                Button currentBtn = (Button) findViewById(mOpenListIndex);
                currentBtn.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        mContext.getDrawable(com.pelvilor.live.R.drawable.icon_arrow_down), null);
                mOpenListIndex = 0;
            } catch (Exception e) {
                L.e(e.toString());
            }
        }

    }

    /**
     * "liveNear" matches the key that onRefreshSuccess stores the list under.
     */
    @Override
    public void onItemClick(LiveBean bean, int position) {
        watchLive(bean, "liveNear", position);
    }

    /**
     * 释放资源
     */
    @Override
    public void release() {
        // Cancels any pending request tagged "getNear".
        MainHttpUtil.cancel("getNear");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the event listener before releasing the pending request.
        EventUtil.getInstance().off("watch_failed", mWatchFailedEventListener);
        release();
    }

    @Override
    public void onClick(View view) {
        // The user may be null, in which case no "own nation" or "own area" option is offered.
        UserBean self = CommonAppConfig.getInstance().getUserBean();
        int id = view.getId();
        if (id == R.id.nation) {
            // The user's nation is derived from their city.
            String nation = self != null ? AreaDataUtil.getNationByArea(self.getCity()) : "";
            setList(id, R.string.nation, AreaDataUtil.getNationList(), mCurrentNation,
                    ((bean, position) -> {
                        setCurrentNation(bean.getKey());
                        mRefreshView.initData();
                    }));
            if (nation != null && !nation.isEmpty()){
                setSingleOption(R.string.self_nation, nation, mCurrentNation);
            } else {
                mSingleOption.setVisibility(View.GONE);
            }
        } else if (id == R.id.area) {
            String self_area = self != null ? self.getCity() : "";
            int resId = R.string.area;
            List<String> stringList;
            // Without a chosen nation, every area is listed under the all_area title.
            if (mCurrentNation != null && !mCurrentNation.isEmpty()) {
                stringList = AreaDataUtil.getAreaList(mCurrentNation);
            } else {
                resId = R.string.all_area;
                stringList = AreaDataUtil.getAllAreaList();
            }
            setList(id, resId, stringList, mCurrentArea,
                    ((bean, position) -> {
                        setCurrentArea(bean.getKey());
                        mRefreshView.initData();
                    }));
            if (self_area != null && !self_area.isEmpty()) {
                setSingleOption(R.string.self_area, self_area, mCurrentArea);
            } else {
                mSingleOption.setVisibility(View.GONE);
            }
        } else if (id == R.id.sex) {
            // A copy is passed so that mSexList itself is not handed on.
            List<String> stringList = new ArrayList<>(mSexList);
            setList(id, R.string.sex, stringList, mCurrentSex,
                    ((bean, position) -> {
                        setCurrentSex(bean.getKey());
                        mRefreshView.initData();
                    }));
            mSingleOption.setVisibility(View.GONE);
        }
    }

    /**
     * currentArea must be non-null. A non-empty area also sets its nation through
     * setCurrentNation. That call can come back here only with an empty string, which just resets
     * the label, so the mutual calls end.
     */
    protected void setCurrentArea(String currentArea) {
        mCurrentArea = currentArea;
        if (mCurrentArea.isEmpty()) {
            mAreaBtn.setText(WordUtil.getString(R.string.area));
        } else {
            mAreaBtn.setText(WordUtil.getString(mCurrentArea));
            setCurrentNation(AreaDataUtil.getNationByArea(mCurrentArea));
        }
    }

    protected void setCurrentNation(String nation) {
        mCurrentNation = nation;
        // An empty nation only resets the label and leaves the area as it is.
        if (mCurrentNation.isEmpty()) {
            mNationBtn.setText(WordUtil.getString(R.string.nation));
        } else {
            mNationBtn.setText(WordUtil.getString(mCurrentNation));
            // Clears an area that does not belong to the new nation. For example, choosing a
            // different nation drops the previously chosen area.
            if (!AreaDataUtil.getAreaList(mCurrentNation).contains(mCurrentArea)) {
                setCurrentArea("");
            }
        }
    }

    protected void setCurrentSex(String sex) {
        // Null, empty or unknown values are ignored, so mCurrentSex always stays one of mSexList's
        // entries.
        if (sex != null && !sex.isEmpty() && mSexList.contains(sex)) {
            mCurrentSex = sex;
            mSexBtn.setText(WordUtil.getString(mCurrentSex));
        }
    }
}
