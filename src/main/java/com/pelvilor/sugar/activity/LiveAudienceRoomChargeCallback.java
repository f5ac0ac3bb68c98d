/*
 * Handles the reply to the room charge sent from onChargeSuccess. Code 0 refreshes the votes,
 * resumes playback and restarts the timed charge, code 1008 marks coins as short and shows a
 * charge prompt, and other codes change nothing.
 */
package com.pelvilor.sugar.activity;

import android.graphics.Color;

import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.utils.DialogUtil;
import com.pelvilor.common.utils.RouteUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.live.R;

class LiveAudienceRoomChargeCallback extends HttpCallback {

    final LiveAudienceActivity liveActivity;

    LiveAudienceRoomChargeCallback(LiveAudienceActivity activity) {
        liveActivity = activity;
    }

    @Override
    public void onSuccess(int code, String msg, String[] info) {
        if (code == 0) {
            // Votes are sent with flag 0 here, the path for charges after the first.
            liveActivity.roomChargeUpdateVotes();
            // Playback resumes only when the overlay exists, since the next timed charge is
            // started from it.
            if (liveActivity.mLiveRoomViewHolder != null) {
                liveActivity.resumePlay();
                liveActivity.mLiveRoomViewHolder.startRequestTimeCharge();
            }
        } else if (code == 1008) {
            // Setting the flag makes onResume retry the charge once the user comes back from the
            // fund screen.
            liveActivity.mCoinNotEnough = true;
            // The prompt cannot be dismissed with back; confirming opens the fund screen, and the
            // coin name is filled into the message text.
            new DialogUtil.Builder(liveActivity.mContext)
                    .setConfrimString(WordUtil.getString(R.string.charge))
                    .setCancelColor(Color.parseColor("#844BD0"))
                    .setConfirmColor(Color.parseColor("#844BD0"))
                    .setTitle(WordUtil.getString(R.string.warm_hint))
                    .setContent(String.format(WordUtil.getString(R.string.live_coin_not_enough), CommonAppConfig.getInstance().getCoinName()))
                    .setCancelable(false)
                    .setClickCallback((dialog, content) -> RouteUtil.forwardMyFund(liveActivity.mContext))
                    .build()
                    .show();
        }
    }
}
