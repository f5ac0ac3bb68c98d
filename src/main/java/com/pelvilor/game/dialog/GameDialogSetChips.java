/*
 * Presents eight toggle buttons as chip choices, each paired with a value label and a chip
 * drawable, and reports the confirmed choice to an ActionListener. When the dialog opens, the
 * labels are divided by 1000 and reformatted. Tapping a toggle unchecks the others and records its
 * index. The eighth toggle opens an input dialog, and its value, clamped to 5 to 50000, replaces
 * the eighth label. Confirm passes a 1-based chip number and the label text to the listener,
 * unless that text fails parseThousands, in which case the input dialog opens instead.
 */
package com.pelvilor.game.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.pelvilor.common.dialog.AbsDialogFragment;
import com.pelvilor.common.dialog.InputAndTipDialog;
import com.pelvilor.common.interfaces.OnItemClickListener;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.StringUtil;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.game.R;
import com.pelvilor.game.utils.GamePresenter;

/**
 * DefaultChips， 弹窗
 */

public class GameDialogSetChips extends AbsDialogFragment implements OnItemClickListener<Integer>, View.OnClickListener {

    private GamePresenter mGamePresenter;

    /**
     * This array and the next two are parallel: index i links toggle i, its value label and its
     * chip image, so all three must keep the same length and order.
     */
    private final int[] mListCount = {R.id.toggleButton1, R.id.toggleButton2, R.id.toggleButton3, R.id.toggleButton4,
            R.id.toggleButton5, R.id.toggleButton6, R.id.toggleButton7, R.id.toggleButton8};

    private final int[] mListTextCount = {
            R.id.text1, R.id.text2,
            R.id.text3, R.id.text4,
            R.id.text5, R.id.text6,
            R.id.text7, R.id.text8};

    private final int[] mListImageCount = {
            R.drawable.chips_1, R.drawable.chips_2,
            R.drawable.chips_3, R.drawable.chips_4,
            R.drawable.chips_5, R.drawable.chips_6,
            R.drawable.chips_7, R.drawable.chips_8};

    /**
     * The first chip image serves as the fallback chip, restored when a custom entry is cancelled.
     */
    private final int mDefaultChip = mListImageCount[0];
    private ActionListener mActionListener;
    private int mChipId;
    /**
     * Zero-based index of the selected toggle. It starts at 0, so confirming without tapping any
     * toggle uses the first label.
     */
    private int mSelectChip = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.game_dialog_chips_choose;
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    public void setGamePresenter(GamePresenter gamePresenter) {
        mGamePresenter = gamePresenter;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        mChipId = mDefaultChip;
        super.onActivityCreated(savedInstanceState);
       
        for (int item : mListCount) {
            mRootView.findViewById(item).setOnClickListener(this);
        }

        mRootView.findViewById(R.id.btn_confirm).setOnClickListener(this);

        // Each label's layout text is read as a plain number, divided by 1000 and reformatted with
        // toThousands; for example, 5000 becomes toThousands(5.0). A label that does not parse
        // throws, the exception is logged, and the label keeps its text.
        for (int i = 0; i < mListTextCount.length; i++) {
            try {
                TextView tv = (TextView) mRootView.findViewById(mListTextCount[i]);
                String strText = tv.getText().toString();
                double dValue = Double.parseDouble(strText);
                tv.setText(StringUtil.toThousands(dValue / 1000));
            } catch (Exception e) {
                L.e(e.toString());
            }
        }
       
    }

    @Override
    public void onItemClick(Integer gameId, int position) {
        dismiss();
        if (mGamePresenter != null) {
            mGamePresenter.startGame(gameId);
        }
    }

    @Override
    public void onDestroy() {
        mGamePresenter = null;
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_confirm) {
            if (mActionListener != null) {
                // The label text is sent unchanged. parseThousands is called only to check that
                // the text reads as a number, and if it throws, the input dialog reopens instead
                // of confirming.
                String str = ((TextView) mRootView.findViewById(mListTextCount[mSelectChip])).getText().toString();
                try {
                    StringUtil.parseThousands(str);
                } catch (Exception e) {
                    showDialog();
                    return;
                }
                // Chip numbers sent to the listener run from 1 to 8.
                mActionListener.onConfirmClick(mSelectChip + 1, str, this);
            }
        } else {
            // Acts like a radio group: every toggle except the tapped one is unchecked, and the
            // tapped one's index and image are recorded.
            for (int i = 0; i < mListCount.length; i++) {
                if (id != mListCount[i]) {
                    ((ToggleButton) mRootView.findViewById(mListCount[i])).setChecked(false);
                } else {
                    mSelectChip = i;
                    setChipId(mListImageCount[i]);
                }
            }

            // Selecting the eighth toggle always asks for a custom amount.
            if (id == R.id.toggleButton8) {
                showDialog();
            }
        }

    }

    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    private void setChipId(int id) {
        mChipId = id;
    }

    private void showDialog() {
        FragmentManager fragmentManager = getFragmentManager();
        // Range text shown as the input dialog's tip and in the toast for an empty entry. Its
        // bounds match the clamping below and the dialog's max value.
        final String tipStr = WordUtil.getString(R.string.hhh_chiprange) + " " + 5 + "~" + "50000";
        InputAndTipDialog dialogFragment = new InputAndTipDialog();
        dialogFragment.setTitle(WordUtil.getString(R.string.hhh_pleaseinpuchip));
        dialogFragment.setTip(tipStr);
        dialogFragment.setMaxValue(50000);
        dialogFragment.setColorOK(Color.parseColor("#844BD0"));
        dialogFragment.setColorCancel(Color.parseColor("#844BD0"));
        dialogFragment.setActionListener(new InputAndTipDialog.ActionListener() {
            @Override
            public void onConfirmClick(String coin, DialogFragment fragment) {
                double dCoin;

                boolean isNullCoin = false;
                // Empty input is treated as 0. It shows the range toast and is then raised to the
                // minimum of 5.
                if (TextUtils.isEmpty(coin)) {
                    dCoin = 0;
                    isNullCoin = true;
                } else {
                    dCoin = Double.valueOf(coin).doubleValue();
                }

                if (isNullCoin) {
                    try {
                        ToastUtil.show(tipStr);
                    } catch (Exception e) {
                        L.e(e.getMessage());
                    }

                }

                // Out-of-range values are clamped: for example, 2 becomes 5 and 70000 becomes
                // 50000. The result is then written into the eighth label with thousands
                // formatting.
                if (dCoin < 5) {
                    dCoin = 5D;
                }

                if (dCoin > 50000) {
                    dCoin = 50000D;
                }

                ((TextView) mRootView.findViewById(R.id.text8)).setText(StringUtil.toThousands(dCoin));
                fragment.dismiss();
            }

            @Override
            public void onCancelClick(DialogFragment fragment) {
                // If the eighth label still shows the placeholder string, no amount was entered,
                // so the eighth toggle is unchecked and the chip image falls back to the default.
                // An amount entered earlier is kept.
                if (TextUtils.equals(((TextView) mRootView.findViewById(R.id.text8)).getText(), WordUtil.getString(R.string.hhh_selfsetor))) {
                    ((ToggleButton) mRootView.findViewById(R.id.toggleButton8)).setChecked(false);
                    setChipId(mDefaultChip);
                }

                fragment.dismiss();
            }
        });
        dialogFragment.show(fragmentManager, "InputAndTipDialog");
    }


    /**
     * Receives the confirmed 1-based chip number, its label text and this dialog, which the
     * listener can dismiss.
     */
    public interface ActionListener {
        void onConfirmClick(int chipId, String chipValue, DialogFragment dialog);
    }
}
