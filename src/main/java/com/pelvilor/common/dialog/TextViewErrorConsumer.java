/*
 * Consumer that shows each String as the error on one TextView; under TextView.setError, a null
 * value clears the error.
 */
package com.pelvilor.common.dialog;

import android.widget.TextView;

import java.util.function.Consumer;

public final class TextViewErrorConsumer implements Consumer {
    private final TextView view;

    public TextViewErrorConsumer(TextView textView) {
        this.view = textView;
    }

    @Override
    public final void accept(Object obj) {
        this.view.setError((String) obj);
    }
}
