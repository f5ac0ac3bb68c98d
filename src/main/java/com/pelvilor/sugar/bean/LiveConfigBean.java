package com.pelvilor.sugar.bean;

import java.io.Serializable;

/**
 * The pusher settings that the server's live SDK info carries ("android_tx"); the broadcast screen
 * reads them. Nothing reads a field of it yet.
 */
public class LiveConfigBean implements Serializable {
}
