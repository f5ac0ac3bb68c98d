/*
 * Appends each accepted object, cast to AgencyDataPage, to the list passed to the constructor.
 */
package com.pelvilor.main.framents;

import java.util.List;
import java.util.function.Consumer;

public final class AgencyDataPageAddConsumer implements Consumer {
    private final List pages;

    public AgencyDataPageAddConsumer(List pages) {
        this.pages = pages;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object page) {
        // The cast runs before add, so an object of another type throws ClassCastException and
        // leaves the list unchanged.
        this.pages.add((AgencyDataPage) page);
    }
}
