/*
 * Shows five bet pages in a ViewPager, with a RadioGroup of tabs kept in step with the shown page
 * in both directions. The adapter's pages are empty FrameLayout parents made once. onPageChanged
 * creates each page's GameTaiPageViewHolder lazily, lets it fill the parent at its index, and
 * stores it in pages at that same index. createView builds every holder at startup, so the public
 * methods that read pages rely on all five slots being filled. getBetList gathers the bets picked
 * on all pages, each tagged with its page index.
 */
package com.pelvilor.game.views.tai;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import com.pelvilor.common.CheckedStateListDrawableBuilder;
import com.pelvilor.common.adapter.ViewPagerAdapter;
import com.pelvilor.common.utils.DpUtil;
import com.pelvilor.game.R;
import com.pelvilor.game.bean.GameBetBean;
import com.pelvilor.game.views.tai.betType.Page1;
import com.pelvilor.game.views.tai.betType.Page2;
import com.pelvilor.game.views.tai.betType.Page3;
import com.pelvilor.game.views.tai.betType.Page4;
import com.pelvilor.game.views.tai.betType.Page5;
import com.jakewharton.rxbinding2.support.v4.view.RxViewPager;
import com.jakewharton.rxbinding2.widget.RxRadioGroup;
import com.orhanobut.logger.Logger;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import top.defaults.drawabletoolbox.DrawableBuilder;

public class GameTaiContentView extends FrameLayout {
    /**
     * Radio button ids in page order: index i is the tab for page i, and the array's length fixes
     * the number of pages.
     */
    private static final int[] ids = new int[]{R.id.radioButton1, R.id.radioButton2, R.id.radioButton3, R.id.radioButton4, R.id.radioButton5};
    /**
     * Emitting on this subject ends both observer chains started in initObservable, through
     * takeUntil.
     */
    private final Subject<Object> disposable = PublishSubject.create();
    final DrawableBuilder whiteBorderBuilder = new DrawableBuilder().rectangle().rounded().strokeWidth(DpUtil.dp2px(1)).strokeColor(Color.WHITE);
    private View mRootView;
    private RadioGroup mRadioGroup;
    private ViewPager mViewPager;
    private ViewPagerAdapter mPageAdapter;
    /**
     * One holder slot per page, null until onPageChanged creates that page; it uses the same
     * indexes as parents and ids.
     */
    private final List<GameTaiPageViewHolder> pages = new ArrayList<>();
    /**
     * Empty containers given to the adapter; each page's holder puts its content into the
     * container at its index.
     */
    private final List<ViewGroup> parents = new ArrayList<>();

    public GameTaiContentView(@NonNull Context context) {
        super(context);
        createView();
    }

    private PagerAdapter getPageAdapter() {
        // Built once: the parents and the matching null holder slots are made together, so
        // pages.size() equals ids.length from then on.
        if (mPageAdapter == null) {
            parents.clear();
            for (int i = 0; i < ids.length; i++) {
                ViewGroup parent = new FrameLayout(getContext());
                parent.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                parents.add(parent);
                pages.add(null);
            }
            mPageAdapter = new ViewPagerAdapter(parents);
        }
        return mPageAdapter;
    }

    void createView() {
        mRootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_tai_game, this, true);
        mRadioGroup = mRootView.findViewById(R.id.radioGroup);
        mViewPager = mRootView.findViewById(R.id.pager);

        mViewPager.setAdapter(getPageAdapter());
        //view typed decorator
        decorate();
        //observers
        initObservable();
        //create every page, last one first
        for (int i = ids.length - 1; i >= 0; i--) {
            // onPageChanged skips any slot already filled, so a page created earlier by a
            // selection event is not built twice.
            onPageChanged(i);
        }
    }

    void decorate() {
        final DrawableBuilder titleBackgroundBuilder = new DrawableBuilder()
                .rectangle()
                .solidColor(0xb2000000)
                .topLeftRadius(DpUtil.dp2px(16))
                .topRightRadius(DpUtil.dp2px(16));

        // Each of the three text views present in the layout gets a background built from the
        // shared white rounded-border builder.
        Optional.ofNullable((View) mRootView.findViewById(R.id.textView1))
                .ifPresent(text -> text.setBackground(whiteBorderBuilder.build()));

        Optional.ofNullable((View) mRootView.findViewById(R.id.textView2))
                .ifPresent(text -> text.setBackground(whiteBorderBuilder.build()));

        Optional.ofNullable((View) mRootView.findViewById(R.id.textView3))
                .ifPresent(text -> text.setBackground(whiteBorderBuilder.build()));

        Optional.ofNullable(mRadioGroup)
                .ifPresent(parent -> {
                    // Each tab gets a checked-state drawable from the pink gradient builder; the
                    // first tab rounds its top-left corner and the last its top-right, and with a
                    // single tab only the top-left is rounded.
                    for (int i = 0; i < parent.getChildCount(); i++) {
                        CheckedStateListDrawableBuilder builder = new CheckedStateListDrawableBuilder();
                        DrawableBuilder normalBuilder = new DrawableBuilder()
                                .rectangle()
                                .solidColor(0x33ffffff)
                                .linearGradient()
                                .angle(0)
                                .startColor(ContextCompat.getColor(getContext(), R.color.pink_start))
                                .endColor(ContextCompat.getColor(getContext(), R.color.pink_end));
                        if (i == 0) {
                            normalBuilder.topLeftRadius(DpUtil.dp2px(8));
                        } else if (i == parent.getChildCount() - 1) {
                            normalBuilder.topRightRadius(DpUtil.dp2px(8));
                        }
                        builder.setNormal(normalBuilder.build());
                        builder.setChecked(normalBuilder.gradient().build());
                        parent.getChildAt(i).setBackground(builder.build());
                    }
                });
    }

    @SuppressLint("CheckResult")
    void initObservable() {
        //sync viewPager pageChanges
        RxViewPager.pageSelections(mViewPager)
                .takeUntil(disposable)
                .subscribe(page -> {
                    // A selected page checks its tab and makes sure its holder exists; indexes
                    // outside the tab range are ignored.
                    if (page >= 0 && page < ids.length) {
                        mRadioGroup.check(ids[page]);
                        onPageChanged(page);
                    }
                }, e -> Logger.e(e, e.getMessage()));

        //sync radioGroup checkChange
        RxRadioGroup.checkedChanges(mRadioGroup)
                .takeUntil(disposable)
                .subscribe(buttonId -> {
                    // Maps the checked button id back to its page index; an id not in ids, such as
                    // the -1 a RadioGroup reports when cleared, leaves page at -1 and nothing
                    // moves.
                    int page = -1;
                    for (int i = 0; i < ids.length; i++) {
                        if (buttonId == ids[i]) {
                            page = i;
                            break;
                        }
                    }
                    // When this changes the current page, the page-selection observer above fires
                    // and creates the page if needed.
                    if (page >= 0) mViewPager.setCurrentItem(page, true);
                }, e -> Logger.e(e, e.getMessage()));
    }

    void onPageChanged(int page) {
        // The range check keeps createInstance from being called with a page it has no case for,
        // since it returns null outside 0 to 4.
        if (page >= 0 && page < pages.size()) {
            Optional.ofNullable(pages.get(page))
                    .orElseGet(() -> {
                        GameTaiPageViewHolder holder = createInstance(page);
                        // A new holder is attached to its parent and subscribed to the lifecycle
                        // before it is stored, so a filled slot always holds a set-up holder.
                        holder.addToParent();
                        holder.subscribeActivityLifeCycle();
                        //update to pages dataList
                        pages.set(page, holder);
                        return holder;
                    });
        }
    }

    /**
     * Page index i maps to the class whose number is i + 1, each given the parent container at the
     * same index.
     */
    GameTaiPageViewHolder createInstance(int page) {
        switch (page) {
            case 0:
                return new Page1(getContext(), parents.get(page));

            case 1:
                return new Page2(getContext(), parents.get(page));

            case 2:
                return new Page3(getContext(), parents.get(page));

            case 3:
                return new Page4(getContext(), parents.get(page));

            case 4:
                return new Page5(getContext(), parents.get(page));
        }
        return null;
    }

    public void setPageBetRate(double[] rateList) {
        // Rates apply only when there is exactly one per page, so a shorter, longer or empty array
        // is ignored; with five rates, rateList[2] goes to the third page.
        if (rateList.length > 0 && rateList.length == pages.size()) {
            for (int i = 0; i < rateList.length; i++) {
                pages.get(i).setBetRate(rateList[i]);
            }
        }
    }

    public void resetAllSelected() {
        // Iterates every slot, which relies on createView having filled all five.
        for (GameTaiPageViewHolder holder : pages) {
            holder.resetSelected();
        }
    }

    public List<GameBetBean> getBetList() {
        List<GameBetBean> betList = new ArrayList<>();
        // Bets keep page order, and each bean is tagged with its 0-based page index before being
        // added; for example, two picks on the third page both get betItemPageID 2.
        for (int i = 0; i < pages.size(); i++) {
            GameTaiPageViewHolder holder = pages.get(i);
            List<GameBetBean> beanList = holder.getSelected();
            if (beanList.size() > 0) {
                for (GameBetBean betBean : beanList) {
                    betBean.setBetItemPageID(i);
                }
                betList.addAll(beanList);
            }
        }
        return betList;
    }

}
