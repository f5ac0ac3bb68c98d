/*
 * Shows a fixed-width, centered prompt at a paid room and turns each of its three buttons into one
 * call on an ActionListener. setLiveType and setActionListener must both come before the view is
 * built and clicked: onActivityCreated reads the type and price once to word the tip, and onClick
 * reads the listener. The dialog dismisses itself before reporting, so the listener acts after it
 * has closed.
 */
package com.pelvilor.sugar.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.dialog.AbsDialogFragment;
import com.pelvilor.common.utils.DpUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.live.R;

/**
 * Asks the viewer to pay a paid room (type 2 per entry, type 3 per minute) before watching it:
 * pay, go on to the next room, or close. Only its buttons leave it.
 */
public class LiveRoomCheckDialogFragment extends AbsDialogFragment implements View.OnClickListener {

    private ActionListener mActionListener;
    private int mLiveType;
    private String mLiveTypeVal;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_room_pay;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog;
    }

    @Override
    protected boolean canCancel() {
        return false;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        // 280dp, converted to pixels for this screen's density.
        params.width = DpUtil.dp2px(280);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    public void setLiveType(int liveType, String liveTypeVal) {
        mLiveType = liveType;
        mLiveTypeVal = liveTypeVal;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Returning true consumes only the back key, so back does not close the dialog; every
            // other key is left to the default handling.
            dialog.setOnKeyListener((d, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        }
        findViewById(R.id.btn_close).setOnClickListener(this);
        findViewById(R.id.btn_next).setOnClickListener(this);
        findViewById(R.id.btn_pay).setOnClickListener(this);
        TextView tip = (TextView) findViewById(R.id.tip);
        String coinName = CommonAppConfig.getInstance().getCoinName();
        // Only type 3 gets the per-minute wording; type 2 and any other value fall to the
        // per-entry wording. Both formats take the price first and the coin name second.
        if (mLiveType == 3) {
            tip.setText(String.format(WordUtil.getString(R.string.live_room_type_time2), mLiveTypeVal, coinName));
        } else {
            tip.setText(String.format(WordUtil.getString(R.string.live_room_type_pay2), mLiveTypeVal, coinName));
        }
    }

    @Override
    public void onClick(View v) {
        // With no listener set, a click returns here before dismiss, so the dialog stays open.
        if (mActionListener == null) {
            return;
        }
        int i = v.getId();
        // Dismissed first, so whatever the listener opens next appears without this dialog over
        // it.
        dismiss();
        if (i == R.id.btn_close) {
            mActionListener.onCloseClick();
        } else if (i == R.id.btn_next) {
            mActionListener.onNextClick();
        } else if (i == R.id.btn_pay) {
            mActionListener.onConfirmClick();
        }
    }

    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    public interface ActionListener {

        void onConfirmClick();

        void onCloseClick();

        void onNextClick();
    }
}
