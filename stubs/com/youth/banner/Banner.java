/*
 * Stand-in for youth Banner 1.x's com.youth.banner.Banner: a ViewPager of slides that loops. With
 * more than one slide the pager holds the last slide first and the first slide last
 * ([n-1, 0, 1, ..., n-1, 0]) and jumps back into the real range when a swipe settles, so the page
 * positions that reach setOnPageChangeListener run one ahead of the slide index; clicks report the
 * slide index itself.
 */
package com.youth.banner;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    private final ViewPager mViewPager;
    private final List<Object> mItems = new ArrayList<>();
    private ImageLoader mImageLoader;
    private OnBannerListener mOnBannerListener;
    private ViewPager.OnPageChangeListener mOnPageChangeListener;
    private int mBannerStyle = 1;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // The raw pager position goes to the listener unchanged, so while looping it is
                // one more than the slide index (page 1 is slide 0); Banner 1.x passes the slide
                // index to this listener.
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // a settled swipe onto one of the two copies moves to the real slide
                if (state == ViewPager.SCROLL_STATE_IDLE && isLooping()) {
                    int current = mViewPager.getCurrentItem();
                    if (current == 0) {
                        mViewPager.setCurrentItem(mItems.size(), false);
                    } else if (current == mItems.size() + 1) {
                        mViewPager.setCurrentItem(1, false);
                    }
                }
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    /**
     * The style of the banner's own indicator; 0 shows none. This stand-in draws no indicator.
     */
    public Banner setBannerStyle(int bannerStyle) {
        mBannerStyle = bannerStyle;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        mOnBannerListener = listener;
        return this;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mOnPageChangeListener = listener;
    }

    /**
     * Shows these slides from the first one.
     */
    public void update(List<?> items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        // Slides change only by swiping here; Banner 1.x also moves them on a timer while
        // auto-play is on.
        mViewPager.setAdapter(new SlideAdapter());
        if (isLooping()) {
            mViewPager.setCurrentItem(1, false);
        }
    }

    private boolean isLooping() {
        return mItems.size() > 1;
    }

    private int toRealPosition(int page) {
        if (!isLooping()) {
            return page;
        }
        int n = mItems.size();
        return ((page - 1) % n + n) % n;
    }

    private class SlideAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return isLooping() ? mItems.size() + 2 : mItems.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int page) {
            final int position = toRealPosition(page);
            ImageView imageView = mImageLoader != null ? mImageLoader.createImageView(getContext()) : new ImageView(getContext());
            if (mImageLoader != null) {
                mImageLoader.displayImage(getContext(), mItems.get(position), imageView);
            }
            imageView.setOnClickListener(v -> {
                if (mOnBannerListener != null) {
                    mOnBannerListener.OnBannerClick(position);
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
