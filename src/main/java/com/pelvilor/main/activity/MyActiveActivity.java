/*
 * Shows the current user's activity list by attaching an ActiveHomeViewHolder, built with the uid
 * from CommonAppConfig, to the container view, and opens ActivePubActivity from the add button.
 */
package com.pelvilor.main.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.activity.AbsActivity;
import com.pelvilor.main.R;
import com.pelvilor.main.views.ActiveHomeViewHolder;

public class MyActiveActivity extends AbsActivity implements View.OnClickListener {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_active;
    }

    @Override
    protected void main() {
        findViewById(R.id.btn_add).setOnClickListener(this);
        ActiveHomeViewHolder viewHolder = new ActiveHomeViewHolder(mContext, (ViewGroup) findViewById(R.id.container), CommonAppConfig.getInstance().getUid());
        // The holder is attached to its parent and tied to the activity lifecycle before it is
        // asked to load its data.
        viewHolder.addToParent();
        viewHolder.subscribeActivityLifeCycle();
        viewHolder.loadData();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_add) {
            startActivity(new Intent(mContext, ActivePubActivity.class));
        }
    }
}
