package com.pelvilor.common.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.R;
import com.pelvilor.common.bean.ConfigBean;

/**
 * Compares the app's version with the one the config names.
 */
public class VersionUtil {

    /**
     * The app's version name.
     */
    public static String getVersion() {
        return CommonAppConfig.getInstance().getVersion();
    }

    /**
     * Whether the app is at least the given version. Versions compare part by part as numbers
     * ("1.10" is after "1.9"); an empty version counts as no update.
     */
    public static boolean isLatest(String version) {
        if (TextUtils.isEmpty(version)) {
            return true;
        }
        return compare(getVersion(), version) >= 0;
    }

    /**
     * Whether the stored config demands an update that this app still lacks.
     */
    public static boolean isForceUpdate() {
        ConfigBean config = CommonAppConfig.getInstance().getConfig();
        return config != null && config.getForceUpdate() == 1 && !isLatest(config.getVersion());
    }

    /**
     * Offers the update; accepting opens the download address. A forced update cannot be put
     * off: its other button closes the activity.
     */
    public static void showDialog(final Context context, ConfigBean bean, final String downloadUrl, final Activity activity) {
        final boolean force = bean.getForceUpdate() == 1;
        final DialogInterface.OnClickListener update = (dialog, which) -> {
            if (TextUtils.isEmpty(downloadUrl)) {
                ToastUtil.show(R.string.version_download_url_error);
                return;
            }
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
            } catch (ActivityNotFoundException e) {
                ToastUtil.show(R.string.version_download_url_error);
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(R.string.version_update)
                .setMessage(String.format(WordUtil.getString(R.string.version_update_content), bean.getVersion()))
                .setCancelable(!force)
                .setPositiveButton(R.string.version_update_now, update);
        if (force) {
            builder.setNegativeButton(R.string.version_exit, (dialog, which) -> activity.finish());
        } else {
            builder.setNegativeButton(R.string.version_later, null);
        }
        final AlertDialog shown = builder.show();
        if (force) {
            shown.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> update.onClick(shown, AlertDialog.BUTTON_POSITIVE));
        }
    }

    /**
     * Negative when a is before b, 0 when equal, positive when after; parts that are no number
     * count as 0, missing parts too.
     */
    static int compare(String a, String b) {
        String[] pa = a == null ? new String[0] : a.trim().split("\\.");
        String[] pb = b.trim().split("\\.");
        int n = Math.max(pa.length, pb.length);
        for (int i = 0; i < n; i++) {
            int x = i < pa.length ? number(pa[i]) : 0;
            int y = i < pb.length ? number(pb[i]) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    private static int number(String part) {
        String digits = part.replaceAll("[^0-9]", "");
        if (digits.isEmpty()) {
            return 0;
        }
        try {
            return Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
