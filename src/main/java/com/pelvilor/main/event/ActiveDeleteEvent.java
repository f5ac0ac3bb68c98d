/*
 * Holds a single id, set once in the constructor, with no setter.
 */
package com.pelvilor.main.event;

public class ActiveDeleteEvent {
    private String mActiveId;

    public ActiveDeleteEvent(String activeId) {
        mActiveId = activeId;
    }

    public String getActiveId() {
        return mActiveId;
    }
}
