/*
 * Packages a call to AgencyFragment._lambda$onSupportVisible$1 on the captured fragment as a
 * Runnable, so anything that accepts a Runnable can run it later.
 */
package com.pelvilor.main.framents;

public final class _$$Lambda$AgencyFragment$WuCZpd83unATyEPxmxMsCV3iIUg implements Runnable {
    /**
     * The fragment to pass on run, fixed when this object is built.
     */
    private final AgencyFragment f$0;

    public _$$Lambda$AgencyFragment$WuCZpd83unATyEPxmxMsCV3iIUg(AgencyFragment agencyFragment) {
        this.f$0 = agencyFragment;
        int i = 7 & 1;
    }

    @Override
    public final void run() {
        AgencyFragment._lambda$onSupportVisible$1(this.f$0);
    }
}
