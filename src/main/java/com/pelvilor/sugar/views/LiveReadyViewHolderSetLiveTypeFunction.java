/*
 * Stateless Function, shared as INSTANCE, that casts its input to ConfigBean and returns the
 * result LiveReadyViewHolder.onSetLiveTypeForceMap produces for it.
 */
package com.pelvilor.sugar.views;

import com.pelvilor.common.bean.ConfigBean;

import java.util.function.Function;

public final class LiveReadyViewHolderSetLiveTypeFunction implements Function {

    public static final LiveReadyViewHolderSetLiveTypeFunction INSTANCE = new LiveReadyViewHolderSetLiveTypeFunction();

    private LiveReadyViewHolderSetLiveTypeFunction() {
    }

    @Override
    public final Object apply(Object configBean) {
        return LiveReadyViewHolder.onSetLiveTypeForceMap((ConfigBean) configBean);
    }
}
