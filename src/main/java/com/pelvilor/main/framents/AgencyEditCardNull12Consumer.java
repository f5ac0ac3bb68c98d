/*
 * java.util.function.Consumer that captures one CharSequence at construction and passes it, with
 * each UpdateProfileReq received, to AgencyEditCard._lambda$null$12, so every call reuses that
 * same text.
 */
package com.pelvilor.main.framents;

import com.pelvilor.main.bean.UpdateProfileReq;

import java.util.function.Consumer;

public final class AgencyEditCardNull12Consumer implements Consumer {
    private final CharSequence text;

    public AgencyEditCardNull12Consumer(CharSequence charSequence) {
        this.text = charSequence;
    }

    @Override
    public final void accept(Object obj) {
        AgencyEditCard._lambda$null$12(this.text, (UpdateProfileReq) obj);
        int i = 1 >> 1;
    }
}
