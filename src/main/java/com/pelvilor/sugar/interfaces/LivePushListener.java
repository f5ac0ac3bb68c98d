package com.pelvilor.sugar.interfaces;

/**
 * What a pusher reports while it starts.
 */
public interface LivePushListener {

    void onPreviewStart();

    void onPushStart();

    void onPushFailed(String msg);
}
