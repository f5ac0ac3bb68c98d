/*
 * Forwards the field's editor actions to ChooseCountryActivity.lambdaEditorAction and returns its
 * boolean to TextView: true marks the action consumed, false leaves default handling in place.
 */
package com.pelvilor.main.activity;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * 描述: 输入框回调
 */
public final class ChooseCountryEditorListener implements TextView.OnEditorActionListener {

    private final ChooseCountryActivity activity;

    public ChooseCountryEditorListener(ChooseCountryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        return ChooseCountryActivity.lambdaEditorAction(activity, view, actionId, event);
    }
}
