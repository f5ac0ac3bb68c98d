/*
 * Pages caller-supplied views in a ViewPager, titled by date range through Constants.DateType.
 * notifyDataSetChanged primes currentPage with the page count, and each following getItemPosition
 * call spends one count returning POSITION_NONE, so the held pages are rebuilt. instantiateItem
 * and destroyItem only attach and detach the views, which stay in mPager.
 */
package com.pelvilor.main.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.pelvilor.common.Constants;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.main.R;

import java.util.List;

public class ThirdPartyTransferRecordTimePagerAdapter extends PagerAdapter{
    private int currentPage = 0;

    private final List<View> mPager;
    public ThirdPartyTransferRecordTimePagerAdapter(List<View> mPager) {
        this.mPager = mPager;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        if (currentPage > 0) {
            currentPage--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @Override
    public int getCount() {
        return mPager.size();
    }

    @Override
    public void notifyDataSetChanged() {
        currentPage =getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return object == view;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup isLive, final int position) {
        // Each view is tagged with its position and returned as its own key, which is why
        // isViewFromObject compares by identity. The container must be a ViewPager for the cast
        // below.
        mPager.get(position).setTag(position);
        ((ViewPager) isLive).addView(mPager.get(position));
        return mPager.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup isLive, int position, @NonNull Object object) {
        isLive.removeView((View) object);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        Constants.DateType dateType = Constants.DateType.getTypeByValue(position);

        switch (dateType) {
            case TODAY:
               return WordUtil.getString(R.string.today);
            case LAST_THREE_DAYS:
                return WordUtil.getString(R.string.last_3_days);
            case LAST_SEVEN_DAYS:
                return WordUtil.getString(R.string.last_7_days);
            default:
                // A position with no named DateType shows the number followed by the hhh_day
                // string; for example, position 30 gives "30" and then that text.
                return position + WordUtil.getString(R.string.hhh_day);
        }
    }
}
