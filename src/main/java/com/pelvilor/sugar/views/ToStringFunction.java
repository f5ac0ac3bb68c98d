/*
 * Stateless Function, shared as INSTANCE, that turns an Integer into its decimal string, for
 * example 42 into "42".
 */
package com.pelvilor.sugar.views;

import java.util.function.Function;

public final class ToStringFunction implements Function {

    public static final ToStringFunction INSTANCE = new ToStringFunction();

    private ToStringFunction() {
    }

    @Override
    public final Object apply(Object number) {
        // A non-Integer input throws ClassCastException and a null input throws
        // NullPointerException.
        return ((Integer) number).toString();
    }
}
