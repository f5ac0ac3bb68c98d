/*
 * Shared stateless function that maps each KeyValueBean to its key; the private constructor leaves
 * INSTANCE as the only object.
 */
package com.pelvilor.common.adapter;

import com.pelvilor.common.bean.KeyValueBean;

import java.util.function.Function;

public final class KeyValueBeanKeyFunction implements Function
{
    public static final KeyValueBeanKeyFunction INSTANCE;
    
    static {
        INSTANCE = new KeyValueBeanKeyFunction();
    }
    
    private KeyValueBeanKeyFunction() {
    }
    
    @Override
    public final Object apply(final Object o) {
        // Input and output are raw Object, so any other element type fails the cast with
        // ClassCastException.
        return ((KeyValueBean)o).getKey();
    }
}
