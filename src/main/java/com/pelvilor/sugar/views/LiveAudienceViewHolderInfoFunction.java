/*
 * RxJava mapping step that casts each incoming item to LiveGetLiveInfoBean and returns whatever
 * LiveAudienceViewHolder.onSetLiveInfoMapped produces for it with the stored holder.
 */
package com.pelvilor.sugar.views;

import com.pelvilor.sugar.bean.LiveGetLiveInfoBean;

import io.reactivex.functions.Function;

public final class LiveAudienceViewHolderInfoFunction implements Function {

    private final LiveAudienceViewHolder holder;

    public LiveAudienceViewHolderInfoFunction(LiveAudienceViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object apply(Object o) throws Exception {
        // An item of another type fails the cast with ClassCastException.
        return LiveAudienceViewHolder.onSetLiveInfoMapped(holder, (LiveGetLiveInfoBean) o);
    }
}
