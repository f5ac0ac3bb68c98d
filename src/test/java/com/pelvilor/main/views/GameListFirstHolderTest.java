/*
 * Tests the game tab held by GameListFirstHolder. After loading, the type list holds three types.
 * The first type's page lists three games, the first being Lucky Sevens. Choosing the third type
 * through ThirdPartyTypeAdapter.setPosition makes the ViewPager's third page list two games.
 */
package com.pelvilor.main.views;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelvilor.main.R;
import com.pelvilor.test.StubUsers;
import com.pelvilor.test.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameListFirstHolderTest {

    @Test
    public void theGameTabListsTheTypesAndTheGamesOfTheChosenType() {
        StubUsers.signIn(0);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The holder's view is added to this FrameLayout, which is set as the content, so it is
        // attached to the activity's window.
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        GameListFirstHolder holder = new GameListFirstHolder(activity, parent);
        holder.addToParent();
        holder.loadData();

        RecyclerView types = holder.getContentView().findViewById(R.id.typeRecyclerView);
        Wait.until(() -> types.getAdapter().getItemCount() == 3);
        // the first type is chosen on arrival and its page lists that type's games
        RecyclerView games = holder.getContentView().findViewById(R.id.gameRecyclerView);
        // games is found once, before the wait, and the null check keeps the condition false
        // rather than throwing if it was not found.
        Wait.until(() -> games != null && games.getAdapter().getItemCount() == 3);
        // Measuring and laying out at 1080 by 1920 makes the RecyclerView create its rows, so
        // getChildAt(0) exists.
        games.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        games.layout(0, 0, 1080, 1920);
        assertEquals("Lucky Sevens", ((TextView) games.getChildAt(0).findViewById(R.id.name)).getText().toString());

        // choosing another type loads its own page
        ((com.pelvilor.main.adapter.ThirdPartyTypeAdapter) types.getAdapter()).setPosition(2);
        Wait.until(() -> {
            // ViewPager child 2 is taken as the page for position 2; it may not be created yet, so
            // null keeps the wait going.
            View page = ((android.support.v4.view.ViewPager) holder.getContentView().findViewById(R.id.viewPager)).getChildAt(2);
            if (page == null) {
                return false;
            }
            RecyclerView list = page.findViewById(R.id.gameRecyclerView);
            return list != null && list.getAdapter().getItemCount() == 2;
        });
    }
}
