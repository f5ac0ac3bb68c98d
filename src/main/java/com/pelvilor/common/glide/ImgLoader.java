package com.pelvilor.common.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Loads pictures into views through Glide. An empty or null url loads nothing; display clears the
 * view's earlier picture (its placeholder shows).
 */
public class ImgLoader {

    public static void display(Context context, String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            Glide.with(context).clear(new ImageTarget(imageView));
            return;
        }
        Glide.with(context).load(url).into(new ImageTarget(imageView));
    }

    public static void display(Context context, int res, ImageView imageView) {
        Glide.with(context).load(res).into(new ImageTarget(imageView));
    }

    /**
     * Avatars and room thumbs fill their frame, cropped to it.
     */
    public static void displayAvatar(Context context, String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Glide.with(context).load(url).centerCrop().into(new ImageTarget(imageView));
    }

    /**
     * A blurred cover behind a room that is not playing yet.
     */
    public static void displayBlur(Context context, String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Glide.with(context).load(url).transform(new BlurTransformation()).into(new ImageTarget(imageView));
    }

    /**
     * Loads the picture as a Drawable for the caller to place; an empty url fails at once.
     */
    public static void displayDrawable(Context context, String url, final DrawableCallback callback) {
        if (TextUtils.isEmpty(url)) {
            callback.onLoadFailed();
            return;
        }
        Glide.with(context).load(url).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                callback.onLoadSuccess(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                callback.onLoadFailed();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * Puts the picture into an ImageView as Glide's own view target does, but keeps the request
     * under Glide's tag id: Glide 4.9's view target takes the view's plain tag, which the app's
     * lists use for their own data (setTag on avatars, covers...).
     */
    private static class ImageTarget extends CustomViewTarget<ImageView, Drawable> {

        ImageTarget(ImageView view) {
            super(view);
        }

        @Override
        protected void onResourceLoading(@Nullable Drawable placeholder) {
            view.setImageDrawable(placeholder);
        }

        @Override
        protected void onResourceCleared(@Nullable Drawable placeholder) {
            view.setImageDrawable(placeholder);
        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
            view.setImageDrawable(errorDrawable);
        }

        @Override
        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
            view.setImageDrawable(resource);
            if (resource instanceof Animatable) {
                ((Animatable) resource).start();
            }
        }
    }

    public interface DrawableCallback {
        void onLoadSuccess(Drawable drawable);

        void onLoadFailed();
    }

    /**
     * Blurs by shrinking the picture to a tenth and stretching it back with filtering.
     */
    private static class BlurTransformation extends BitmapTransformation {

        private static final String ID = "com.pelvilor.common.glide.ImgLoader.BlurTransformation";
        private static final int SCALE = 10;

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            int w = Math.max(1, toTransform.getWidth() / SCALE);
            int h = Math.max(1, toTransform.getHeight() / SCALE);
            Bitmap small = Bitmap.createScaledBitmap(toTransform, w, h, true);
            return Bitmap.createScaledBitmap(small, toTransform.getWidth(), toTransform.getHeight(), true);
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof BlurTransformation;
        }

        @Override
        public int hashCode() {
            return ID.hashCode();
        }
    }
}
