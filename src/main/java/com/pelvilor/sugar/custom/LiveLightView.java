package com.pelvilor.sugar.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * One heart of the room's light animation. sOffsetY is how far the room's overlay is lifted (the
 * keyboard's offset); the hearts rise from above it.
 */
public class LiveLightView extends ImageView {

    public static int sOffsetY;

    public LiveLightView(Context context) {
        super(context);
    }

    public LiveLightView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
