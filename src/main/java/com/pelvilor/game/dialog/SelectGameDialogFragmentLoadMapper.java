/*
 * Stateless Function singleton that maps an Integer through
 * SelectGameDialogFragment._lambda$loadData$0 and returns its result as an Object.
 */
package com.pelvilor.game.dialog;

import java.util.function.Function;

public final class SelectGameDialogFragmentLoadMapper implements Function {
    public static final SelectGameDialogFragmentLoadMapper INSTANCE = new SelectGameDialogFragmentLoadMapper();

    private SelectGameDialogFragmentLoadMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return SelectGameDialogFragment._lambda$loadData$0((Integer) obj);
    }
}
