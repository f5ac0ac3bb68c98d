package com.pelvilor.main.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The search box of ChooseCountryActivity: the list is searched 300 ms after the last change, so
 * typing a word sends one request.
 */
public class ChooseCountryActivityKeywordTextWatcher implements TextWatcher {

    private final ChooseCountryActivity mActivity;

    ChooseCountryActivityKeywordTextWatcher(ChooseCountryActivity activity) {
        mActivity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        mActivity.mHandler.removeCallbacksAndMessages(null);
        mActivity.mHandler.postDelayed(new ChooseCountryTextWatcherRunnable(this), 300);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    static void lambdaOnTextChanged(ChooseCountryActivityKeywordTextWatcher owner) {
        owner.mActivity.loadData(owner.mActivity.getKeyword());
    }
}
