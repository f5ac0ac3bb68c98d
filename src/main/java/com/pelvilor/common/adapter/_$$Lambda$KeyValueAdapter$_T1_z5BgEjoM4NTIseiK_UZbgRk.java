/*
 * Stateless predicate that tests each KeyValueBean with KeyValueAdapter._lambda$getSelectedKeys$3.
 */
package com.pelvilor.common.adapter;

import com.pelvilor.common.bean.KeyValueBean;

import java.util.function.Predicate;

public final class _$$Lambda$KeyValueAdapter$_T1_z5BgEjoM4NTIseiK_UZbgRk implements Predicate
{
    /**
     * Because there is no captured state, the private constructor allows this single shared object
     * to serve every caller.
     */
    public static final _$$Lambda$KeyValueAdapter$_T1_z5BgEjoM4NTIseiK_UZbgRk INSTANCE;
    
    static {
        INSTANCE = new _$$Lambda$KeyValueAdapter$_T1_z5BgEjoM4NTIseiK_UZbgRk();
    }
    
    private _$$Lambda$KeyValueAdapter$_T1_z5BgEjoM4NTIseiK_UZbgRk() {
    }
    
    @Override
    public final boolean test(final Object o) {
        return KeyValueAdapter._lambda$getSelectedKeys$3((KeyValueBean)o);
    }
}
