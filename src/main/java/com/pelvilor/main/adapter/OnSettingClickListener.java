/*
 * Callback reporting a clicked view together with its list position.
 */
package com.pelvilor.main.adapter;

import android.view.View;

interface OnSettingClickListener {
    void onClick(View view, int position);
}
