/*
 * Puts mContent into the layout's content text and wires one confirm button. canCancel returning
 * false turns off both back and outside taps. setContent and setActionListener must be called
 * before the dialog is shown, because onActivityCreated reads the text only once.
 */
package com.pelvilor.common.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.pelvilor.common.R;

/**
 * A message with one confirm button that neither back nor a tap outside closes; the listener
 * decides what confirm does (and closes the dialog through the fragment it is given).
 */
public class NotCancelableDialog extends AbsDialogFragment {

    private String mContent;
    private ActionListener mActionListener;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_not_cancelable;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog;
    }

    @Override
    protected boolean canCancel() {
        return false;
    }

    /**
     * Adds nothing, so the window keeps the size and placement that the dialog style gives it.
     */
    @Override
    protected void setWindowAttributes(Window window) {
    }

    public void setContent(String content) {
        mContent = content;
    }

    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((TextView) findViewById(R.id.content)).setText(mContent);
        findViewById(R.id.btn_confirm).setOnClickListener(this::onConfirmClick);
    }

    private void onConfirmClick(View v) {
        if (mActionListener != null) {
            // The dialog stays open until the listener dismisses it through the fragment passed
            // here. mContext is the activity that AbsDialogFragment took in onCreateDialog.
            mActionListener.onConfirmClick(mContext, this);
        } else {
            // With no listener, confirm simply closes the dialog.
            dismiss();
        }
    }

    public interface ActionListener {
        void onConfirmClick(Context context, DialogFragment dialogFragment);
    }
}
