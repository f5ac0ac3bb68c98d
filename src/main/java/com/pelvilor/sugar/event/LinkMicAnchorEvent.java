package com.pelvilor.sugar.event;

/**
 * The room's anchor linked with another anchor (pkUid), or the link ended (null): a PK needs it.
 */
public class LinkMicAnchorEvent {

    private final String mPkUid;

    public LinkMicAnchorEvent(String pkUid) {
        mPkUid = pkUid;
    }

    public String getPkUid() {
        return mPkUid;
    }
}
