/*
 * Drives PaymentPasswordFragment end to end. The agent holds 1000 gold with payment password
 * 246810 and opens the dialog for a member and 300 coins, types a password, and taps okay. With a
 * wrong password the server's message is shown as a toast, submitAsObservable emits nothing and
 * the gold is unchanged. With the right password it emits once, toasts submit_success, and moves
 * 300 gold from agent to member.
 */
package com.pelvilor.main.framents;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.widget.EditText;

import com.pelvilor.common.activity.BaseActivity;
import com.pelvilor.main.R;
import com.pelvilor.test.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import io.reactivex.observers.TestObserver;

@RunWith(RobolectricTestRunner.class)
public class PaymentPasswordFragmentTest {

    @Test
    public void goldMovesOnlyWithTheRightPaymentPassword() {
        // A show ratio of 1 means the 300 asked for in the dialog is 300 stored gold.
        AgencyUsers.useConfig();
        Map<String, Object> agent = AgencyUsers.create("Agent", 1);
        Map<String, Object> member = AgencyUsers.create("Member", 2);
        AgencyUsers.put(agent, "gold", 1000L);
        AgencyUsers.put(agent, "pay_pass", "246810");
        AgencyUsers.signIn(agent);
        // A bare BaseActivity hosts each dialog through its support fragment manager.
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();

        TestObserver<String> refused = pay(activity, member, 300, "111111");
        Wait.until(() -> "The payment password is wrong".equals(ShadowToast.getTextOfLatestToast()));
        refused.assertNoValues();
        assertEquals(1000, AgencyUsers.gold(agent));

        TestObserver<String> paid = pay(activity, member, 300, "246810");
        Wait.until(() -> paid.valueCount() == 1);
        assertEquals(activity.getString(R.string.submit_success), ShadowToast.getTextOfLatestToast());
        assertEquals(700, AgencyUsers.gold(agent));
        assertEquals(300, AgencyUsers.gold(member));
    }

    private static TestObserver<String> pay(BaseActivity activity, Map<String, Object> to, int money, String password) {
        PaymentPasswordFragment dialog = new PaymentPasswordFragment();
        Bundle args = new Bundle();
        args.putString("id", AgencyUsers.uid(to));
        args.putInt("money", money);
        dialog.setArguments(args);
        // The observer is attached before the dialog is shown and clicked, so it sees whatever the
        // click submits.
        TestObserver<String> submitted = dialog.submitAsObservable().test();
        dialog.show(activity.getSupportFragmentManager(), "");
        // Laying out the decor view first idles the main looper, which runs the pending show, so
        // getDialog and its views exist before the password is typed.
        AgencyUsers.layout(activity.getWindow().getDecorView());
        ((EditText) dialog.getDialog().findViewById(R.id.editTextNumber)).setText(password);
        dialog.getDialog().findViewById(R.id.okay).performClick();
        return submitted;
    }
}
