/*
 * Stateless RxJava Consumer reached only through INSTANCE, since its constructor is private; it
 * casts each received object to Throwable and forwards it to
 * AgencyButtonsAdapter._lambda$onCreateViewHolder$1.
 */
package com.pelvilor.main.adapter;

import io.reactivex.functions.Consumer;

public final class AgencyButtonsAdapterCreateError1Consumer implements Consumer {
    public static final AgencyButtonsAdapterCreateError1Consumer INSTANCE = new AgencyButtonsAdapterCreateError1Consumer();

    private AgencyButtonsAdapterCreateError1Consumer() {
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyButtonsAdapter._lambda$onCreateViewHolder$1((Throwable) obj);
    }
}
