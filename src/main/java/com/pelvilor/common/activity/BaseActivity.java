package com.pelvilor.common.activity;

import android.app.DatePickerDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.pelvilor.common.R;
import com.pelvilor.common.bean.CurrencyBean;
import com.pelvilor.common.dialog.SelectCurrencyDialogFragment;
import com.pelvilor.common.utils.DateFormatUtil;
import com.pelvilor.common.utils.SpUtil;

import java.util.Calendar;

import io.reactivex.Maybe;
import me.yokeyword.fragmentation.SupportActivity;

/**
 * Screen that hosts fragments in its R.id.container (the agency section) and offers them the
 * pickers they ask for as Maybes: empty when the user closes the picker without a choice.
 */
public class BaseActivity extends SupportActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
    }

    /**
     * The title bar's back button (view_title wires it): closes the fragment on top, or the
     * screen when only the root is left.
     */
    public void backClick(View v) {
        onBackPressed();
    }

    /**
     * Opens on the given day; emits the picked day as "yyyy-MM-dd".
     */
    public Maybe<String> showDatePicker(Calendar calendar) {
        return Maybe.create(emitter -> {
            DatePickerDialog dialog = new DatePickerDialog(this, (view, year, month, dayOfMonth) -> {
                Calendar picked = Calendar.getInstance();
                picked.clear();
                picked.set(year, month, dayOfMonth);
                emitter.onSuccess(DateFormatUtil.getDateString(picked.getTime()));
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            dialog.setOnDismissListener(d -> emitter.onComplete());
            emitter.setCancellable(dialog::dismiss);
            dialog.show();
        });
    }

    public void copyTextToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    /**
     * The fiat currency list, opened on the currency chosen last ("fiat_select_id"); emits the
     * chosen currency.
     */
    public Maybe<CurrencyBean> showCurrencySelectDialog() {
        return Maybe.create(emitter -> {
            SelectCurrencyDialogFragment dialog = new SelectCurrencyDialogFragment();
            dialog.setDefault(SpUtil.getInstance().getStringValue("fiat_select_id"));
            dialog.setCommonCallback(bean -> {
                if (bean != null) {
                    emitter.onSuccess(bean);
                } else {
                    emitter.onComplete();
                }
            });
            dialog.setCancelCallback(() -> {
                emitter.onComplete();
                return null;
            });
            dialog.show(getSupportFragmentManager(), "SelectCurrencyDialogFragment");
        });
    }
}
