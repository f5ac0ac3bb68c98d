/*
 * Shows a centered prompt, 250 dp wide, that cannot be cancelled and offers close, skip and pay
 * buttons, each reported to an ActionListener. The back key is consumed, so the buttons are the
 * only way to leave it. setLiveType has to be called before the activity is created, because
 * onActivityCreated reads the type once. For type 3 it writes the tip from the stored value and
 * the coin name.
 */
package com.pelvilor.sugar.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.dialog.AbsDialogFragment;
import com.pelvilor.common.utils.DpUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.live.R;

public class LiveRoomCheckDialogFragment3 extends AbsDialogFragment implements View.OnClickListener

{

    private EditText mEditText;
    private ActionListener mActionListener;
    private int mLiveType;
    private String mLiveTypeVal;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_room_pay3;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog;
    }

    @Override
    protected boolean canCancel()
    {
        // Together with the back-key listener below, this keeps outside touches and back presses
        // from closing the prompt.
        return false;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DpUtil.dp2px(250);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }



    /**
     * These values are read only in onActivityCreated, so calling this after the view is set up
     * does not change the tip.
     */
    public void setLiveType(int liveType, String liveTypeVal) {
        mLiveType = liveType;
        mLiveTypeVal = liveTypeVal;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null) {
            // swallow the back key so the dialog can only be left through its buttons
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Returning true marks the back key as handled, so the dialog stays open.
                    // Every other key is passed on.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    }
                    return false;
                }
            });
        }





        findViewById(R.id.btn_close).setOnClickListener(this);
        findViewById(R.id.btn_skip).setOnClickListener(this);
        findViewById(R.id.btn_pay).setOnClickListener(this);

        TextView tip = (TextView) findViewById(R.id.tip);

        CommonAppConfig appConfig;
        appConfig = CommonAppConfig.getInstance();

        String coinName = appConfig.getCoinName();

        // Only type 3 replaces the tip. Other types keep the layout's own text. The format gets
        // the stored value first and the coin name second.
        if (mLiveType==3)
            tip.setText(String.format(WordUtil.getString(R.string.live_room_type_time2), mLiveTypeVal, appConfig.getCoinName()));

    }



    @Override
    public void onClick(View v)
    {
        // Without a listener, taps do nothing and the dialog stays open.
        if (mActionListener == null) {
            return;
        }
        int i = v.getId();

        // Close and skip both report onCloseClick and then dismiss. Pay dismisses first and then
        // reports onConfirmClick.
        if (i == R.id.btn_close || i == R.id.btn_skip) {
            mActionListener.onCloseClick();
            dismiss();
        }else if (i == R.id.btn_pay) {
            dismiss();
            mActionListener.onConfirmClick();
        }

    }



    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    /**
     * Callbacks the host implements to react to the prompt's buttons.
     */
    public interface ActionListener{
        void onConfirmClick();

        void onCloseClick();

        void onNextClick();
    }
}
