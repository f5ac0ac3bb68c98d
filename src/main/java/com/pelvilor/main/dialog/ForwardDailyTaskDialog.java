/*
 * Shows a full-screen dialog with a close button and a tappable image. `show` adds it through the
 * activity's fragment manager only when no instance with its tag exists. Tapping the image
 * dismisses the dialog and hands link id 6 to `AppLink` with the dialog's context.
 */
package com.pelvilor.main.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.pelvilor.common.activity.AbsActivity;
import com.pelvilor.common.dialog.AbsDialogFragment;
import com.pelvilor.main.R;
import com.pelvilor.main.custom.AppLink;

public class ForwardDailyTaskDialog extends AbsDialogFragment implements View.OnClickListener {

    /**
     * The context must be an `AbsActivity`, as it is cast. The class name serves as the tag that
     * prevents duplicates.
     */
    public static void show(Context context) {
        FragmentManager fragmentManager = ((AbsActivity) context).getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(ForwardDailyTaskDialog .class.getSimpleName());
        if (fragment != null) {
            return;
        }
        ForwardDailyTaskDialog fragmentDialog = new ForwardDailyTaskDialog ();
        fragmentDialog.show(fragmentManager, ForwardDailyTaskDialog.class.getSimpleName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_forward_daily_task;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog;
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without a parent, then wires the clicks immediately, so views are ready before
        // the dialog shows.
        mRootView = inflater.inflate(getLayoutId(), null, false);
        initView();
        return mRootView;
    }

    private ImageView mImageView;

    private void initView() {
        mRootView.findViewById(R.id.btn_close).setOnClickListener(this);
        mImageView = (ImageView)mRootView.findViewById(R.id.img);
        mImageView.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_close) {
            dismiss();
        } else if (i == R.id.img) {
            // Dismisses first, then navigates, so the dialog is closing when the target opens.
            dismiss();
            AppLink.getInstance().go(6,mContext);
        }

    }
}
