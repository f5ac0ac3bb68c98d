/*
 * Stateless RxJava Function that maps each SubordinateDataBean to the value
 * AgencyMemberDetail._lambda$initObservable$24 returns; it needs no AgencyMemberDetail instance,
 * so one shared INSTANCE serves, and its constructor stays private.
 */
package com.pelvilor.main.framents;

import com.pelvilor.main.bean.SubordinateDataBean;

import io.reactivex.functions.Function;

public final class _$$Lambda$AgencyMemberDetail$K5A9kP8WB6Y7Aazt_RsrtXl1EoM implements Function {
    public static final _$$Lambda$AgencyMemberDetail$K5A9kP8WB6Y7Aazt_RsrtXl1EoM INSTANCE = new _$$Lambda$AgencyMemberDetail$K5A9kP8WB6Y7Aazt_RsrtXl1EoM();

    private _$$Lambda$AgencyMemberDetail$K5A9kP8WB6Y7Aazt_RsrtXl1EoM() {
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        return AgencyMemberDetail._lambda$initObservable$24((SubordinateDataBean) obj);
    }
}
