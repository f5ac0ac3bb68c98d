/*
 * Tests the country picker. The list loads with an index letter. Typing filters it after a short
 * pause. Tapping a row finishes the screen with RESULT_OK, with the country's code and name as
 * extras.
 */
package com.pelvilor.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvilor.main.R;
import com.pelvilor.test.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ChooseCountryActivityTest {

    @Test
    public void aSearchedCountryGoesBackWithItsCode() {
        ChooseCountryActivity activity = Robolectric.buildActivity(ChooseCountryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        Wait.until(() -> list.getAdapter().getItemCount() > 10);
        // The index tag reads "A" while the unfiltered list is shown.
        assertEquals("A", ((TextView) activity.findViewById(R.id.tag)).getText().toString());

        ((EditText) activity.findViewById(R.id.edit)).setText("thai");
        // 300 ms on the looper clock lets the delayed filter run. Lowercase "thai" still finds
        // "Thailand".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Both the adapter count and the laid-out children must drop to 1 before the row is read.
        Wait.until(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        TextView thailand = (TextView) list.getChildAt(0);
        assertEquals("Thailand", thailand.getText().toString());
        thailand.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The code comes back under "toName" as plain digits with no plus sign.
        assertEquals("66", shadowOf(activity).getResultIntent().getStringExtra("toName"));
        assertEquals("Thailand", shadowOf(activity).getResultIntent().getStringExtra("CountryName"));
    }
}
