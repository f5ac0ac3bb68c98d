/*
 * Lets the user edit five bet multipliers or switch to the fixed defaults 1, 2, 5, 10 and 20, and
 * reports the choice to an ActionListener. Each edit field's TextWatcher validates its text
 * against the range 1 to 100 and writes the result into mMultiList at that field's index. A 0
 * marks an empty or invalid entry, and the OK button refuses to confirm while any slot is 0.
 * setList and setActive must be called before onActivityCreated, because that is when the fields
 * and the switch are filled from them.
 */
package com.pelvilor.game.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.pelvilor.common.dialog.AbsDialogFragment;
import com.pelvilor.common.utils.DpUtil;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.StringUtil;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.game.R;

/**
 * 倍数设置 弹窗
 */

public class GameDialogSetMultiplier extends AbsDialogFragment implements View.OnClickListener {

    private ActionListener mActionListener;
    private ToggleButton mSwitchBtn;
    private boolean mMultiActive;

    private final int[] mListCount = {R.id.multiply1, R.id.multiply2, R.id.multiply3, R.id.multiply4,
            R.id.multiply5};

    /**
     * Fixed defaults, sent when the switch is checked; the watchers never write to this array.
     */
    private final int[] mMultiListOri = {
            1, 2, 5, 10, 20};

    /**
     * Live values of the five fields. setList replaces this with the caller's array, which the
     * watchers then write into directly.
     */
    private int[] mMultiList = {
            1, 2, 5, 10, 20};

    private final int mMinVal = 1;
    private final int mMaxVal = 100;

    @Override
    protected int getLayoutId() {
        return R.layout.game_dialog_set_multiplier;
    }

    @Override
    protected boolean canCancel() {
        return false;
    }

    @Override
    protected int getDialogStyle() {
        return com.pelvilor.common.R.style.dialog;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DpUtil.dp2px(320);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Dialog dialog = this.getDialog();
        if (dialog != null) {
            // Back presses are consumed, and canCancel returns false, so the back key does not
            // close this dialog.
            dialog.setOnKeyListener((DialogInterface dialog1, int keyCode, KeyEvent event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            });
        }

        for (int i = 0; i < mListCount.length; i++) {
            // position is captured so that each watcher updates its own slot.
            final int position = i;
            final EditText editText = mRootView.findViewById(mListCount[i]);
            editText.setHint(WordUtil.getString(R.string.hhh_defaultmultiplier) + String.valueOf(mMaxVal) + WordUtil.getString(R.string.hhh_maxmultiplier));
            editText.setText(String.valueOf(mMultiList[i]));

            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Clearing a field sets its slot to 0, which blocks OK until the field is
                    // refilled.
                    if (charSequence.toString().length() == 0) {
                        mMultiList[position] = 0;
                        return;
                    }

                    String tipStr = WordUtil.getString(R.string.hhh_chiprange) + " " + 1 + "~" + "100";
                    // Non-numbers and 0 parse to 0, so the field is cleared, which re-enters this
                    // watcher with empty text. Values above 100 are replaced by "100", and that
                    // nested call stores 100; for example, typing 250 leaves 100 in both the field
                    // and the slot.
                    if (tryParseInt(charSequence.toString()) == 0) {
                        editText.setText("");
                        mMultiList[position] = 0;
                        ToastUtil.show(tipStr);
                    } else if (tryParseInt(charSequence.toString()) > mMaxVal) {
                        editText.setText(String.valueOf(mMaxVal));
                        mMultiList[position] = mMaxVal;
                        ToastUtil.show(tipStr);
                    } else if (tryParseInt(charSequence.toString()) < mMinVal) {
                        editText.setText(WordUtil.getString(R.string.hhh_defaultmult) + String.valueOf(mMaxVal) + WordUtil.getString(R.string.hhh_maxmultiplier));
                        ToastUtil.show(tipStr);
                    } else {
                        mMultiList[position] = tryParseInt(charSequence.toString());
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
        }

        mSwitchBtn = mRootView.findViewById(R.id.switchBtn);
        TextView infoTV = mRootView.findViewById(R.id.subInfo);
        mSwitchBtn.setChecked(mMultiActive);
        infoTV.setText(StringUtil.contact(WordUtil.getString(R.string.hhh_defaultmult), " : " + "1、2、5、10、20"));
        mSwitchBtn.setOnClickListener(this);

        mRootView.findViewById(R.id.okBtn).setOnClickListener(this);
    }

    /**
     * Returns 0 for anything Integer.parseInt rejects, including empty text and numbers beyond int
     * range. This lets 0 double as the invalid marker.
     */
    private int tryParseInt(String value) {
        int tmptValue;
        int retValue = 0;
        try {
            tmptValue = Integer.parseInt(value);
            retValue = tmptValue;
        } catch (NumberFormatException e) {
            retValue = 0;
        }
        return retValue;
    }

    /**
     * Returns true only when every slot holds a non-zero value.
     */
    private boolean checkLegal(){
        boolean legal = true;
        for (int item:mMultiList){
            if (item == 0){
                legal = false;
                break;
            }
        }

        return legal;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        // Clicks are ignored unless a listener is set. The switch click only toggles the switch
        // itself, whose state is read here when OK is pressed.
        if (mActionListener != null) {
            if (id == R.id.okBtn) {
                if (!checkLegal()){
                    ToastUtil.show(WordUtil.getString(R.string.hhh_msg_atleastfivechip));
                    return;
                }

                L.e("@@ "+mMultiActive);
                // A checked switch sends the defaults with true; otherwise the edited values are
                // sent with false.
                if (!mSwitchBtn.isChecked()) {
                    mActionListener.onConfirmClick(mMultiList, false, this);
                } else {
                    mActionListener.onConfirmClick(mMultiListOri, true, this);
                }

            }
        }
    }

    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    /**
     * Only sets the switch's initial state. The flag sent on OK comes from the switch itself.
     */
    public void setActive(boolean isActive) {
        mMultiActive = isActive;
    }

    /**
     * Arrays of any length other than five are ignored, so each field keeps a slot. The array is
     * kept by reference, not copied.
     */
    public void setList(int[] multiList) {
        if (multiList.length == mListCount.length) {
            mMultiList = multiList;
        }
    }

    @Override
    public void onDestroy() {
        // Cleared so that no click reaches the listener after destruction.
        mActionListener = null;
        super.onDestroy();
    }

    /**
     * Receives the five multipliers, whether the defaults are active, and this dialog.
     */
    public interface ActionListener {
        void onConfirmClick(int[] chips, boolean isActive, DialogFragment dialog);
    }

}
