/*
 * Adapts the ad view holder's hide action to the launcher activity by forwarding each hide click,
 * with the held activity, to the static onAdHideClick.
 */
package com.pelvilor.sugar.activity;

import com.pelvilor.sugar.views.LauncherAdViewHolder;

public final class LauncherAdHideListener implements LauncherAdViewHolder.ActionListener {

    private final LauncherActivity activity;

    public LauncherAdHideListener(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onHideClick() {
        LauncherActivity.onAdHideClick(activity);
    }
}
