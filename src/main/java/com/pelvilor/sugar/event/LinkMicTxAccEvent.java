package com.pelvilor.sugar.event;

/**
 * The viewer's own link mic started or ended: while linked, the room plays its low-latency stream.
 */
public class LinkMicTxAccEvent {

    private final boolean mLinkMic;

    public LinkMicTxAccEvent(boolean linkMic) {
        mLinkMic = linkMic;
    }

    public boolean isLinkMic() {
        return mLinkMic;
    }
}
