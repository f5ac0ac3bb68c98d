/*
 * Shows a fixed-width dialog with a title, a tip, one text field and confirm and cancel buttons,
 * and passes the typed text to a listener the caller supplies. Callers set the fields through the
 * setters before the dialog is shown. onActivityCreated reads them once and applies them to the
 * inflated views, so values set after that point have no effect. Button clicks go through onClick
 * to the ActionListener. Nothing here dismisses the dialog, so the listener must do it.
 */
package com.pelvilor.common.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvilor.common.R;
import com.pelvilor.common.utils.DpUtil;

public class InputAndTipDialog extends AbsDialogFragment implements View.OnClickListener {

    private String mTitle;
    private String mTip;
    /**
     * A value of 0 keeps the colour from the layout. mColorCancel follows the same rule.
     */
    private int mColorOK;
    private int mColorCancel;
    private ActionListener mActionListener;
    /**
     * 0 means no limit. Only a positive value installs a LengthFilter.
     */
    private int mMaxTextLength = 0;
    private String mConfirmString;
    private EditText mEditText;

    @Override
    protected boolean canCancel() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_input_with_tip;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        // 280 dp is converted to pixels through DpUtil, so the width is the same physical size on
        // any screen density.
        params.width = DpUtil.dp2px(280);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Consume the back key so the dialog can't be dismissed with it
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Returning true only for the back key swallows it, while every other key
                    // falls through to normal handling.
                    return keyCode == KeyEvent.KEYCODE_BACK;
                }
            });
        }
        if(!TextUtils.isEmpty(mTitle)){
            TextView title = mRootView.findViewById(R.id.title);
            title.setText(mTitle);
        }
        if(!TextUtils.isEmpty(mTip)){
            TextView tip = mRootView.findViewById(R.id.tip);
            tip.setText(mTip);
        }
        if(mColorOK != 0){
            TextView btn_confirm = mRootView.findViewById(R.id.btn_confirm);
            btn_confirm.setTextColor(mColorOK);
        }
        if(mColorCancel != 0){
            TextView btn_cancel = mRootView.findViewById(R.id.btn_cancel);
            btn_cancel.setTextColor(mColorCancel);
        }
        mEditText = mRootView.findViewById(R.id.content);
        if(mMaxTextLength > 0){
            // setFilters replaces the whole filter array, so any filters declared in the layout
            // are dropped.
            mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mMaxTextLength)});
        }

        // Any exception here, such as a missing dialog or window, is logged and setup continues
        // without the keyboard request.
        try {
            getDialog().getWindow().setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }catch (Exception e){
            Log.e("InputAndTipDialog",e.getMessage());
        }

        TextView btn_confirm = mRootView.findViewById(R.id.btn_confirm);
        if(!TextUtils.isEmpty(mConfirmString)){
            btn_confirm.setText(mConfirmString);
        }
        btn_confirm.setOnClickListener(this);

        TextView btn_cancel = mRootView.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(this);
    }

    // Limits the input length to the number of digits of the given value
    public void setMaxValue(int value){
        // Zero returns early and leaves any earlier limit in place.
        if (value == 0) return;
        // The limit counts characters, not magnitude. For example, 500 gives "500", which is 3
        // characters. -42 gives "-42", which is also 3 because the minus sign counts.
        mMaxTextLength = String.valueOf(value).length();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        String content = "";
        // Clicks that arrive before the views are bound are ignored. The text is passed as typed,
        // untrimmed and possibly empty.
        if (mEditText != null){
            content = mEditText.getText().toString();
            if(mActionListener != null && id == R.id.btn_confirm){
                mActionListener.onConfirmClick(content,this);
            }else if(mActionListener != null && id == R.id.btn_cancel){
                mActionListener.onCancelClick(this);
            }
        }
    }

    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    public interface ActionListener {
        /**
         * dialogFragment is this dialog, which lets the listener dismiss it.
         */
        void onConfirmClick(String content,DialogFragment dialogFragment);

        void onCancelClick(DialogFragment dialogFragment);
    }

    public void setTitle(String title){
        mTitle = title;
    }

    public void setTip(String tip){
        mTip  = tip;
    }

    public void setColorOK(int color){
        mColorOK = color;
    }

    public void setColorCancel(int color){
        mColorCancel = color;
    }

    public void setConfirmString(String confirm){
        mConfirmString = confirm;
    }

    @Override
    public void onDestroy() {
        // Clearing the listener stops the fragment from holding the caller's listener after it is
        // destroyed.
        mActionListener = null;
        super.onDestroy();
    }
}
