/*
 * Collects a withdrawal amount and checks it against a minimum and the available balance before
 * passing it on. `setData` must run before the dialog is shown, because `onActivityCreated`
 * formats both values into the text only once. Confirm parses the typed text and the two stored
 * limits as longs. An inclusive in-range value goes to the `ActionListener`; otherwise a toast
 * repeats the limits. The dialog cannot be cancelled from outside, so it ends only through the
 * listener.
 */
package com.pelvilor.main.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvilor.common.dialog.AbsDialogFragment;
import com.pelvilor.common.utils.DpUtil;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.main.R;

/**
 * 输入提现金额dialog
 */

public class InputWithdrawDialog extends AbsDialogFragment implements View.OnClickListener {

    private TextView mTextDiamond;
    private EditText mTextGetDiamond;
    private TextView mBtnCancel;
    private TextView mBtnConfirm;
    private TextView mTitleView, mHint;
    private ActionListener mActionListener;
    /**
     * Balance and minimum are kept as whole-number strings, already stripped of decimals by
     * `setData`, so `Long.parseLong` can read them.
     */
    private String mDiamond = "0";
    private String mCashMin= "0";


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_input_withdraw;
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
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        mTextDiamond = (TextView) findViewById(R.id.text_diamond);
        // Formats with the values stored at this moment; a later `setData` call does not update
        // this text.
        mTextDiamond.setText(String.format(WordUtil.getString(R.string.iw_05), mCashMin, mDiamond));
        mTextGetDiamond = (EditText) findViewById(R.id.text_get_diamond);
        mBtnCancel = (TextView) findViewById(R.id.btn_cancel);
        mBtnCancel.setOnClickListener(this);
        mBtnConfirm = (TextView) findViewById(R.id.btn_confirm);
        mBtnConfirm.setOnClickListener(this);
        mTitleView = (TextView) findViewById(R.id.titleView);
        mHint = (TextView) findViewById(R.id.hint);
        mTitleView.setText(String.format(WordUtil.getString(R.string.iw_01), WordUtil.getString(R.string.balance)));
        TextView text = (TextView) findViewById(R.id.wd1);
        text.setText(String.format(WordUtil.getString(R.string.iw_02), WordUtil.getString(R.string.balance)));
        mTextGetDiamond.setHint(String.format(WordUtil.getString(R.string.iw_03), WordUtil.getString(R.string.balance)));
        mHint.setText( String.format(WordUtil.getString(R.string.iw_04), WordUtil.getString(R.string.balance)));
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_cancel) {
            mActionListener.onCancelClick(this);

        } else if (i == R.id.btn_confirm) {
            if (mTextGetDiamond == null || mActionListener == null) {
                return;
            }
            String diamond = mTextGetDiamond.getText().toString();
            // Limits are parsed on each click, not stored as numbers.
            long min = Long.parseLong(mCashMin);
            long max = Long.parseLong(mDiamond);
            long money = 0;
            try {
                // Text that is not an integer leaves `money` at 0. It then passes only if the
                // minimum is 0; e.g. with min 100 and max 500, "abc" gives 0 and shows the toast.
                money = Long.parseLong(diamond);
            } catch (NumberFormatException e) {
                L.e(e.getMessage());
            }
            if (money >= min && money <= max) {
                // Passes the raw typed text, not the parsed number. Dismissing is left to the
                // listener.
                mActionListener.onConfirmClick(diamond, this);
                return;
            }
            ToastUtil.show(String.format(WordUtil.getString(R.string.iw_06), WordUtil.getString(R.string.balance), mCashMin, mDiamond));


        }
    }

    /**
     * 设置余额与最低提现额，去掉小数部分
     */
    public void setData(String diamond, String cash) {
        // Cuts at the first dot, e.g. "1234.56" becomes "1234". A dot at index 0 is not cut.
        mDiamond = diamond;
        int inx = mDiamond.indexOf(".");
        if (inx > 0) {
            mDiamond =  mDiamond.substring(0,inx);
        }
        mCashMin = cash;
        inx = mCashMin.indexOf(".");
        if (inx > 0) {
            mCashMin =  mCashMin.substring(0,inx);
        }
    }

    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    @Override
    public void onDestroy() {
        // Dropped so the listener is not referenced after the fragment is destroyed.
        mActionListener = null;
        super.onDestroy();
    }

    public interface ActionListener {
        void onCancelClick(DialogFragment dialogFragment);

        void onConfirmClick(String money, DialogFragment dialogFragment);
    }
}
