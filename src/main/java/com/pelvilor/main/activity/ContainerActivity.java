/*
 * Hosts a single fragment chosen by the integer "link_id" intent extra and loads it as the root
 * fragment into the container view. getFragment maps known ids to new fragment instances; any
 * other id yields null, and the Optional then skips loading, so the container stays empty.
 */
package com.pelvilor.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.pelvilor.common.activity.BaseActivity;
import com.pelvilor.main.R;
import com.pelvilor.main.framents.AgencyBind;
import com.pelvilor.main.framents.AgencyFragment;
import com.pelvilor.main.framents.AgencyHierarchy;
import com.pelvilor.main.framents.AgencyMember;

import java.util.Optional;

import me.yokeyword.fragmentation.ISupportFragment;

/**
 * fragment 容器活动
 */
public class ContainerActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // A missing extra defaults to 0, which has no case and so loads nothing.
        Optional
                .ofNullable(getFragment(intent.getIntExtra("link_id", 0)))
                .ifPresent(fragment -> loadRootFragment(R.id.container, fragment));
    }

    private ISupportFragment getFragment(int id) {
        switch (id) {
            case 22:
                return new AgencyHierarchy();
            case 23:
                return new AgencyMember();
            case 24:
                return new AgencyBind();
            case 25:
            // Ids 25 and 1 fall through to the same branch and both open AgencyFragment.
            case 1:
                return AgencyFragment.newInstance();
            default:
                return null;
        }
    }
}
