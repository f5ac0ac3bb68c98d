/*
 * Shows a centered, fixed-width input dialog for a transfer amount that cannot be dismissed by
 * back press or cancel. The available amount, title, tip, button colours and confirm label are
 * stored by setters and applied when the view is created, so they must be set before showing. The
 * input's character length is capped from the maximum amount's string form. The soft keyboard is
 * requested on open. Either button passes the typed text or the dialog to an
 * InputAndTipDialog.ActionListener, which is left to dismiss it.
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvilor.common.R;
import com.pelvilor.common.utils.DpUtil;
import com.pelvilor.common.utils.StringUtil;

public class TransferInputDialog extends AbsDialogFragment implements View.OnClickListener {

    private String mTitle;
    private String mTip;
    /**
     * Typed as InputAndTipDialog's listener, so setActionListener accepts that interface, not the
     * ActionListener declared in this class.
     */
    private InputAndTipDialog.ActionListener mActionListener;
    private EditText mEditText;
    private String mConfirmString;
    private int mColorOK;
    private int mColorCancel;
    /**
     * 0 means no length filter is applied.
     */
    private int mMaxTextLength = 0;
    private String mAmountString;
    private TextView mAmount;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_input_transfer;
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
        params.width = DpUtil.dp2px(280);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Consumes the back key so the dialog closes only through the listener's
                    // response to the buttons.
                    return keyCode == KeyEvent.KEYCODE_BACK;
                }
            });
        }
        if (!TextUtils.isEmpty(mTitle)) {
            TextView title = mRootView.findViewById(R.id.title);
            title.setText(mTitle);
        }

        if (!TextUtils.isEmpty(mTip)) {
            TextView tip = mRootView.findViewById(R.id.tip);
            tip.setText(mTip);
        }

        // A colour of 0 keeps the button's layout colour, so 0 cannot be used to set a transparent
        // colour.
        if (mColorOK != 0) {
            TextView confirm = mRootView.findViewById(R.id.btn_confirm);
            confirm.setTextColor(mColorOK);
        }

        if (mColorCancel != 0) {
            TextView cancel = mRootView.findViewById(R.id.btn_cancel);
            cancel.setTextColor(mColorCancel);
        }

        mEditText = mRootView.findViewById(R.id.content);
        if (mMaxTextLength > 0) {
            mEditText.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(mMaxTextLength)
            });
        }
        try {
            // Asks for the soft keyboard to appear when the window gains focus; a failure is
            // logged and the remaining setup still runs.
            dialog.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        } catch (Exception e) {
            Log.e("InputAndTipDialog", e.getMessage());
        }
        TextView confirm = mRootView.findViewById(R.id.btn_confirm);
        if (!TextUtils.isEmpty(mConfirmString)) {
            confirm.setText(mConfirmString);
        }
        confirm.setOnClickListener(this);
        mRootView.findViewById(R.id.btn_cancel).setOnClickListener(this);
        mAmount = mRootView.findViewById(R.id.amount);
        // If setCanUseAmount was never called this is null and the field shows empty text.
        mAmount.setText(mAmountString);
    }

    /**
     * Sets both the input cap and the displayed available amount from one value.
     */
    public void setCanUseAmount(double amount) {
        setMaxValue(amount);
        mAmountString = StringUtil.currencyString(amount);
    }

    public void setMaxValue(double maxValue) {
        // Zero leaves any earlier cap in place, so with no prior call the input stays unlimited.
        if (maxValue == 0) return;
        // The cap counts characters of the double's string, not its value: 100 gives "100.0", so 5
        // characters, which still allows "99999".
        mMaxTextLength = String.valueOf(maxValue).length();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Clicks before the view is built are ignored, and neither branch dismisses the dialog.
        if (mEditText != null) {
            String inputText = mEditText.getText().toString();
            if (mActionListener != null && i == R.id.btn_confirm) {
                mActionListener.onConfirmClick(inputText, this);
            } else if (mActionListener != null && i == R.id.btn_cancel) {
                mActionListener.onCancelClick(this);
            }
        }
    }

    public void setActionListener(InputAndTipDialog.ActionListener actionListener) {
        mActionListener = actionListener;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setTip(String tip) {
        mTip = tip;
    }

    public void setColorOK(int colorOK) {
        mColorOK = colorOK;
    }

    public void setColorCancel(int colorCancel) {
        mColorCancel = colorCancel;
    }

    public void setConfirmString(String confirmString) {
        mConfirmString = confirmString;
    }


    public interface ActionListener {
        void onConfirmClick(String content, DialogFragment dialog);

        void onCancelClick(DialogFragment dialog);
    }

    @Override
    public void onDestroy() {
        mActionListener = null;
        super.onDestroy();
    }

}
