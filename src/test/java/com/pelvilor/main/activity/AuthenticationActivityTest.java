/*
 * Tests the fingerprint lock screen, which is opened with the class names of a page to start on
 * success and one for failure. The helper builds the screen and idles the main looper so its
 * prompt dialog is up before any check. The test runs twice. The first run has no sensor. The
 * second has a detected sensor and one enrolled finger, with Robolectric's fingerprint shadow
 * reporting a failed and then a successful match.
 */
package com.pelvilor.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;

import com.pelvilor.common.activity.ChooseImageActivity;
import com.pelvilor.common.activity.WebViewActivity;
import com.pelvilor.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AuthenticationActivityTest {

    private static void open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthenticationActivity.class);
        intent.putExtra("success_page", WebViewActivity.class.getName());
        intent.putExtra("failed_page", ChooseImageActivity.class.getName());
        // setup takes the activity through create, start and resume; the idle after it runs any
        // work they posted.
        Robolectric.buildActivity(AuthenticationActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theLockOpensForARecognisedFingerOnly() {
        Application app = RuntimeEnvironment.getApplication();
        // no fingerprint sensor: the prompt shows and waits
        open();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).isShown());
        assertNull(shadowOf(app).getNextStartedActivity());

        // The second opening gets the permission, and the shadow manager reports hardware and one
        // enrolled fingerprint.
        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        open();
        // A failed match only toasts the hint and starts nothing, so the failure page is not
        // opened.
        fingerprints.authenticationFails();
        assertEquals(app.getString(R.string.authentication_failed_hint), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        fingerprints.authenticationSucceeds();
        // The started class is the one named in the success_page extra.
        assertEquals(WebViewActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
