/*
 * Consumer from java.util.function holding one SubordinateDataBean; each AgencyDataPage it accepts
 * is passed with that same bean to AgencyDataPagerAdapter._lambda$setData$0, so one bean reaches
 * every page.
 */
package com.pelvilor.main.adapter;

import com.pelvilor.main.bean.SubordinateDataBean;
import com.pelvilor.main.framents.AgencyDataPage;

import java.util.function.Consumer;

public final class AgencyDataPagerAdapterSetDataConsumer implements Consumer {
    private final SubordinateDataBean f$0;

    public AgencyDataPagerAdapterSetDataConsumer(SubordinateDataBean subordinateDataBean) {
        this.f$0 = subordinateDataBean;
    }

    @Override
    public final void accept(Object obj) {
        AgencyDataPagerAdapter._lambda$setData$0(this.f$0, (AgencyDataPage) obj);
    }
}
