/*
 * java.util.function.Consumer, not the RxJava one, that casts each value to Bundle and passes it
 * with its bound AgencyGameRecordMore to _lambda$onCreate$0.
 */
package com.pelvilor.main.framents;

import android.os.Bundle;

import java.util.function.Consumer;

public final /* synthetic */ class _$$Lambda$AgencyGameRecordMore$G96WBN4zfcnW1s6UJ_GkD5ne0Y4 implements Consumer {
    private final /* synthetic */ AgencyGameRecordMore f$0;

    public /* synthetic */ _$$Lambda$AgencyGameRecordMore$G96WBN4zfcnW1s6UJ_GkD5ne0Y4(AgencyGameRecordMore agencyGameRecordMore) {
        this.f$0 = agencyGameRecordMore;
    }

    @Override
    public final void accept(Object obj) {
        AgencyGameRecordMore._lambda$onCreate$0(this.f$0, (Bundle) obj);
    }
}
