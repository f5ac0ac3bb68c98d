/*
 * Consumer that holds one checked flag, fixed at construction, and calls
 * KeyValueAdapter._lambda$setChecked$2 with that flag for each KeyValueBean it receives.
 */
package com.pelvilor.common.adapter;

import com.pelvilor.common.bean.KeyValueBean;

import java.util.function.Consumer;

public final class _$$Lambda$KeyValueAdapter$BZZRJg2SQrBhUJIIyXFaUxHbGKQ implements Consumer
{
    private final boolean checked;
    
    public _$$Lambda$KeyValueAdapter$BZZRJg2SQrBhUJIIyXFaUxHbGKQ(final boolean checked) {
        this.checked = checked;
    }
    
    @Override
    public final void accept(final Object o) {
        // The element is cast unchecked, so an element of another type throws ClassCastException.
        KeyValueAdapter._lambda$setChecked$2(this.checked, (KeyValueBean)o);
    }
}
