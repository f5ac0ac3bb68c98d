/*
 * Consumer that casts each accepted item to LiveGetLiveInfoBean and forwards it, with the Bundle
 * fixed at construction, to LiveAudienceViewHolder.onShowCardInfo.
 */
package com.pelvilor.sugar.views;

import android.os.Bundle;

import com.pelvilor.sugar.bean.LiveGetLiveInfoBean;

import java.util.function.Consumer;

public final class LiveAudienceViewHolderShowCardConsumer implements Consumer {

    private final Bundle bundle;

    public LiveAudienceViewHolderShowCardConsumer(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public final void accept(Object o) {
        LiveAudienceViewHolder.onShowCardInfo(bundle, (LiveGetLiveInfoBean) o);
    }
}
