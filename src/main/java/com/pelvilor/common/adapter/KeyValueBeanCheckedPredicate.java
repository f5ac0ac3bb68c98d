/*
 * Shared stateless predicate that passes a KeyValueBean exactly when its checked flag is set; the
 * private constructor leaves INSTANCE as the only object.
 */
package com.pelvilor.common.adapter;

import com.pelvilor.common.bean.KeyValueBean;

import java.util.function.Predicate;

public final class KeyValueBeanCheckedPredicate implements Predicate
{
    public static final KeyValueBeanCheckedPredicate INSTANCE;
    
    static {
        INSTANCE = new KeyValueBeanCheckedPredicate();
    }
    
    private KeyValueBeanCheckedPredicate() {
    }
    
    @Override
    public final boolean test(final Object o) {
        // The element is cast without a check, so any non-KeyValueBean element throws
        // ClassCastException.
        return ((KeyValueBean)o).isChecked();
    }
}
