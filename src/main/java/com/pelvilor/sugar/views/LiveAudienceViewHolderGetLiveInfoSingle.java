/*
 * Supplies the subscribe step of an RxJava Single: each subscription calls
 * LiveAudienceViewHolder.onGetLiveInfoSubscribe with the stored live id and that subscriber's
 * emitter.
 */
package com.pelvilor.sugar.views;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class LiveAudienceViewHolderGetLiveInfoSingle implements SingleOnSubscribe {

    private final String liveId;

    public LiveAudienceViewHolderGetLiveInfoSingle(String liveId) {
        this.liveId = liveId;
    }

    @Override
    public final void subscribe(SingleEmitter e) throws Exception {
        LiveAudienceViewHolder.onGetLiveInfoSubscribe(liveId, e);
    }
}
