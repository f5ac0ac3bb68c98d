/*
 * Subclasses supply a layout id and may override main. onCreate stores the class's simple name in
 * mTag, applies the status bar style, inflates the layout, sets mContext and then calls main, so
 * main can find views and use mContext. Registered view holders receive each lifecycle callback
 * after the activity's own super call. onDestroy is the exception: holders are told before super
 * and then dropped.
 */
package com.pelvilor.common.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.pelvilor.common.R;
import com.pelvilor.common.utils.ClickUtil;
import com.pelvilor.common.views.AbsViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Base screen: sets getLayoutId() as content and runs main(). The title bar of a layout (titleView,
 * btn_back with android:onClick="backClick") is served by setTitle and backClick.
 */
public abstract class AbsActivity extends AppCompatActivity {

    protected String mTag;
    public Context mContext;
    /**
     * Keeps registration order, which is the order holders are notified in; duplicates are
     * rejected, and the list is emptied in onDestroy.
     */
    private final List<AbsViewHolder> mLifeCycleListeners = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTag = getClass().getSimpleName();
        // Runs before setContentView, so an isStatusBarWhite override cannot rely on the layout's
        // views.
        setStatusBar();
        setContentView(getLayoutId());
        // Assigned after the layout is set but before main, so main and anything it calls can use
        // it.
        mContext = this;
        main();
    }

    protected abstract int getLayoutId();

    /**
     * Sets the screen up once its layout is in place.
     */
    protected void main() {
    }

    /**
     * Screens with a light top return true and get dark status bar icons.
     */
    protected boolean isStatusBarWhite() {
        return false;
    }

    private void setStatusBar() {
        // The light-status-bar flag exists from API 23; older devices keep their default icons.
        // Setting the visibility this way replaces any other UI flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && isStatusBarWhite()) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    protected void setTitle(String title) {
        TextView titleView = findViewById(R.id.titleView);
        // Layouts without a titleView are skipped silently.
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void backClick(View v) {
        // Only btn_back triggers back; any other view wired to backClick does nothing.
        if (v.getId() == R.id.btn_back) {
            onBackPressed();
        }
    }

    protected boolean canClick() {
        return ClickUtil.canClick();
    }

    public void addLifeCycleListener(AbsViewHolder listener) {
        // contains compares with equals, so a holder registered twice is still notified once per
        // callback.
        if (!mLifeCycleListeners.contains(listener)) {
            mLifeCycleListeners.add(listener);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        for (AbsViewHolder listener : mLifeCycleListeners) {
            listener.onStart();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        for (AbsViewHolder listener : mLifeCycleListeners) {
            // Only after a stop followed by a new start, relayed as onReStart.
            listener.onReStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (AbsViewHolder listener : mLifeCycleListeners) {
            listener.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (AbsViewHolder listener : mLifeCycleListeners) {
            listener.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        for (AbsViewHolder listener : mLifeCycleListeners) {
            listener.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        // Holders hear onDestroy while the activity is still alive; the list is then cleared so it
        // no longer references them.
        for (AbsViewHolder listener : mLifeCycleListeners) {
            listener.onDestroy();
        }
        mLifeCycleListeners.clear();
        super.onDestroy();
    }
}
