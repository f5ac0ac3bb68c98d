/*
 * Follows AccountSecurityActivity through binding a phone. With no phone stored, the screen shows
 * level 0 and invites binding. The bind tap starts CellPhoneVerificationActivity for a result, and
 * an OK result makes the screen show level 1, the number with a +66 prefix, and the certification
 * entry. The result is delivered back through the Robolectric shadow.
 */
package com.pelvilor.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.pelvilor.common.utils.SpUtil;
import com.pelvilor.main.R;
import com.pelvilor.test.AppUsers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AccountSecurityActivityTest {

    @Test
    public void bindingThePhoneRaisesTheLevelAndOffersAnUncertifiedWomanTheCertification() {
        AppUsers.signIn("account-security", 2);
        // An empty stored phone is what makes the screen start in the unbound state.
        SpUtil.getInstance().setStringValue("phone", "");
        AccountSecurityActivity activity = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        TextView level = activity.findViewById(R.id.securityLevel);
        TextView bind = activity.findViewById(R.id.bindStatus);
        assertEquals(activity.getString(R.string.security_level, activity.getString(R.string.security_level_0)), level.getText().toString());
        assertEquals(activity.getString(R.string.to_bind_cell_phone), bind.getText().toString());
        // The certification entry stays hidden while no phone is bound.
        assertFalse(activity.findViewById(R.id.anchorCertify).isShown());

        activity.onClick(bind);
        // The started intent is kept so that receiveResult can answer that same request.
        Intent binding = shadow.getNextStartedActivityForResult().intent;
        assertEquals(CellPhoneVerificationActivity.class.getName(), binding.getComponent().getClassName());
        // The phone is bound before the OK result arrives, so the screen can find it when it
        // handles that result.
        AppUsers.bindPhone("822223333");
        shadow.receiveResult(binding, Activity.RESULT_OK, null);

        assertEquals(activity.getString(R.string.security_level, activity.getString(R.string.security_level_1)), level.getText().toString());
        // The bound number is shown with "+66 " in front.
        assertEquals("+66 822223333", bind.getText().toString());
        assertTrue(activity.findViewById(R.id.anchorCertify).isShown());
        activity.findViewById(R.id.anchorCertify).performClick();
        // Tapping certification starts AnchorCertificationEditActivity.
        assertEquals(AnchorCertificationEditActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }
}
