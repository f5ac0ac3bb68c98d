/*
 * Tests rows of SettingActivity's list, found by adapter position. Clearing the cache deletes a
 * planted file and shows the zero size. The payment-password row's label and target depend on the
 * "payment_password" preference, which is read again on resume. Log out, once confirmed, clears
 * the uid and starts the login screen. row scrolls and idles so a view holder exists at the asked
 * position.
 */
package com.pelvilor.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.text.format.Formatter;
import android.widget.TextView;

import com.pelvilor.common.CommonAppConfig;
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
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    // Rows of the list: payment password, forgot, language, gap, fingerprint, gift animations,
    // gap, version, clear cache, gap, log out.
    private static final int PAY_PASS = 0;
    /**
     * These positions follow the row order in the comment above, so adding or removing a row
     * shifts them.
     */
    private static final int CLEAR_CACHE = 8;
    private static final int LOGOUT = 10;

    /**
     * Scrolling and then idling make the RecyclerView bind the row. Without that,
     * findViewHolderForAdapterPosition can return null and reading itemView would throw.
     */
    private static android.view.View row(SettingActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.scrollToPosition(position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void clearCacheEmptiesTheCacheFolderAndShowsItsNewSize() throws IOException {
        AppUsers.signIn("settings-cache", 1);
        // A 4096-byte file under the cache folder makes the shown size differ from the formatted
        // zero.
        File cached = new File(new File(RuntimeEnvironment.getApplication().getCacheDir(), "pictures"), "a.jpg");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The zero size is formatted with the same Formatter call as the row, so the comparison
        // does not depend on locale.
        String empty = Formatter.formatFileSize(activity, 0);
        TextView size = row(activity, CLEAR_CACHE).findViewById(R.id.text);
        assertFalse(empty.equals(size.getText().toString()));

        row(activity, CLEAR_CACHE).performClick();
        // Clearing may finish later, so the row is fetched again on each poll instead of keeping a
        // holder that may have been rebound.
        Wait.until(() -> !cached.exists() && empty.equals(((TextView) row(activity, CLEAR_CACHE).findViewById(R.id.text)).getText().toString()));
    }

    @Test
    public void thePaymentPasswordRowSetsItOnceThenChangesItAndLogOutForgetsTheLogin() {
        AppUsers.signIn("settings-rows", 1);
        // The preference is set false first so the row reads "not set" and leads to
        // PaymentPwdActivity.
        SpUtil.getInstance().setBooleanValue("payment_password", false);
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity activity = controller.get();
        assertEquals(activity.getString(R.string.payment_password_not_set),
                ((TextView) row(activity, PAY_PASS).findViewById(R.id.content)).getText().toString());
        row(activity, PAY_PASS).performClick();
        assertEquals(PaymentPwdActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        SpUtil.getInstance().setBooleanValue("payment_password", true);
        // Pausing and resuming makes the activity read the changed preference again. Without that,
        // the label would stay "not set".
        controller.pause().resume();
        assertEquals(activity.getString(R.string.payment_password_is_set),
                ((TextView) row(activity, PAY_PASS).findViewById(R.id.content)).getText().toString());
        row(activity, PAY_PASS).performClick();
        assertEquals(UpdatePaymentPwdActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        row(activity, LOGOUT).performClick();
        // Log out asks for confirmation, and only the confirm button clears the login.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        assertNull(CommonAppConfig.getInstance().getUid());
        assertEquals("com.pelvilor.main.activity.LoginActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
