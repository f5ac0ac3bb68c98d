/*
 * Screen that hosts an ActivityViewHolder inside a frame layout under the activity-center title,
 * with the holder's top hidden. The holder's data loads on the first onResume only, and the
 * request tagged "GetActivityList" is cancelled when the screen is destroyed.
 */
package com.pelvilor.main.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.pelvilor.common.activity.AbsActivity;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.http.MainHttpUtil;
import com.pelvilor.main.views.ActivityViewHolder;

public class GameClassActivity extends AbsActivity implements View.OnClickListener {
    /**
     * Lets onResume load data once; later resumes keep what is already shown.
     */
    private boolean mFirstLoad=true;
    private ActivityViewHolder mActivityViewHolder;

    public static void forward(Context context) {
        context.startActivity(new Intent(context, GameClassActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_class;
    }

    @Override
    protected void main() {
        setTitle(WordUtil.getString(R.string.activity_center));
        FrameLayout holderPlace = findViewById(R.id.view_holder_place);
        mActivityViewHolder = new ActivityViewHolder(mContext, holderPlace);
        mActivityViewHolder.hideTop();
        mActivityViewHolder.addToParent();
        mActivityViewHolder.subscribeActivityLifeCycle();
    }
    @Override
    protected void onResume() {
        super.onResume();
        if(mFirstLoad) {
            mFirstLoad = false;
            mActivityViewHolder.loadData();
        }
    }
    @Override
    protected void onDestroy() {
        // Cancels the pending list request before teardown so its callback does not reach a
        // destroyed screen.
        MainHttpUtil.cancel("GetActivityList");
        super.onDestroy();
    }
    @Override
    public void onClick(View view) {

    }
}
