/*
 * Shows the home page of the user whose id comes in the "toUid" extra, drawn entirely by
 * UserHomeViewHolder inside this screen's container.
 */
package com.pelvilor.main.activity;

import android.view.ViewGroup;

import com.pelvilor.common.activity.AbsActivity;
import com.pelvilor.main.R;
import com.pelvilor.main.views.UserHomeViewHolder;

/**
 * 用户主页 of the "toUid" extra (RouteUtil.forwardUserHome starts it by class name).
 */
public class UserHomeActivity extends AbsActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_home;
    }

    @Override
    protected void main() {
        // The holder is attached to the container and tied to this screen's lifecycle before it
        // starts loading data.
        UserHomeViewHolder holder = new UserHomeViewHolder(mContext, (ViewGroup) findViewById(R.id.container), getIntent().getStringExtra("toUid"));
        holder.addToParent();
        holder.subscribeActivityLifeCycle();
        holder.loadData();
    }
}
