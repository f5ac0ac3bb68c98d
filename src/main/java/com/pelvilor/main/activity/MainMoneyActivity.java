/*
 * Opens a one-page pager that hosts a MainMoneyViewHolder, optionally gated on bank-card state.
 * forward and forwardForResult start the page at once unless the config's bind-card-recharge value
 * is positive, in which case BindBankActivity.checkCardState must first report a state other than
 * BIND_CARD_AUDIT. main builds the page frame, adapter, selection listener and holder array. The
 * first onResume then calls loadPageData(0), which creates the holder, attaches it to frame 0 and
 * loads its data, and then marks the holder shown. Every resume repeats the card check and
 * finishes the page while the card is under audit.
 */
package com.pelvilor.main.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.activity.AbsActivity;
import com.pelvilor.common.adapter.ViewPagerAdapter;
import com.pelvilor.main.Constants;
import com.pelvilor.main.R;
import com.pelvilor.main.views.AbsMainViewHolder;
import com.pelvilor.main.views.MainMoneyViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 法币充值中心页
 */
public class MainMoneyActivity extends AbsActivity {
    /**
     * True until the first onResume, which uses it to load and show page 0 once instead of on
     * every resume.
     */
    private boolean mFirstLoad;
    private List<FrameLayout> mViewList;
    private MainMoneyViewHolder mMoneyHolder;
    /**
     * One slot per pager page, indexed by position; it is allocated at the end of main, and
     * loadPageData does nothing while it is still null.
     */
    private AbsMainViewHolder mViewHolders[];
    private int currentPage;

    public static void forward(Context context) {
        if (CommonAppConfig.getInstance().getConfig().getNeedBindCardRecharge() > 0) {
            BindBankActivity.checkCardState(context, integer -> {
                if (integer != Constants.BankCardState.BIND_CARD_AUDIT.getValue()) {
                    context.startActivity(new Intent(context, MainMoneyActivity.class));
                }
            });
        } else {
            context.startActivity(new Intent(context, MainMoneyActivity.class));
        }
    }

    /**
     * Uses the same card gate as forward, but the context must be an Activity because it is cast
     * to start the page for a result with requestCode.
     */
    public static void forwardForResult(Context context, int requestCode) {
        if (CommonAppConfig.getInstance().getConfig().getNeedBindCardRecharge() > 0) {
            BindBankActivity.checkCardState(context, integer -> {
                if (integer != Constants.BankCardState.BIND_CARD_AUDIT.getValue()) {
                    ((Activity)context).startActivityForResult(new Intent(context, MainMoneyActivity.class), requestCode);
                }
            });
        } else {
            ((Activity)context).startActivityForResult(new Intent(context, MainMoneyActivity.class), requestCode);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_fiat_money;
    }

    @Override
    protected void main() {
        mFirstLoad = true;
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setOffscreenPageLimit(1);
        mViewList = new ArrayList<>();
        // Builds a single full-size FrameLayout page; each page index must stay below the length
        // of mViewHolders, which is also 1.
        for (int i = 0; i < 1; i++) {
            FrameLayout frameLayout = new FrameLayout(mContext);
            frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mViewList.add(frameLayout);
        }
        viewPager.setAdapter(new ViewPagerAdapter(mViewList));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                loadPageData(currentPage);
                if (mViewHolders != null) {
                    for (int i = 0, length = mViewHolders.length; i < length; i++) {
                        AbsMainViewHolder absMainViewHolder = mViewHolders[i];
                        if (absMainViewHolder != null) {
                            absMainViewHolder.setShowed(position == i);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mViewHolders = new AbsMainViewHolder[1];
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mFirstLoad) {
            mFirstLoad = false;
            loadPageData(0);

            if (mMoneyHolder != null) {
                mMoneyHolder.setShowed(true);
            }
        }
        // Runs on every resume, so a card that has entered audit by the time the user returns
        // closes this page.
        if (CommonAppConfig.getInstance().getConfig().getNeedBindCardRecharge() > 0) {
            BindBankActivity.checkCardState(mContext, integer -> {
                if (integer == Constants.BankCardState.BIND_CARD_AUDIT.getValue()) {
                    finish();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void loadPageData(int position) {
        if (mViewHolders == null) {
            return;
        }
        // Example: the first resume calls this with 0; slot 0 is null and frame 0 exists, so a new
        // MainMoneyViewHolder is built, stored in slot 0, attached to the frame, tied to the
        // activity lifecycle and asked to load.
        AbsMainViewHolder viewHolder = mViewHolders[position];
        // When the position has no frame, attaching is skipped, but a holder already in the slot
        // still loads its data.
        if (mViewList != null && position < mViewList.size()) {
            FrameLayout parent = mViewList.get(position);
            if (parent == null) {
                return;
            }
            if (position == 0) {
                mMoneyHolder = new MainMoneyViewHolder(mContext, parent, getSupportFragmentManager());
                mMoneyHolder.setBtnBack();
                viewHolder = mMoneyHolder;
            }
            if (viewHolder == null) {
                return;
            }
            mViewHolders[position] = viewHolder;
            viewHolder.addToParent();
            viewHolder.subscribeActivityLifeCycle();
        }
        if (viewHolder != null) {
            viewHolder.loadData();
        }
    }
}
