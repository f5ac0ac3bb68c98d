/*
 * java.util.function.Consumer that passes the Integer fixed at construction, together with each
 * UpdateProfileReq, to AgencyEditCard._lambda$null$6.
 */
package com.pelvilor.main.framents;

import com.pelvilor.main.bean.UpdateProfileReq;

import java.util.function.Consumer;

public final class AgencyEditCardNull6Consumer implements Consumer {
    private final Integer value;

    public AgencyEditCardNull6Consumer(Integer num) {
        this.value = num;
    }

    @Override
    public final void accept(Object obj) {
        AgencyEditCard._lambda$null$6(this.value, (UpdateProfileReq) obj);
    }
}
