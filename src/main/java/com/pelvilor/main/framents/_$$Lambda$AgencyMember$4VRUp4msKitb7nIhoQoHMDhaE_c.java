/*
 * Stateless RxJava Function mapping each CharSequence to whatever
 * AgencyMember._lambda$initObservable$3 returns; holding no state, it is shared through the single
 * INSTANCE and cannot be built elsewhere.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Function;

public final class _$$Lambda$AgencyMember$4VRUp4msKitb7nIhoQoHMDhaE_c implements Function {
    public static final _$$Lambda$AgencyMember$4VRUp4msKitb7nIhoQoHMDhaE_c INSTANCE = new _$$Lambda$AgencyMember$4VRUp4msKitb7nIhoQoHMDhaE_c();

    private _$$Lambda$AgencyMember$4VRUp4msKitb7nIhoQoHMDhaE_c() {
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        return AgencyMember._lambda$initObservable$3((CharSequence) obj);
    }
}
