/*
 * Stateless ToIntFunction singleton that converts String elements to int.
 */
package com.pelvilor.game.dialog;

import java.util.function.ToIntFunction;

public final class ParseIntFunction implements ToIntFunction {
    public static final ParseIntFunction INSTANCE = new ParseIntFunction();

    private ParseIntFunction() {
    }

    @Override
    public final int applyAsInt(Object object) {
        // For example, "42" gives 42. Null, blank or non-numeric text throws
        // NumberFormatException, and a non-String element throws ClassCastException.
        return Integer.parseInt((String) object);
    }
}
