/*
 * Stand-in for Tencent's live SDK com.tencent.rtmp.ITXVodPlayListener: the events of a video
 * (on demand) player, by the SDK's event codes (2004 playing, 2006 ended, 2007 loading).
 */
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXVodPlayListener {

    void onPlayEvent(TXVodPlayer player, int event, Bundle param);
}
