/*
 * Maps an ImDataItem to whatever its getName returns, through one shared stateless
 * java.util.function.Function instance.
 */
package com.pelvilor.main.framents;

import com.pelvilor.main.bean.ImDataItem;

import java.util.function.Function;

public final class ImDataItemNameFunction implements Function {
    public static final ImDataItemNameFunction INSTANCE = new ImDataItemNameFunction();

    /**
     * The private constructor leaves INSTANCE as the only object of this class.
     */
    private ImDataItemNameFunction() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object item) {
        return ((ImDataItem) item).getName();
    }
}
