package com.pelvilor.sugar.activity;

import android.content.Context;
import android.content.Intent;

import com.pelvilor.common.activity.AbsActivity;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.live.R;
import com.pelvilor.sugar.bean.LiveConfigBean;

/**
 * The anchor's broadcast screen. Broadcasting itself (ready screen, room, pusher) comes with the
 * live rooms; for now the screen opens with what forward() hands it and shows its title.
 */
public class LiveAnchorActivity extends AbsActivity {

    /**
     * @param liveSdk    the SDK that pushes (1 for video)
     * @param liveConfig the pusher settings
     * @param haveStore  the server's "isshop" flag
     * @param isVoice    a voice room instead of a video one
     */
    public static void forward(Context context, int liveSdk, LiveConfigBean liveConfig, int haveStore, boolean isVoice) {
        Intent intent = new Intent(context, LiveAnchorActivity.class);
        intent.putExtra("liveSdk", liveSdk);
        intent.putExtra("liveConfig", liveConfig);
        intent.putExtra("haveStore", haveStore);
        intent.putExtra("isVoice", isVoice);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_anchor;
    }

    @Override
    protected void main() {
        setTitle(WordUtil.getString(getIntent().getBooleanExtra("isVoice", false) ? R.string.live_anchor_voice : R.string.live_anchor_video));
    }
}
