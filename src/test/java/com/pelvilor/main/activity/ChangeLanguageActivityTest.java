/*
 * Tests the language picker. The chosen language is saved under the "language" key, and a restart
 * is started in a new, cleared task. The first test names the screen to restart in the className
 * extra. The second test picks four rows in turn. After each pick it reads the Home and Mine tab
 * labels, the Mine page's wallet button and the settings title from screens built after the
 * choice. Both tests reset the saved language in finally.
 */
package com.pelvilor.main.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvilor.common.utils.InitializeUtil;
import com.pelvilor.common.utils.SpUtil;
import com.pelvilor.main.R;
import com.pelvilor.test.AppUsers;
import com.pelvilor.test.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class ChangeLanguageActivityTest {

    @Test
    public void theChosenLanguageIsKeptAndTheScreenThatAskedStartsAfresh() {
        // An empty saved value means nothing was chosen, and row 0 then shows the tick.
        SpUtil.getInstance().setStringValue("language", "");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangeLanguageActivity.class);
        intent.putExtra("className", LoginActivity.class.getName());
        ChangeLanguageActivity activity = Robolectric.buildActivity(ChangeLanguageActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Four rows in all; row 2 is Thai.
        assertEquals(4, list.getChildCount());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.check).getVisibility());
        assertEquals(View.INVISIBLE, list.getChildAt(2).findViewById(R.id.check).getVisibility());
        assertEquals("ไทย", ((TextView) list.getChildAt(2).findViewById(R.id.name)).getText().toString());

        try {
            list.getChildAt(2).performClick();
            // The choice is saved at once on the tap, before any restart.
            assertEquals("th-TH", SpUtil.getInstance().getStringValue("language"));
            AtomicReference<Intent> next = new AtomicReference<>();
            // The restart is polled for, as it may not start on the tap itself.
            Wait.until(() -> {
                next.set(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
                return next.get() != null;
            });
            assertEquals(LoginActivity.class.getName(), next.get().getComponent().getClassName());
            // Masking with both flags and comparing to the pair requires each flag to be set.
            int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
            assertEquals(flags, next.get().getFlags() & flags);
        } finally {
            SpUtil.getInstance().setStringValue("language", "");
        }
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void eachLanguageRewordsTheTabsMineAndSettingsAndFollowSystemGivesTheDevicesBack() {
        AppUsers.signIn("language-words", 1);
        AppUsers.config();
        // the row chosen (as Settings opens the list), then the Home and Mine tabs, Mine's wallet
        // and the settings' title in that language; the device speaks English
        String[][] languages = {
                {"1", "首页", "我的", "钱包", "设置"},
                {"2", "หน้าแรก", "ของฉัน", "กระเป๋าเงิน", "การตั้งค่า"},
                {"3", "Trang chủ", "Tôi", "Ví", "Cài đặt"},
                {"0", "Home", "Mine", "Wallet", "Settings"}};
        // Holds the last main screen so it can be destroyed before the next one is built, as the
        // cleared task would do.
        ActivityController<MainActivity> last = null;
        try {
            // The rows are picked in the order 1, 2, 3, then 0, so the last pass shows row 0 going
            // back to the device's English.
            for (String[] words : languages) {
                ChangeLanguageActivity choice = Robolectric.buildActivity(ChangeLanguageActivity.class).setup().get();
                shadowOf(Looper.getMainLooper()).idle();
                ((RecyclerView) choice.findViewById(R.id.recyclerView)).getChildAt(Integer.parseInt(words[0])).performClick();
                AtomicReference<Intent> next = new AtomicReference<>();
                Wait.until(() -> {
                    next.set(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
                    return next.get() != null;
                });
                // the new task clears the one before, with its main screen
                if (last != null) {
                    last.pause().stop().destroy();
                }
                last = Robolectric.buildActivity(MainActivity.class, next.get()).setup();
                MainActivity main = last.get();
                ViewGroup tabs = main.findViewById(R.id.tab_group);
                assertEquals(words[1], text(tabs.getChildAt(0)));
                // Child 4 of the tab group is Mine. Tapping it loads the Mine page, whose wallet
                // button is polled for until it is attached.
                assertEquals(words[2], text(tabs.getChildAt(4)));
                tabs.getChildAt(4).performClick();
                Wait.until(() -> main.findViewById(R.id.btn_wallet) != null);
                assertEquals(words[3], text(main.findViewById(R.id.btn_wallet)));
                SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
                assertEquals(words[4], text(settings.findViewById(R.id.titleView)));
            }
        } finally {
            if (last != null) {
                last.pause().stop().destroy();
            }
            // Clearing the saved value and running InitializeUtil again leaves later tests on the
            // device language.
            SpUtil.getInstance().setStringValue("language", "");
            InitializeUtil.run();
        }
    }
}
