/*
 * Orders AppLinkBean values for a sort by handing each pair to
 * AgencyFragment$2._lambda$onSuccess$0.
 */
package com.pelvilor.main.framents;

import com.pelvilor.main.bean.AppLinkBean;

import java.util.Comparator;

public final class _$$Lambda$AgencyFragment$2$PaNsiqXQzM1HKjmGcxeRPOZ_CEw implements Comparator {
    /**
     * Stateless, so a single shared comparator is enough.
     */
    public static final _$$Lambda$AgencyFragment$2$PaNsiqXQzM1HKjmGcxeRPOZ_CEw INSTANCE = new _$$Lambda$AgencyFragment$2$PaNsiqXQzM1HKjmGcxeRPOZ_CEw();

    private _$$Lambda$AgencyFragment$2$PaNsiqXQzM1HKjmGcxeRPOZ_CEw() {
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // A negative result puts obj first, a positive one puts obj2 first, and zero leaves them
        // tied; a non-AppLinkBean argument throws ClassCastException.
        return AgencyFragment$2._lambda$onSuccess$0((AppLinkBean) obj, (AppLinkBean) obj2);
    }
}
