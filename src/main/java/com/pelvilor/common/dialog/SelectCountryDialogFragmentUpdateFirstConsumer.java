/*
 * Binds one SelectCountryDialogFragment to a java.util.function Consumer of String, so each value
 * passed, for instance by forEach, reaches that fragment's update handler.
 */
package com.pelvilor.common.dialog;

import java.util.function.Consumer;

public final class SelectCountryDialogFragmentUpdateFirstConsumer implements Consumer {
    private final SelectCountryDialogFragment fragment;

    public SelectCountryDialogFragmentUpdateFirstConsumer(SelectCountryDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object o) {
        SelectCountryDialogFragment._lambda$updateFirst$4(fragment, (String) o);
    }
}
