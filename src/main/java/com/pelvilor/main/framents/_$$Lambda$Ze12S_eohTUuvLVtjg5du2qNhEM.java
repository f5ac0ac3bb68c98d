package com.pelvilor.main.framents;

import com.pelvilor.main.bean.ImDataItem;

import java.util.function.Function;

/**
 * Maps each ImDataItem to its name; holds no state, so one shared INSTANCE suffices.
 */
public final class _$$Lambda$Ze12S_eohTUuvLVtjg5du2qNhEM implements Function {
    public static final _$$Lambda$Ze12S_eohTUuvLVtjg5du2qNhEM INSTANCE = new _$$Lambda$Ze12S_eohTUuvLVtjg5du2qNhEM();

    private _$$Lambda$Ze12S_eohTUuvLVtjg5du2qNhEM() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // A null item throws NullPointerException, and a non-ImDataItem throws ClassCastException.
        return ((ImDataItem) obj).getName();
    }
}
