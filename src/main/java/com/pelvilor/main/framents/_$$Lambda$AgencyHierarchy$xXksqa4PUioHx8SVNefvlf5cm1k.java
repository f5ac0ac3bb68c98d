/*
 * java.util.function.Consumer that captures a String rather than an AgencyHierarchy; each value is
 * cast to BaseActivity and passed with that String to _lambda$copyTextToClipboard$1.
 */
package com.pelvilor.main.framents;

import com.pelvilor.common.activity.BaseActivity;

import java.util.function.Consumer;

public final /* synthetic */ class _$$Lambda$AgencyHierarchy$xXksqa4PUioHx8SVNefvlf5cm1k implements Consumer {
    /**
     * Captured once, so every accept call receives the same String.
     */
    private final /* synthetic */ String f$0;

    public /* synthetic */ _$$Lambda$AgencyHierarchy$xXksqa4PUioHx8SVNefvlf5cm1k(String str) {
        this.f$0 = str;
    }

    @Override
    public final void accept(Object obj) {
        AgencyHierarchy._lambda$copyTextToClipboard$1(this.f$0, (BaseActivity) obj);
    }
}
