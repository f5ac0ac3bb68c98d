package com.pelvilor.common.adapter;

import com.pelvilor.common.bean.KeyValueBean;

import java.util.function.Predicate;

/**
 * Shared stateless Predicate that passes only the KeyValueBean items whose checked flag is set.
 */
public final class _$$Lambda$O2_0FUlTObZn1X_b4Nd4RKHQU5c implements Predicate
{
    public static final _$$Lambda$O2_0FUlTObZn1X_b4Nd4RKHQU5c INSTANCE;
    
    static {
        INSTANCE = new _$$Lambda$O2_0FUlTObZn1X_b4Nd4RKHQU5c();
    }
    
    private _$$Lambda$O2_0FUlTObZn1X_b4Nd4RKHQU5c() {
    }
    
    @Override
    public final boolean test(final Object o) {
        return ((KeyValueBean)o).isChecked();
    }
}
