/*
 * Sets up a two-page pager (gift grid and drawing pad) with a custom tab strip, then loads the
 * gift list and the coin balance in one request. Shared state: mCount holds the number picked from
 * the count list, mDrawn holds the pad's icon count reported through the draw listener, and
 * mGiftAdapter exists only after the list has loaded. Sending checks which page is showing to
 * choose between the two counts. It then takes the balance from the server's answer and clears the
 * pad after a drawn gift.
 */
package com.pelvilor.sugar.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.custom.DrawGiftView;
import com.pelvilor.common.dialog.AbsDialogFragment;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.utils.RouteUtil;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.live.R;
import com.pelvilor.sugar.adapter.LiveGiftAdapter;
import com.pelvilor.sugar.adapter.LiveGiftCountAdapter;
import com.pelvilor.sugar.bean.LiveGiftBean;
import com.pelvilor.sugar.http.LiveHttpUtil;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import java.util.List;

/**
 * The gift dialog of a room (arguments "liveUid" and "stream"): the gifts and the user's coins;
 * a gift is given a chosen number of times, or drawn on the pad of the second tab (once per icon
 * drawn). The server takes the coins and shows the gift to the room.
 */
public class LiveGiftDialogFragment extends AbsDialogFragment implements View.OnClickListener {

    /**
     * Package-private so the tab adapter can switch pages when a title is tapped.
     */
    ViewPager mViewPager;
    private TextView mCoin;
    private TextView mBtnCount;
    private TextView mDrawCount;
    private RecyclerView mCountRecyclerView;
    private DrawGiftView mDrawGiftView;
    private LiveGiftAdapter mGiftAdapter;
    private String mLiveUid;
    private String mStream;
    /**
     * Kept as the text the count list reported and parsed only when sending; it starts at one
     * gift.
     */
    private String mCount = "1";
    /**
     * Icons drawn on the pad so far, written only through onDrawCountChanged.
     */
    private int mDrawn;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_gift;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        // The arguments bundle is read without a null check, so the dialog must be created with
        // one.
        mLiveUid = bundle.getString("liveUid");
        mStream = bundle.getString("stream");
        mCoin = findViewById(R.id.coin);
        mBtnCount = findViewById(R.id.btn_count);
        mDrawCount = findViewById(R.id.draw_count);
        mCountRecyclerView = findViewById(R.id.count_recyclerView);
        mViewPager = findViewById(R.id.viewPager);
        mBtnCount.setOnClickListener(this);
        findViewById(R.id.btn_send).setOnClickListener(this);
        findViewById(R.id.btn_charge).setOnClickListener(this);
        mCountRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        LiveGiftCountAdapter countAdapter = new LiveGiftCountAdapter(mContext);
        // Picking a count both records it and closes the list; the button's text then shows the
        // number that will be sent.
        countAdapter.setActionListener(count -> {
            mCount = count;
            mBtnCount.setText(count);
            mCountRecyclerView.setVisibility(View.GONE);
        });
        mCountRecyclerView.setAdapter(countAdapter);
        RecyclerView giftList = new RecyclerView(mContext);
        giftList.setLayoutManager(new GridLayoutManager(mContext, 4));
        mDrawGiftView = new DrawGiftView(mContext);
        mDrawGiftView.setActionListener(new LiveGiftDialogFragmentDrawCountListener(this));
        // Page 0 is the gift grid and page 1 the pad; sendGift relies on index 1 meaning the pad.
        View[] pages = {giftList, mDrawGiftView};
        // The pager holds two fixed view instances; destroyItem detaches a view so instantiateItem
        // can add the same instance again when that page returns.
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                return view == o;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(pages[position]);
                return pages[position];
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        MagicIndicator indicator = findViewById(R.id.indicator);
        CommonNavigator navigator = new CommonNavigator(mContext);
        navigator.setAdapter(new LiveGiftDialogFragmentTabNavigatorAdapter(this, new String[]{
                WordUtil.getString(R.string.live_gift_tab), WordUtil.getString(R.string.live_gift_draw_tab)}));
        indicator.setNavigator(navigator);
        ViewPagerHelper.bind(indicator, mViewPager);
        LiveHttpUtil.getGiftList(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // mContext is checked before building the adapter from the answer. Until this
                // succeeds mGiftAdapter stays null, and sending only asks the user to choose a
                // gift.
                if (code == 0 && info.length > 0 && mContext != null) {
                    JSONObject obj = JSON.parseObject(info[0]);
                    List<LiveGiftBean> list = JSON.parseArray(obj.getString("giftlist"), LiveGiftBean.class);
                    mGiftAdapter = new LiveGiftAdapter(mContext, list);
                    giftList.setAdapter(mGiftAdapter);
                    mCoin.setText(obj.getString("coin"));
                }
            }
        });
    }

    /** Each change of the number of icons drawn on the pad. */
    static void onDrawCountChanged(LiveGiftDialogFragment fragment, int n) {
        fragment.mDrawn = n;
        // The localized format receives the count; for example, five icons drawn fills the text
        // with 5.
        fragment.mDrawCount.setText(String.format(WordUtil.getString(R.string.live_gift_drawn), n));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_count) {
            // The count list toggles: a tap shows it when hidden and hides it when shown.
            mCountRecyclerView.setVisibility(mCountRecyclerView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (id == R.id.btn_send) {
            sendGift();
        } else if (id == R.id.btn_charge) {
            RouteUtil.forwardMainMoneyActivity(mContext);
        }
    }

    /** Gives the picked gift: the count chosen, or on the pad's tab once per icon drawn. */
    void sendGift() {
        LiveGiftBean bean = mGiftAdapter == null ? null : mGiftAdapter.getCheckedBean();
        if (bean == null) {
            ToastUtil.show(R.string.live_gift_choose);
            return;
        }
        // The page is captured now, so the callback clears the pad only for a send that started on
        // the pad, even if the user switches pages meanwhile.
        boolean drawing = mViewPager.getCurrentItem() == 1;
        // On the pad, the count is the number of icons drawn, so 12 icons send 12 gifts. Elsewhere
        // it is the picked count, so "10" becomes 10. A count of 0, such as an empty pad, stops at
        // the next check with a prompt to draw first.
        int count = drawing ? mDrawn : Integer.parseInt(mCount);
        if (count <= 0) {
            ToastUtil.show(R.string.live_gift_draw_first);
            return;
        }
        LiveHttpUtil.sendGift(mLiveUid, mStream, bean.getId(), count, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0 && info.length > 0) {
                    JSONObject obj = JSON.parseObject(info[0]);
                    // The balance shown is the one the server returns, not a local subtraction,
                    // and the view is checked since the answer may come late.
                    if (mCoin != null) {
                        mCoin.setText(obj.getString("coin"));
                    }
                    if (drawing && mDrawGiftView != null) {
                        mDrawGiftView.clear();
                    }
                } else {
                    // Code 1008 gets the app's own not-enough-coins text filled with the coin
                    // name; any other failure shows the server's message.
                    ToastUtil.show(code == 1008 ? String.format(WordUtil.getString(R.string.live_coin_not_enough),
                            CommonAppConfig.getInstance().getCoinName()) : msg);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cancels the gift list request by its tag when the dialog is destroyed.
        LiveHttpUtil.cancel("getGiftList");
        super.onDestroy();
    }
}
