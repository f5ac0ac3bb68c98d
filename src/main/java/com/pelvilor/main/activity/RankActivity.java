/*
 * Hosts a MainListViewHolder ranking list that opens at the position passed in "livePosition".
 * When the "isFirstTimeLogin" extra is true, it switches the child list to its total tab and sends
 * back to the main screen instead of the previous one.
 */
package com.pelvilor.main.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.pelvilor.common.activity.AbsActivity;
import com.pelvilor.main.R;
import com.pelvilor.main.views.AbsMainListChildViewHolder;
import com.pelvilor.main.views.MainListViewHolder;

/**
 * @desc：排行榜
 **/
public class RankActivity extends AbsActivity {
    /**
     * forward never sets this extra, so it is false unless another launcher adds it.
     */
    boolean isFirstTimeLogin = false;

    public static void forward(Context context, int livePosition) {
        Intent intent = new Intent(context, RankActivity.class);
        intent.putExtra("livePosition", livePosition);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_rank;
    }

    @Override
    protected void main() {
        int currPosition = getIntent().getIntExtra("livePosition", 0);
        isFirstTimeLogin = getIntent().getBooleanExtra("isFirstTimeLogin", false);
        MainListViewHolder mainListViewHolder = new MainListViewHolder(mContext, (ViewGroup) findViewById(R.id.container));
        mainListViewHolder.addToParent();
        // The holder is attached, subscribed to the lifecycle and then loaded, all before the
        // first-login switch below reads its child view.
        mainListViewHolder.subscribeActivityLifeCycle();
        mainListViewHolder.loadData(currPosition);

        // 首次登录时默认进入总榜单
        if (isFirstTimeLogin) {
            AbsMainListChildViewHolder absMainListChildViewHolder = mainListViewHolder.getMainListChildViewHolder(currPosition);
            RadioButton total = (RadioButton)absMainListChildViewHolder.getContentView().findViewById(R.id.btn_total);
            total.setChecked(true);
            // Calls the child's click handler directly so it reacts as if the total button were
            // tapped, after setChecked has updated the button state.
            absMainListChildViewHolder.onClick(total);
        }
    }

    @Override
    public void backClick(View view) {
        // Only the common back button is handled. On first login it opens MainActivity and
        // finishes this screen, otherwise it falls back to normal back handling.
        if (view.getId() == com.pelvilor.common.R.id.btn_back) {
            if (isFirstTimeLogin) {
                MainActivity.forward(mContext, true);
                finish();
            } else {
                onBackPressed();
            }
        }
    }

    @Override
    protected boolean isStatusBarWhite() {
        return true;
    }
}
