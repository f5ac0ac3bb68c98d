/*
 * Starts an activity for a result through a ProcessFragment attached to the given
 * FragmentActivity. An existing ProcessFragment in its support fragment manager is reused;
 * otherwise one is added with no view, and the intent and callback are then handed to it.
 */
package com.pelvilor.common.utils;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.pelvilor.common.fragment.ProcessFragment;
import com.pelvilor.common.interfaces.ActivityResultCallback;

import java.util.List;

public class ActivityResultUtil {

    public static void startActivityForResult(FragmentActivity mContext, Intent intent,ActivityResultCallback activityResultCallback){
        FragmentManager fragmentManager=mContext.getSupportFragmentManager();
        List<Fragment> fragmentList = fragmentManager.getFragments();
        ProcessFragment fragment=null;
        if (fragmentList!=null&&fragmentList.size()>0){
            for (Fragment frag:fragmentList){
                if (frag!=null&&frag instanceof ProcessFragment){
                    fragment= (ProcessFragment) frag;
                    break;
                }
            }
        }
        if (fragment==null){
            fragment=new ProcessFragment();
            // commitNow attaches the fragment synchronously, so it is added before the call below;
            // an ordinary commit would only be scheduled.
            fragmentManager.beginTransaction().add(fragment,"ProcessFragment").commitNow();
        }
        fragment.startActivityForResult(intent,activityResultCallback);
    }

}
