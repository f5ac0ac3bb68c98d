/*
 * RxJava Consumer bound to one AgencyButtonsAdapter; each emitted item is cast to AgencyButtonBean
 * and handed, together with that adapter, to the static
 * AgencyButtonsAdapter._lambda$onCreateViewHolder$0.
 */
package com.pelvilor.main.adapter;

import com.pelvilor.main.bean.AgencyButtonBean;

import io.reactivex.functions.Consumer;

public final class AgencyButtonsAdapterCreate0Consumer implements Consumer {
    private final AgencyButtonsAdapter f$0;

    public AgencyButtonsAdapterCreate0Consumer(AgencyButtonsAdapter agencyButtonsAdapter) {
        this.f$0 = agencyButtonsAdapter;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyButtonsAdapter._lambda$onCreateViewHolder$0(this.f$0, (AgencyButtonBean) obj);
    }
}
