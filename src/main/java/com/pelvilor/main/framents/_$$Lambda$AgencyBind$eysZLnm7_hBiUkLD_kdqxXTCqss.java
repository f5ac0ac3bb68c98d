/*
 * Android InputFilter, used through one shared INSTANCE, that leaves every decision about typed or
 * pasted text to AgencyBind._lambda$new$0.
 */
package com.pelvilor.main.framents;

import android.text.InputFilter;
import android.text.Spanned;

public final class _$$Lambda$AgencyBind$eysZLnm7_hBiUkLD_kdqxXTCqss implements InputFilter {
    public static final _$$Lambda$AgencyBind$eysZLnm7_hBiUkLD_kdqxXTCqss INSTANCE;

    static {
        int i = 7 << 5;
        INSTANCE = new _$$Lambda$AgencyBind$eysZLnm7_hBiUkLD_kdqxXTCqss();
    }

    private _$$Lambda$AgencyBind$eysZLnm7_hBiUkLD_kdqxXTCqss() {
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Under the InputFilter contract, a null result keeps source between start and end as
        // typed, while a returned CharSequence replaces it in dest between dstart and dend.
        return AgencyBind._lambda$new$0(source, start, end, dest, dstart, dend);
    }
}
