package com.pelvilor.common.adapter;

import com.pelvilor.common.bean.KeyValueBean;

import java.util.function.Function;

/**
 * Shared stateless Function that maps a KeyValueBean to its key. Any other input type throws
 * ClassCastException.
 */
public final class _$$Lambda$HmtH1HHIDZORrpnMCPyHGf9PyE0 implements Function
{
    public static final _$$Lambda$HmtH1HHIDZORrpnMCPyHGf9PyE0 INSTANCE;
    
    static {
        INSTANCE = new _$$Lambda$HmtH1HHIDZORrpnMCPyHGf9PyE0();
    }
    
    private _$$Lambda$HmtH1HHIDZORrpnMCPyHGf9PyE0() {
    }
    
    @Override
    public final Object apply(final Object o) {
        return ((KeyValueBean)o).getKey();
    }
}
