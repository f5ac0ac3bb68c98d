/*
 * java.util.function.Consumer that pairs the CharSequence fixed at construction with each
 * UpdateProfileReq and passes both to AgencyEditCard._lambda$null$15.
 */
package com.pelvilor.main.framents;

import com.pelvilor.main.bean.UpdateProfileReq;

import java.util.function.Consumer;

public final class AgencyEditCardNull15Consumer implements Consumer {
    private final CharSequence text;

    public AgencyEditCardNull15Consumer(CharSequence charSequence) {
        this.text = charSequence;
    }

    @Override
    public final void accept(Object obj) {
        AgencyEditCard._lambda$null$15(this.text, (UpdateProfileReq) obj);
    }
}
