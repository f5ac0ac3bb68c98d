/*
 * Stand-in for youth Banner 1.x's com.youth.banner.Banner (an image carousel view): a ViewPager of
 * ImageViews filled by the ImageLoader, that loops (the last slide is also placed before the first
 * and the first after the last, so pager positions 1..n are the slides), turns itself every few
 * seconds and reports taps by slide index. The page-change listener gets the pager positions.
 * Style 0 shows no indicator; any other style shows a row of dots.
 */
package com.youth.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    private static final long DELAY = 3000;

    private final ViewPager mViewPager;
    private final LinearLayout mIndicator;
    private final List<Object> mItems = new ArrayList<>();
    private ImageLoader mImageLoader;
    private OnBannerListener mOnBannerListener;
    private ViewPager.OnPageChangeListener mOnPageChangeListener;

    private final Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            if (mItems.size() > 1) {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                postDelayed(this, DELAY);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new LinearLayout(context);
        mIndicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = dp(8);
        addView(mIndicator, params);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(toIndex(position));
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageScrolled(position, offset, offsetPixels);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // A stop on one of the two copies jumps to the slide it copies.
                if (state == ViewPager.SCROLL_STATE_IDLE && mItems.size() > 1) {
                    int position = mViewPager.getCurrentItem();
                    if (position == 0) {
                        mViewPager.setCurrentItem(mItems.size(), false);
                    } else if (position == mItems.size() + 1) {
                        mViewPager.setCurrentItem(1, false);
                    }
                }
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public void setBannerStyle(int bannerStyle) {
        mIndicator.setVisibility(bannerStyle == 0 ? GONE : VISIBLE);
    }

    public void setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }

    public void setOnBannerListener(OnBannerListener listener) {
        mOnBannerListener = listener;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mOnPageChangeListener = listener;
    }

    /**
     * Shows these items from the first one on and starts turning.
     */
    public void update(List<?> items) {
        removeCallbacks(mTurn);
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        mIndicator.removeAllViews();
        for (int i = 0; i < mItems.size() && mItems.size() > 1; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.leftMargin = dp(3);
            params.rightMargin = dp(3);
            mIndicator.addView(dot, params);
        }
        mViewPager.setAdapter(new SlideAdapter());
        mViewPager.setCurrentItem(mItems.size() > 1 ? 1 : 0, false);
        showIndicator(0);
        if (mItems.size() > 1) {
            postDelayed(mTurn, DELAY);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTurn);
        super.onDetachedFromWindow();
    }

    private int toIndex(int position) {
        int count = mItems.size();
        if (count <= 1) {
            return 0;
        }
        return (position - 1 + count) % count;
    }

    private void showIndicator(int index) {
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == index ? 0xFFFFFFFF : 0x80FFFFFF);
            mIndicator.getChildAt(i).setBackground(dot);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class SlideAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mItems.size() > 1 ? mItems.size() + 2 : mItems.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final int index = toIndex(position);
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (mImageLoader != null) {
                mImageLoader.displayImage(container.getContext(), mItems.get(index), imageView);
            }
            imageView.setOnClickListener(v -> {
                if (mOnBannerListener != null) {
                    mOnBannerListener.OnBannerClick(index);
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
