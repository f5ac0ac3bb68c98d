/*
 * Builds a StateListDrawable with an optional drawable for the checked state and a fallback for
 * every other state, the fallback defaulting to a transparent ColorDrawable(0). Passing null to a
 * setter drops that entry from the result.
 */
package com.pelvilor.common;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.StateSet;

import java.util.Optional;

public class CheckedStateListDrawableBuilder {

    protected Optional<Drawable> checked = Optional.empty();
    protected Optional<Drawable> normal = Optional.of(new ColorDrawable(0));

    public void setChecked(Drawable d) { checked = Optional.ofNullable(d); }
    public void setNormal(Drawable d) { normal = Optional.ofNullable(d); }

    public StateListDrawable build() {
        StateListDrawable stateListDrawable = new StateListDrawable();
        // The checked entry is added before the wildcard because StateListDrawable uses the first
        // matching entry; reversed, the wildcard would also match checked views.
        checked.ifPresent(drawable -> stateListDrawable.addState(new int[]{android.R.attr.state_checked}, drawable));
        normal.ifPresent(drawable -> stateListDrawable.addState(StateSet.WILD_CARD, drawable));
        return stateListDrawable;
    }

}
