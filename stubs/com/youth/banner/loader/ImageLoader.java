/*
 * Stand-in for youth Banner 1.x's com.youth.banner.loader.ImageLoader: the app shows each slide
 * (one item of the list handed to Banner.update) in an ImageView the banner makes.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
