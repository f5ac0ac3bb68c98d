package com.pelvilor.common.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

import com.pelvilor.common.EventConstants;
import com.pelvilor.common.utils.EventUtil;

import java.util.Calendar;

/**
 * Date picker that opens on the arguments "year", "month" (0-based, as Calendar) and "date" (day
 * of month), today for any missing one. The picked date goes out as the EventUtil event
 * "selector_date" with year, 0-based month and day.
 */
public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar today = Calendar.getInstance();
        int year = today.get(Calendar.YEAR);
        int month = today.get(Calendar.MONTH);
        int day = today.get(Calendar.DAY_OF_MONTH);
        Bundle args = getArguments();
        if (args != null) {
            year = args.getInt("year", year);
            month = args.getInt("month", month);
            day = args.getInt("date", day);
        }
        return new DatePickerDialog(requireActivity(), this, year, month, day);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        EventUtil.getInstance().emit(EventConstants.SELECTOR_DATE, year, month, dayOfMonth);
    }
}
