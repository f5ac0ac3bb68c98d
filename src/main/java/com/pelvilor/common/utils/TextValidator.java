/*
 * A TextWatcher that hands the watched view and its text to validate after each edit.
 */
package com.pelvilor.common.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * Checks a text field after each change; validate can set an error on it.
 */
public abstract class TextValidator implements TextWatcher {

    private final TextView mTextView;

    public TextValidator(TextView textView) {
        mTextView = textView;
    }

    public abstract void validate(TextView view, String text);

    @Override
    public final void afterTextChanged(Editable s) {
        // Reads the whole text from the view rather than the edited span s.
        validate(mTextView, mTextView.getText().toString());
    }

    /**
     * Final and empty, so subclasses supply only validate.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
