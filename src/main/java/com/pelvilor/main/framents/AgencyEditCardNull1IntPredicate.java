/*
 * IntPredicate that answers each test by calling AgencyEditCard._lambda$null$1 with the
 * ProfileBean and String fixed at construction, so only the int varies between calls.
 */
package com.pelvilor.main.framents;

import com.pelvilor.main.bean.ProfileBean;

import java.util.function.IntPredicate;

public final class AgencyEditCardNull1IntPredicate implements IntPredicate {
    private final ProfileBean profile;
    private final String value;

    public AgencyEditCardNull1IntPredicate(ProfileBean profileBean, String str) {
        this.profile = profileBean;
        this.value = str;
    }

    @Override
    public final boolean test(int i) {
        return AgencyEditCard._lambda$null$1(this.profile, this.value, i);
    }
}
