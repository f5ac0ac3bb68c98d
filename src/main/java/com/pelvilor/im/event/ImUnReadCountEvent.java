package com.pelvilor.im.event;

/**
 * Posted on EventBus whenever the count of unread messages is known anew.
 */
public class ImUnReadCountEvent {

    private final String mUnReadCount;

    public ImUnReadCountEvent(String unReadCount) {
        mUnReadCount = unReadCount;
    }

    public String getUnReadCount() {
        return mUnReadCount;
    }
}
