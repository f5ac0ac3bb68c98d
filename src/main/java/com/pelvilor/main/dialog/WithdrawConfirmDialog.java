/*
 * Shows a diamond amount, a coin amount and a coin type for confirmation, then hands the user's
 * choice back to the caller. The caller is expected to call setData and setActionListener before
 * the views are built. onActivityCreated copies the stored strings into the text views, and
 * onClick reports cancel or confirm through the listener, which onDestroy clears.
 */
package com.pelvilor.main.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelvilor.common.dialog.AbsDialogFragment;
import com.pelvilor.common.utils.DpUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.main.R;

// 钻石提现确认弹窗
public class WithdrawConfirmDialog extends AbsDialogFragment implements View.OnClickListener {

    private TextView mTextDiamond;
    private TextView mTextCoin;
    private TextView mTextCoinType;
    private TextView mBtnCancel;
    private TextView mBtnConfirm;
    /**
     * These defaults are shown if setData is not called before onActivityCreated.
     */
    private String mDiamond = "0";
    private String mCoin = "0";
    private String mCoinType = "";
    private ActionListener mActionListener;

    @Override
    protected boolean canCancel() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_withdraw_confirm;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        // The width is fixed at 280 dp converted to pixels, the height follows the content, and
        // the dialog is centered.
        params.width = DpUtil.dp2px(280);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mTextDiamond = (TextView) findViewById(R.id.text_diamond);
        mTextDiamond.setText(mDiamond);
        mTextCoin = (TextView) findViewById(R.id.text_coin);
        mTextCoin.setText(mCoin);
        mTextCoinType = (TextView) findViewById(R.id.text_coin_type);
        mTextCoinType.setText(mCoinType);
        mBtnCancel = (TextView) findViewById(R.id.btn_cancel);
        mBtnCancel.setOnClickListener(this);
        mBtnConfirm = (TextView) findViewById(R.id.btn_confirm);
        mBtnConfirm.setOnClickListener(this);
        TextView wd1 = (TextView) findViewById(R.id.wd1);
        // The text already in wd1 from the layout serves as a format pattern, and the balance
        // string is substituted into it.
        wd1.setText(String.format(wd1.getText().toString(), WordUtil.getString(R.string.balance)));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_cancel) {
            // mActionListener must be set before any click, and it is null after onDestroy.
            mActionListener.onCancelClick(this);
        } else if (id == R.id.btn_confirm) {
            // Passes the diamond string given to setData, not the contents of the text view.
            mActionListener.onConfirmClick(mDiamond, this);
        }
    }

    /**
     * Only stores the values, which reach the views in onActivityCreated. A call made after that
     * does not change what is shown.
     */
    public void setData(String diamond, String coin, String coinType) {
        mDiamond = diamond;
        mCoin = coin;
        mCoinType = coinType;
    }

    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    @Override
    public void onDestroy() {
        // Clearing the reference stops the destroyed dialog from holding the caller's listener.
        mActionListener = null;
        super.onDestroy();
    }

    /**
     * Both callbacks receive this dialog as a DialogFragment.
     */
    public interface ActionListener {
        void onCancelClick(DialogFragment dialogFragment);

        void onConfirmClick(String diamond, DialogFragment dialogFragment);
    }
}
