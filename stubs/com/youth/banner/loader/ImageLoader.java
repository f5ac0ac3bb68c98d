/*
 * Stand-in for youth Banner 1.x's com.youth.banner.loader.ImageLoader: shows one banner item in
 * the ImageView the banner made for it.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
