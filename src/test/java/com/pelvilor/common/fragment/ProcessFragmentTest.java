/*
 * Checks the helpers that pass activity results and permission requests through ProcessFragment.
 * ActivityResultUtil gives each result to the callback passed with its own start: OK with data to
 * onSuccess, a cancel to onFailure. One ProcessFragment serves an activity for both starts.
 * PermissionUtil runs the action at once when every permission is held. Otherwise it asks only for
 * the missing ones and runs the action only if all are granted.
 */
package com.pelvilor.common.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.pelvilor.common.interfaces.ActivityResultCallback;
import com.pelvilor.common.utils.ActivityResultUtil;
import com.pelvilor.common.utils.PermissionUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProcessFragmentTest {

    private FragmentActivity mActivity;
    /**
     * Records callback calls in order; JUnit makes a new test instance for each test, so every
     * test starts with an empty list.
     */
    private final List<String> mCalls = new ArrayList<>();

    @Before
    public void setUp() {
        mActivity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void activityResultReachesTheCallbackOfItsStart() {
        ActivityResultCallback callback = new ActivityResultCallback() {
            @Override
            public void onSuccess(Intent intent) {
                mCalls.add("ok:" + intent.getStringExtra("nickname"));
            }

            @Override
            public void onFailure() {
                mCalls.add("failure");
            }
        };
        ShadowActivity shadow = shadowOf(mActivity);

        ActivityResultUtil.startActivityForResult(mActivity, new Intent("edit.name"), callback);
        // The start is popped from the shadow, and receiveResult answers it with the request code
        // it was started with.
        Intent first = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(first, Activity.RESULT_OK, new Intent().putExtra("nickname", "Tom"));

        ActivityResultUtil.startActivityForResult(mActivity, new Intent("edit.sign"), callback);
        Intent second = shadow.getNextStartedActivityForResult().intent;
        // A cancel with no data has to reach onFailure and not onSuccess.
        shadow.receiveResult(second, Activity.RESULT_CANCELED, null);

        assertEquals(Arrays.asList("ok:Tom", "failure"), mCalls);
        int processFragments = 0;
        for (Fragment fragment : mActivity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ProcessFragment) {
                processFragments++;
            }
        }
        // Two starts on the same activity still leave exactly one ProcessFragment.
        assertEquals(1, processFragments);
    }

    @Test
    public void permissionsAreAskedOnlyWhenMissingAndAllMustBeGranted() {
        // CAMERA is granted in advance, so the first request shows no dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowActivity shadow = shadowOf(mActivity);

        PermissionUtil.request(mActivity, () -> mCalls.add("granted"), Manifest.permission.CAMERA);
        // All permissions are held, so the action runs before request returns.
        assertEquals(Arrays.asList("granted"), mCalls);

        PermissionUtil.request(mActivity, () -> mCalls.add("granted"),
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowActivity.PermissionsRequest refused = shadow.getLastRequestedPermission();
        // Only the missing READ_EXTERNAL_STORAGE is asked for, since CAMERA is already held.
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, refused.requestedPermissions);
        mActivity.onRequestPermissionsResult(refused.requestCode, refused.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        // The denial keeps the action from running, so only the first granted is recorded.
        assertEquals(1, mCalls.size());

        // an activity takes one request at a time, so the next answer is asked on another
        FragmentActivity next = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PermissionUtil.request(next, () -> mCalls.add("granted"),
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowActivity.PermissionsRequest allowed = shadowOf(next).getLastRequestedPermission();
        next.onRequestPermissionsResult(allowed.requestCode, allowed.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // Granting the one missing permission completes the set, so the action runs a second time.
        assertEquals(Arrays.asList("granted", "granted"), mCalls);
    }
}
