/*
 * Plain holder pairing a text with a click listener; both public fields start as null.
 */
package com.pelvilor.common.bean;

import android.view.View;

public class AnnouncementEventBean {

    public String text;
    public View.OnClickListener onClick;
}
