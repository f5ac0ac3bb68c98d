package com.pelvilor.common.interfaces;

public interface IFragment {
    /**
     * The string id of the page title, or 0 for none.
     */
    int getTitleId();
}
