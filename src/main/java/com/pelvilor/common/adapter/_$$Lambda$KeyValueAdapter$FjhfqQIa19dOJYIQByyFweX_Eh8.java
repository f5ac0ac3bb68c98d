/*
 * Predicate that holds one String, fixed at construction, and tests each KeyValueBean with
 * KeyValueAdapter._lambda$setChecked$1(value, bean).
 */
package com.pelvilor.common.adapter;

import com.pelvilor.common.bean.KeyValueBean;

import java.util.function.Predicate;

public final class _$$Lambda$KeyValueAdapter$FjhfqQIa19dOJYIQByyFweX_Eh8 implements Predicate
{
    private final String value;
    
    public _$$Lambda$KeyValueAdapter$FjhfqQIa19dOJYIQByyFweX_Eh8(final String value) {
        this.value = value;
    }
    
    @Override
    public final boolean test(final Object o) {
        // The element is cast unchecked, so an element of another type throws ClassCastException.
        return KeyValueAdapter._lambda$setChecked$1(this.value, (KeyValueBean)o);
    }
}
