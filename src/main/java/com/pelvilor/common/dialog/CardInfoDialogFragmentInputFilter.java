/*
 * Stateless Android InputFilter that delegates each edit to a static CardInfoDialogFragment
 * method, whose return value becomes the replacement text.
 */
package com.pelvilor.common.dialog;

import android.text.InputFilter;
import android.text.Spanned;

public final class CardInfoDialogFragmentInputFilter implements InputFilter {
    public final static CardInfoDialogFragmentInputFilter INSTANCE = new CardInfoDialogFragmentInputFilter();

    private CardInfoDialogFragmentInputFilter() {}

    @Override
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        return CardInfoDialogFragment._lambda$new$19(charSequence, i, i2, spanned, i3, i4);
    }
}
