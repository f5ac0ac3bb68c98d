/*
 * java.util.function.Consumer pairing the CharSequence captured at construction with each
 * UpdateProfileReq and handing both to AgencyEditCard._lambda$null$9; arguments of any other type
 * throw ClassCastException.
 */
package com.pelvilor.main.framents;

import com.pelvilor.main.bean.UpdateProfileReq;

import java.util.function.Consumer;

public final class AgencyEditCardNull9Consumer implements Consumer {
    private final CharSequence text;

    public AgencyEditCardNull9Consumer(CharSequence charSequence) {
        this.text = charSequence;
    }

    @Override
    public final void accept(Object obj) {
        AgencyEditCard._lambda$null$9(this.text, (UpdateProfileReq) obj);
    }
}
