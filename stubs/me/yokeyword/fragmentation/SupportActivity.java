/*
 * Stand-in for Fragmentation's me.yokeyword.fragmentation.SupportActivity: an AppCompatActivity
 * that loads a root ISupportFragment into a container with a support FragmentManager transaction.
 * Back pops the fragments started on top (FragmentActivity pops the back stack first).
 */
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

public class SupportActivity extends AppCompatActivity {

    /**
     * Adds the fragment to the container unless the container already holds one (as after a
     * restore, when the FragmentManager has put the old root back).
     */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.findFragmentById(containerId) != null) {
            return;
        }
        Fragment fragment = (Fragment) toFragment;
        fm.beginTransaction()
                .add(containerId, fragment, fragment.getClass().getName())
                .commit();
    }
}
