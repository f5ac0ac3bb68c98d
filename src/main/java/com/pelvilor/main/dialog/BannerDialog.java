/*
 * Shows a full-screen dialog carousel of promotional items fetched from the server for a given
 * code, with a row of dots tracking the current page. `show` builds the fragment with the code in
 * its arguments. `onCreateView` inflates the layout and wires the banner through `initViewPager`,
 * which then calls `initData` to load items asynchronously. A successful load sorts the items,
 * builds the dots and fills the banner. Any failure dismisses the dialog. Tapping an item opens it
 * according to its link type, and every dismissal reports `true` to the caller's callback.
 */
package com.pelvilor.main.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.pelvilor.common.activity.AbsActivity;
import com.pelvilor.common.activity.WebViewActivity;
import com.pelvilor.common.dialog.AbsDialogFragment;
import com.pelvilor.common.glide.ImgLoader;
import com.pelvilor.common.http.CommonHttpUtil;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.ParseUtil;
import com.pelvilor.game.utils.ThirdPartyGameUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.bean.AppLinkBean;
import com.pelvilor.main.custom.AppLink;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.Arrays;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

public class BannerDialog extends AbsDialogFragment implements View.OnClickListener {


    /**
     * Package-private; `initViewPager` assigns it from the layout, and `initData` fills it once
     * items arrive.
     */
    Banner mBanner;
    private LinearLayout mGuide;
    /**
     * Dots are added in the same order as `mBannerList`, so dot i stands for item i;
     * `onPageSelected` relies on that index match.
     */
    private final List<ImageView> mPoints = new ArrayList<>();
    private Consumer<Boolean> mCancelCallBack;
    /**
     * Replaced, not appended, by a successful load; the click and page listeners read it by
     * position.
     */
    List<AppLinkBean> mBannerList = new ArrayList<>();

    public BannerDialog() {
        super();
    }

    /**
     * Requires `context` to be an `AbsActivity`, since it is cast to get the fragment manager. If
     * a fragment with this class's tag is already present, nothing is shown, so repeated calls
     * never stack dialogs. The code is stored under "key", which `initData` reads back.
     */
    public static void show(Context context, String code, Consumer<Boolean> consumer) {
        FragmentManager fragmentManager = ((AbsActivity) context).getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(BannerDialog.class.getSimpleName());
        if (fragment != null) {
            return;
        }
        BannerDialog fragmentDialog = new BannerDialog();
        Bundle bundle = new Bundle();
        bundle.putString("key", code);
        fragmentDialog.setArguments(bundle);
        fragmentDialog.setCancelCallBack(consumer);
        fragmentDialog.show(fragmentManager, BannerDialog.class.getSimpleName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_banner;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog;
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    public void setCancelCallBack(Consumer<Boolean> consumer) {
        mCancelCallBack = consumer;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without a parent, and all wiring happens here rather than in
        // `onActivityCreated`. That way `mBanner` and `mGuide` exist before `initData` starts the
        // request.
        mRootView = inflater.inflate(getLayoutId(), null, false);

        initViewPager();

        return mRootView;
    }

    /**
     * Without a "key" argument the dialog dismisses at once. Otherwise the root stays invisible
     * until usable items arrive, so an empty frame never flashes.
     */
    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("key")) {
            mRootView.setVisibility(View.INVISIBLE);
            CommonHttpUtil.getSlideItem(bundle.getString("key"), new HttpCallback() {
                @Override
                public void onSuccess(int code, String msg, String[] info) {
                    // Each element of `info` is one item's JSON. `Arrays.toString` joins them as
                    // "[a, b]", which reads as a JSON array. Items with a status of 0 or less are
                    // dropped.
                    if (code == 0 && info != null && info.length > 0) {
                        try {
                            List<AppLinkBean> bannerList = JSON.parseArray(Arrays.toString(info), AppLinkBean.class).
                                    stream().
                                    filter(item -> item.getStatus() > 0).
                                    collect(Collectors.toList());
                            if (bannerList.size() > 0) {
                                // sort
                                mBannerList = bannerList;
                                // Orders items ascending by their parsed list order, e.g. orders
                                // "5" and "2" put the "2" item first.
                                mBannerList.sort((pre, next) -> ParseUtil.parseToInt(pre.getListOrder()) - ParseUtil.parseToInt(next.getListOrder()));
                                initPoints();
                                mBanner.update(mBannerList);
                                mRootView.setVisibility(View.VISIBLE);
                                return;
                            }
                        } catch (Exception e) {
                            L.e(e.getMessage());
                        }
                    }
                    // Reached on a non-zero code, empty info, all items filtered out or a parse
                    // exception; in each case the dialog closes.
                    dismiss();
                }
            });
            return;
        }
        dismiss();
    }

    private void initViewPager() {
        mBanner = mRootView.findViewById(R.id.banner);
        mGuide = mRootView.findViewById(R.id.guide);
        mRootView.findViewById(R.id.btn_close).setOnClickListener(this);
        // 不使用自带指示器，由 mGuide 中的圆点代替
        mBanner.setBannerStyle(0);
        // 设置图片加载器
        mBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The banner is given `AppLinkBean` objects through `update`, so each path is cast
                // back to read its image URL.
                AppLinkBean bannerBean = (AppLinkBean) path;
                ImgLoader.display(mContext, bannerBean.getImageUrl(), imageView);
            }
        });
        //设置点击监听
        mBanner.setOnBannerListener(position -> {
            // Guards against positions outside the current list, e.g. a click before data has
            // loaded while the list is still empty.
            if (position < 0 || position >= mBannerList.size()) {
                return;
            }
            AppLinkBean bannerBean = mBannerList.get(position);
            if (bannerBean == null) {
                return;
            }
            // Unmatched link types fall to the empty default, so the tap does nothing.
            AppLinkBean.LinkType type = AppLinkBean.LinkType.getTypeByValue(bannerBean.getLinkType());
            switch (type) {
                case THIRD_PARTY_GAMES:
                    ThirdPartyGameUtil.openGame(getContext(), bannerBean.getThirdAgentName(), bannerBean.getThirdGameId());
                    break;
                case INTERNAL_LINK:
                    AppLink.getInstance().go(bannerBean.getLinkId(), getContext());
                    break;
                case WEB_VIEW:
                    WebViewActivity.forward(getContext(), bannerBean.getLink(), false);
                    break;
                default:
            }
        });
        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            //当滑动状态改变时调用
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            //当前页面被滑动时调用
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            //当新的页面被选中时调用
            @Override
            public void onPageSelected(int position) {
                // Resets every dot to grey, then whitens one. The index is the previous position,
                // wrapping 0 to the last dot. With 3 dots, position 1 whitens dot 0 and position 0
                // whitens dot 2. Any position above the dot count whitens dot 0.
                for (int i = 0; i < mBannerList.size(); i++) {
                    mPoints.get(i).setImageResource(R.drawable.bg_grey);
                }
                int pre = position==0 ? mPoints.size()-1 : position-1 ;
                int log = position <= mPoints.size()? pre : 0;
                mPoints.get(log).setImageResource(R.drawable.bg_white);
            }
        });
        // Runs last so that every listener is attached before data can arrive.
        initData();
    }

    /**
     * Adds one 36×36 px dot with 10 px padding per loaded item, with the first dot white to match
     * the first page. It appends to both `mGuide` and `mPoints`.
     */
    final void initPoints() {
        for (int i = 0; i < mBannerList.size(); i++) {
            ImageView point = new ImageView(mContext);
            final int len = 10;
            point.setPadding(len, len, len, len);
            point.setScaleType(ImageView.ScaleType.FIT_XY);
            final int size = 36;
            point.setLayoutParams(new ViewGroup.LayoutParams(size, size));
            if (i == 0) {
                point.setImageResource(R.drawable.bg_white);
            } else {
                point.setImageResource(R.drawable.bg_grey);
            }
            mGuide.addView(point);
            mPoints.add(point);
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_close) {
            dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Fires on every dismissal path: close button, failed load or cancel. The callback always
        // receives `true`.
        super.onDismiss(dialog);
        if (mCancelCallBack != null) {
            mCancelCallBack.accept(true);
        }
    }
}
