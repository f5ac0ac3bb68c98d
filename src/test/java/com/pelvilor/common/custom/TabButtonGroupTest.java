/*
 * Checks the two-way link between TabButtonGroup and a ViewPager. After setViewPager the first tab
 * is selected. A tapped tab turns the pager, a page turned on the pager selects its tab, and
 * setCurPosition turns the pager. After cancelAnim the tab is at full scale.
 */
package com.pelvilor.common.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.pelvilor.common.adapter.ViewPagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TabButtonGroupTest {

    @Test
    public void tabsAndPagesFollowEachOther() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        // Three pages for the three tabs, so each tab index is a valid page.
        pager.setAdapter(new ViewPagerAdapter(Arrays.asList(new View(activity), new View(activity), new View(activity))));
        TabButtonGroup group = new TabButtonGroup(activity, null);
        for (int i = 0; i < 3; i++) {
            group.addView(new View(activity));
        }
        // Called by hand because the group is built in code and not inflated, after its three
        // children are added.
        group.onFinishInflate();
        LinearLayout root = new LinearLayout(activity);
        root.addView(pager);
        root.addView(group);
        activity.setContentView(root);
        group.setViewPager(pager);
        assertTrue(group.getChildAt(0).isSelected());

        // a tapped tab turns the pager and is the only one selected
        group.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(group.getChildAt(2).isSelected());
        assertFalse(group.getChildAt(0).isSelected());

        // a page turned elsewhere selects its tab; setCurPosition turns the pager back
        pager.setCurrentItem(1);
        assertTrue(group.getChildAt(1).isSelected());
        assertFalse(group.getChildAt(2).isSelected());
        // Moves the pager from page 1 to page 0 and selects tab 0.
        group.setCurPosition(0);
        assertEquals(0, pager.getCurrentItem());
        assertTrue(group.getChildAt(0).isSelected());
        group.cancelAnim();
        // After cancelAnim, the selected tab's scale is exactly 1.
        assertEquals(1f, group.getChildAt(0).getScaleX(), 0);
    }
}
