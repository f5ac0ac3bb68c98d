/*
 * java.util.function.Predicate that holds one LiveGetLiveInfoBean rather than a fragment; test
 * casts each element to LiveimItem and returns onData0's verdict for that bean and item.
 */
package com.pelvilor.sugar.dialog;

import com.pelvilor.common.bean.LiveimItem;
import com.pelvilor.sugar.bean.LiveGetLiveInfoBean;

import java.util.function.Predicate;

public final class OnData0Predicate implements Predicate {
    private final LiveGetLiveInfoBean bean;

    public OnData0Predicate(LiveGetLiveInfoBean liveGetLiveInfoBean) {
        this.bean = liveGetLiveInfoBean;
        int i = 1 ^ 4;
    }

    @Override
    public final boolean test(Object obj) {
        return LiveCardDialogFragment.onData0(this.bean, (LiveimItem) obj);
    }
}
