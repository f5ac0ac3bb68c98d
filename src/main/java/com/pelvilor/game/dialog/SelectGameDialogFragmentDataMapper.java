/*
 * Stateless Function singleton that maps each GameDataBean to whatever
 * SelectGameDialogFragment._lambda$onDate$6 returns.
 */
package com.pelvilor.game.dialog;

import com.pelvilor.game.bean.GameDataBean;

import java.util.function.Function;

public final class SelectGameDialogFragmentDataMapper implements Function {
    public static final SelectGameDialogFragmentDataMapper INSTANCE = new SelectGameDialogFragmentDataMapper();

    private SelectGameDialogFragmentDataMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        // Each input must be a GameDataBean, or the cast throws ClassCastException.
        return SelectGameDialogFragment._lambda$onDate$6((GameDataBean) obj);
    }
}
