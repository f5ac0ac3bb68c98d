/*
 * A stateless RxJava Function that maps each SubordinateDataBean through the static
 * AgencyFragment._lambda$initObservable$23 and returns whatever that method produces.
 */
package com.pelvilor.main.framents;

import com.pelvilor.main.bean.SubordinateDataBean;

import io.reactivex.functions.Function;

public final class AgencyFragmentInitObservable23Function implements Function {
    /**
     * A single shared instance is enough, because the class holds no state.
     */
    public static final AgencyFragmentInitObservable23Function INSTANCE = new AgencyFragmentInitObservable23Function();

    private AgencyFragmentInitObservable23Function() {
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        return AgencyFragment._lambda$initObservable$23((SubordinateDataBean) obj);
    }
}
