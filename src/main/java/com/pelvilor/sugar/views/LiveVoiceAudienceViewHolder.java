/*
 * The bottom bar for a viewer in a voice room. Clicks go to the audience activity to go up or down
 * a mic, open faces or leave, and to the live activity to open gifts. changeMicUp sets the mic
 * text and shows the face button and the mic state only while the viewer is on a mic, and
 * setVoiceMicClose sets the icon that tells whether the viewer's mic is closed.
 */
package com.pelvilor.sugar.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvilor.live.R;
import com.pelvilor.sugar.activity.LiveActivity;
import com.pelvilor.sugar.activity.LiveAudienceActivity;

/**
 * 语音直播间 观众底部栏: up to a mic and down again, the state of the viewer's own mic and the faces
 * it can show while on one.
 */
public class LiveVoiceAudienceViewHolder extends AbsLiveViewHolder {

    private TextView mBtnMic;
    private ImageView mMicState;
    private View mBtnFace;

    public LiveVoiceAudienceViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_voice_audience;
    }

    @Override
    public void init() {
        super.init();
        mBtnMic = (TextView) findViewById(R.id.btn_voice_mic);
        mMicState = (ImageView) findViewById(R.id.voice_mic_state);
        mBtnFace = findViewById(R.id.btn_face);
        mBtnMic.setOnClickListener(this);
        mBtnFace.setOnClickListener(this);
        findViewById(R.id.btn_gift).setOnClickListener(this);
        findViewById(R.id.btn_close).setOnClickListener(this);
        // Starts in the off-mic state: the up-mic text, the face button and mic state hidden, and
        // the icon reset to open.
        changeMicUp(false);
    }

    @Override
    public void onClick(View v) {
        // A click that fails canClick is dropped before the parent class sees it.
        if (!canClick()) {
            return;
        }
        // Every accepted click goes to the parent class first; the ids below then get their own
        // action.
        super.onClick(v);
        int i = v.getId();
        // The context must be a LiveAudienceActivity for the mic, face and close buttons, and a
        // LiveActivity for the gift button.
        if (i == R.id.btn_voice_mic) {
            ((LiveAudienceActivity) mContext).clickVoiceUpMic();
        } else if (i == R.id.btn_face) {
            ((LiveAudienceActivity) mContext).openVoiceRoomFace();
        } else if (i == R.id.btn_gift) {
            ((LiveActivity) mContext).openGiftWindow();
        } else if (i == R.id.btn_close) {
            ((LiveAudienceActivity) mContext).onBackPressed();
        }
    }

    /**
     * The viewer is on a mic (true) or left it.
     */
    public void changeMicUp(boolean up) {
        mBtnMic.setText(up ? R.string.live_voice_down_mic : R.string.live_voice_up_mic);
        mBtnFace.setVisibility(up ? View.VISIBLE : View.GONE);
        mMicState.setVisibility(up ? View.VISIBLE : View.GONE);
        // Leaving a mic resets the icon to open, so the next time on a mic does not start with the
        // closed icon.
        if (!up) {
            setVoiceMicClose(false);
        }
    }

    /**
     * The anchor closed (true) or opened the viewer's mic.
     */
    public void setVoiceMicClose(boolean close) {
        // Only the icon changes; whether it is visible is up to changeMicUp.
        mMicState.setImageResource(close ? R.drawable.icon_live_voice_mic_close : R.drawable.icon_live_voice_mic_open);
    }
}
