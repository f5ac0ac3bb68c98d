/*
 * Shows a non-cancellable bottom picker with up to four NumberPicker columns, each filled from one
 * string list passed to setList before the dialog is created. Columns without data are hidden, and
 * each visible column starts on its first item. mReturnList holds the current raw value per
 * column, updated on every wheel change and also reported through onValueChange. Confirm hands
 * that list and the dialog to the listener without dismissing, while the other button dismisses.
 * updateList swaps one column's data after creation and resets that column to its first item.
 * Labels are passed through WordUtil.getString unless noUseLocalization was called.
 */
package com.pelvilor.common.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.pelvilor.common.R;
import com.pelvilor.common.utils.WordUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectDialogPicker extends AbsDialogFragment implements View.OnClickListener {

    private String mTitle;
    private ActionListener mActionListener;
    private Button mConfirmBtn;
    private Button mCancelBtn;
    /**
     * Column index to that column's raw strings; keys run 0 to n-1 in the order given to setList.
     */
    private Map<Integer, List<String>> mDataMap;
    private List<NumberPicker> mListNumberPicker = new ArrayList<>();
    private List<LinearLayout> mListLinearLayout = new ArrayList<>();
    /**
     * One entry per visible column, kept in step with each wheel's position; it holds the raw list
     * strings, not the localized labels shown.
     */
    private List<String> mReturnList;
    private boolean mLocalization = true;

    private NumberPicker mNumberPicker1;
    private NumberPicker mNumberPicker2;
    private NumberPicker mNumberPicker3;
    private NumberPicker mNumberPicker4;
    private LinearLayout mLinearLayout1;
    private LinearLayout mLinearLayout2;
    private LinearLayout mLinearLayout3;
    private LinearLayout mLinearLayout4;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_picker;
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
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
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
                    // Returning true consumes the back key, so together with canCancel false the
                    // dialog can only close through its buttons.
                    return keyCode == KeyEvent.KEYCODE_BACK;
                }
            });
        }
        if (!TextUtils.isEmpty(mTitle)) {
            TextView title = mRootView.findViewById(R.id.title);
            title.setText(mTitle);
        }
        mReturnList = new ArrayList<>();
        mConfirmBtn = mRootView.findViewById(R.id.button_confirm);
        mCancelBtn = mRootView.findViewById(R.id.button_cancel);
        mConfirmBtn.setOnClickListener(this);
        mCancelBtn.setOnClickListener(this);

        mNumberPicker1 = mRootView.findViewById(R.id.picker_1);
        mNumberPicker2 = mRootView.findViewById(R.id.picker_2);
        mNumberPicker3 = mRootView.findViewById(R.id.picker_3);
        mNumberPicker4 = mRootView.findViewById(R.id.picker_4);
        mLinearLayout1 = mRootView.findViewById(R.id.picker_group1);
        mLinearLayout2 = mRootView.findViewById(R.id.picker_group2);
        mLinearLayout3 = mRootView.findViewById(R.id.picker_group3);
        mLinearLayout4 = mRootView.findViewById(R.id.picker_group4);

        mListNumberPicker.clear();
        mListNumberPicker.add(mNumberPicker1);
        mListNumberPicker.add(mNumberPicker2);
        mListNumberPicker.add(mNumberPicker3);
        mListNumberPicker.add(mNumberPicker4);

        mListLinearLayout.clear();
        mListLinearLayout.add(mLinearLayout1);
        mListLinearLayout.add(mLinearLayout2);
        mListLinearLayout.add(mLinearLayout3);
        mListLinearLayout.add(mLinearLayout4);

        // Loops over all four columns regardless of data size; with mDataMap null, nothing is
        // populated and the groups keep their layout visibility.
        for (int i = 0; i < mListNumberPicker.size(); i++) {
            if (mDataMap != null) {
                // With setList(a, b) the map size is 2, so groups 3 and 4 are set to GONE and only
                // the first two columns are filled.
                if (i >= mDataMap.size()) {
                    mListLinearLayout.get(i).setVisibility(View.GONE);
                } else {
                    mListLinearLayout.get(i).setVisibility(View.VISIBLE);
                    setPicker(i);
                    // Seeds the column's result with its first item, matching the wheel value 0
                    // set by setPicker; an empty list here has no first item.
                    mReturnList.add(mDataMap.get(i).get(0));
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_confirm) {
            if (mActionListener != null) {
                // The dialog stays open here; the listener receives it and decides whether to
                // dismiss.
                mActionListener.onConfirmClick(mReturnList, this);
            }
        } else {
            dismiss();
        }
    }

    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    /**
     * Each argument must be a List<String>, or the cast fails; any argument past the fourth is
     * stored but never displayed because only four pickers exist.
     */
    public void setList(Object... data) {
        mDataMap = new HashMap<>();
        for (int i = 0; i < data.length; i++) {
            List<String> list = (List<String>) data[i];
            mDataMap.put(i, list);

        }
    }

    public void updateList(int position, List<String> list) {
        // Positions past the configured columns are ignored; this also needs setList and
        // onActivityCreated to have run, since it uses mDataMap and mReturnList.
        if (position >= mDataMap.size()) return;
        mDataMap.replace(position, list);
        // The result resets to the new list's first item to match setPicker, which returns the
        // wheel to index 0.
        mReturnList.set(position, list.get(0));
        setPicker(position);
    }

    /**
     * Must be called before the columns are built; afterwards the raw strings are shown as they
     * are.
     */
    public void noUseLocalization() {
        mLocalization = false;
    }

    public interface ActionListener {
        void onConfirmClick(List<String> value, DialogFragment dialog);

        /**
         * Called on every wheel change with the column index and its raw, unlocalized value.
         */
        void onValueChange(int position, String value);
    }

    private void setPicker(int position) {
        NumberPicker picker = mListNumberPicker.get(position);
        List<String> list = mDataMap.get(position);
        String[] data = new String[list.size()];
        if (mLocalization) {
            for (int i = 0; i < list.size(); i++) {
                String key = list.get(i);
                data[i] = WordUtil.getString(key);
            }
        } else {
            list.toArray(data);
        }
        // Clears the old labels before the range changes so a previous, longer or shorter label
        // array is not read against the new bounds.
        picker.setDisplayedValues(null);
        picker.refreshDrawableState();
        picker.setMinValue(0);
        // The range covers the list indices; three items give 0..2, so a wheel value indexes the
        // list directly.
        picker.setMaxValue(data.length - 1);
        picker.setDisplayedValues(data);
        picker.setValue(0);
        picker.setWrapSelectorWheel(false);
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Uses the captured raw list, so the stored value is the key even when localized
                // labels are displayed.
                mReturnList.set(position, list.get(newVal));
                if (mActionListener != null) {
                    mActionListener.onValueChange(position, list.get(newVal));
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        mActionListener = null;
        super.onDestroy();
    }
}
