/*
 * Opens a screen that only shows its layout, reached through forward; main adds no behavior of its
 * own.
 */
package com.pelvilor.main.activity;

import android.content.Context;
import android.content.Intent;

import com.pelvilor.common.activity.AbsActivity;
import com.pelvilor.main.R;

public class InsufficientPermissionsActivity extends AbsActivity {
    public static void forward(Context context) {
        Intent intent = new Intent(context, InsufficientPermissionsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_insufficient_permissions;
    }

    @Override
    protected void main() {
    }
}
