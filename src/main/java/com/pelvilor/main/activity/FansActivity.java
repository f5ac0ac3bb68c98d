/*
 * Reuses the follow-list screen for followers by overriding its two hooks. The title picks the own
 * or the other-user string by comparing toUid with the logged-in uid. Each page loads through
 * getFansList.
 */
package com.pelvilor.main.activity;

import android.content.Context;
import android.content.Intent;

import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.http.MainHttpUtil;

/**
 * The users that follow "toUid": the follow list's screen on the fans list.
 */
public class FansActivity extends FollowActivity {

    public static void forward(Context context, String toUid) {
        Intent intent = new Intent(context, FansActivity.class);
        intent.putExtra("toUid", toUid);
        context.startActivity(intent);
    }

    @Override
    protected String getTitleText() {
        // The parent's main sets mToUid, falling back to the own uid, before it calls this, so it
        // is non-null here.
        return WordUtil.getString(mToUid.equals(CommonAppConfig.getInstance().getUid()) ? R.string.fans_my : R.string.fans_ta);
    }

    @Override
    protected void loadList(int p, HttpCallback callback) {
        MainHttpUtil.getFansList(mToUid, p, callback);
    }
}
