package com.pelvilor.main.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelvilor.common.utils.SpUtil;
import com.pelvilor.main.R;
import com.pelvilor.test.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class ChangeLanguageActivityTest {

    @Test
    public void theChosenLanguageIsKeptAndTheScreenThatAskedStartsAfresh() {
        SpUtil.getInstance().setStringValue("language", "");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangeLanguageActivity.class);
        intent.putExtra("className", LoginActivity.class.getName());
        ChangeLanguageActivity activity = Robolectric.buildActivity(ChangeLanguageActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(4, list.getChildCount());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.check).getVisibility());
        assertEquals(View.INVISIBLE, list.getChildAt(2).findViewById(R.id.check).getVisibility());
        assertEquals("ไทย", ((TextView) list.getChildAt(2).findViewById(R.id.name)).getText().toString());

        try {
            list.getChildAt(2).performClick();
            assertEquals("th-TH", SpUtil.getInstance().getStringValue("language"));
            AtomicReference<Intent> next = new AtomicReference<>();
            Wait.until(() -> {
                next.set(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
                return next.get() != null;
            });
            assertEquals(LoginActivity.class.getName(), next.get().getComponent().getClassName());
            int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
            assertEquals(flags, next.get().getFlags() & flags);
        } finally {
            SpUtil.getInstance().setStringValue("language", "");
        }
    }
}
