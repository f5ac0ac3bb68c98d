package com.pelvilor.main.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.pelvilor.common.activity.BaseActivity;
import com.pelvilor.main.R;
import com.pelvilor.main.framents.AgencyFragment;

/**
 * The agency centre: its dashboard is the root fragment, the other agency pages start on top of it.
 */
public class AgencyActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadRootFragment(R.id.container, AgencyFragment.newInstance());
    }
}
