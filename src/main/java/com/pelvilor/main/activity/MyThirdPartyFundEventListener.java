/*
 * Event listener that passes its MyThirdPartyFund and the raw Object array, unchanged, to
 * MyThirdPartyFund.lambdaEvent.
 */
package com.pelvilor.main.activity;

import com.pelvilor.common.interfaces.EventListener;

public final class MyThirdPartyFundEventListener implements EventListener {

    private final MyThirdPartyFund fund;

    public MyThirdPartyFundEventListener(MyThirdPartyFund fund) {
        this.fund = fund;
    }

    @Override
    public final void onCallBack(Object[] o) {
        MyThirdPartyFund.lambdaEvent(fund, o);
    }
}
