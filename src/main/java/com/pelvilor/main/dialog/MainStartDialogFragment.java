/*
 * Shows a bottom-anchored dialog of start choices and forwards the tapped choice to a
 * MainStartChooseCallback. The overrides give the AbsDialogFragment base its layout, style,
 * cancelability and window shape. The button listeners are attached in onActivityCreated. The
 * callback must be set with setMainStartChooseCallback before a tap; without it, taps only close
 * the dialog.
 */
package com.pelvilor.main.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.pelvilor.common.dialog.AbsDialogFragment;
import com.pelvilor.main.R;
import com.pelvilor.main.interfaces.MainStartChooseCallback;

/**
 * The start dialog of the main screen: go live, record a video or open a voice room. A choice
 * closes the dialog, then reaches the callback.
 */
public class MainStartDialogFragment extends AbsDialogFragment implements View.OnClickListener {

    /**
     * Null until the setter is called; onClick checks for that.
     */
    private MainStartChooseCallback mMainStartChooseCallback;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_main_start;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog;
    }

    @Override
    protected boolean canCancel() {
        // True lets the dialog be cancelled.
        return true;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        // The window animation style slides the dialog in from the bottom.
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        // Full width and content height, pinned to the bottom edge of the screen.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        // The edited params only take effect once written back to the window.
        window.setAttributes(params);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog's view exists by now, so these lookups can find the buttons.
        findViewById(R.id.btn_live).setOnClickListener(this);
        findViewById(R.id.btn_video).setOnClickListener(this);
        findViewById(R.id.btn_voice).setOnClickListener(this);
        // btn_close has no branch in onClick, so it only dismisses.
        findViewById(R.id.btn_close).setOnClickListener(this);
    }

    public void setMainStartChooseCallback(MainStartChooseCallback callback) {
        mMainStartChooseCallback = callback;
    }

    @Override
    public void onClick(View v) {
        // Dismisses on every tap, before the callback runs and even when no callback is set.
        dismiss();
        if (mMainStartChooseCallback == null) {
            return;
        }
        // Ids other than the three choice buttons reach no callback method.
        int i = v.getId();
        if (i == R.id.btn_live) {
            mMainStartChooseCallback.onLiveClick();
        } else if (i == R.id.btn_video) {
            mMainStartChooseCallback.onVideoClick();
        } else if (i == R.id.btn_voice) {
            mMainStartChooseCallback.onVoiceClick();
        }
    }
}
