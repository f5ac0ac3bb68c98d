/*
 * Passes each position reported by SideIndexBar straight to
 * ChooseCountryActivity.lambdaSelectionPosition for the captured activity; no range check is made
 * here.
 */
package com.pelvilor.main.activity;

import com.pelvilor.common.custom.SideIndexBar;

/**
 * 描述: 索引栏的点击事件
 */
public final class ChooseCountrySideIndexListener implements SideIndexBar.ActionListener {

    private final ChooseCountryActivity activity;

    public ChooseCountrySideIndexListener(ChooseCountryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelectionPosition(int pos) {
        ChooseCountryActivity.lambdaSelectionPosition(activity, pos);
    }
}
