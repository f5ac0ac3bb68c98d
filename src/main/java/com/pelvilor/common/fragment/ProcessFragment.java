/*
 * Each request keeps its callback in a field, and the matching result method takes it out and
 * clears it before calling it, so a callback runs at most once. Permission requests use code 100
 * and activity starts use 101, and each result method ignores the other code. Only one request of
 * each kind is tracked: a second request made before the first answers replaces the stored
 * callback.
 */
package com.pelvilor.common.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.pelvilor.common.interfaces.ActivityResultCallback;
import com.pelvilor.common.interfaces.PermissionCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Headless fragment that PermissionUtil, ActivityResultUtil and RouteUtil put on an activity to
 * ask for permissions and to start activities for a result, handing the answers to callbacks.
 */
public class ProcessFragment extends Fragment {

    private static final int REQUEST_PERMISSIONS = 100;
    private static final int REQUEST_ACTIVITY = 101;

    private PermissionCallback mPermissionCallback;
    private ActivityResultCallback mActivityResultCallback;

    /**
     * onAllGranted runs at once when every permission is already granted, else after the user
     * has granted all the missing ones; on any refusal nothing runs.
     */
    public void requestPermissions(PermissionCallback callback, String[] permissions) {
        // Asks only for the permissions not held yet, so the system dialog never lists ones that
        // are already granted.
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (callback != null) {
                callback.onAllGranted();
            }
            return;
        }
        // Stored only when the system is actually asked. A null callback still requests the
        // permissions, but nobody is told the outcome.
        mPermissionCallback = callback;
        requestPermissions(missing.toArray(new String[0]), REQUEST_PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSIONS) {
            return;
        }
        PermissionCallback callback = mPermissionCallback;
        // Cleared before the checks so that a later result cannot call it a second time.
        mPermissionCallback = null;
        // An empty grantResults array comes from an interrupted request and is treated like a
        // refusal.
        if (callback == null || grantResults.length == 0) {
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        callback.onAllGranted();
    }

    public void startActivityForResult(Intent intent, ActivityResultCallback callback) {
        mActivityResultCallback = callback;
        // Uses the fragment's own startActivityForResult, so the answer comes back to this
        // fragment's onActivityResult and not to the activity's.
        startActivityForResult(intent, REQUEST_ACTIVITY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_ACTIVITY) {
            return;
        }
        ActivityResultCallback callback = mActivityResultCallback;
        mActivityResultCallback = null;
        if (callback == null) {
            return;
        }
        // Any result other than RESULT_OK goes to onFailure, including RESULT_CANCELED when the
        // user backs out.
        if (resultCode == Activity.RESULT_OK) {
            callback.onSuccess(data);
        } else {
            callback.onFailure();
        }
    }
}
