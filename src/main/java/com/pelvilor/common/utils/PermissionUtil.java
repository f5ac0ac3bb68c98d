/*
 * Requests runtime permissions through a headless ProcessFragment attached to the activity. It
 * reuses the first ProcessFragment found among the fragment manager's fragments and adds a new one
 * tagged "ProcessFragment" only when none is found.
 */
package com.pelvilor.common.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.pelvilor.common.fragment.ProcessFragment;
import com.pelvilor.common.interfaces.PermissionCallback;

import java.util.List;

public class PermissionUtil {

    public static void request(FragmentActivity fragmentActivity, PermissionCallback permissionCallback, String... permissions) {
        FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        ProcessFragment processFragment = null;
        if (fragments != null && fragments.size() > 0) {
            for (Fragment fragment : fragments) {
                if (fragment != null && fragment instanceof ProcessFragment) {
                    processFragment = (ProcessFragment) fragment;
                    break;
                }
            }
        }
        if (processFragment == null) {
            processFragment = new ProcessFragment();
            // commitNow attaches the fragment synchronously, so it is already added when
            // requestPermissions runs.
            fragmentManager.beginTransaction().add(processFragment, "ProcessFragment").commitNow();
        }
        processFragment.requestPermissions(permissionCallback, permissions);
    }

}
