package com.prirara.tribe.android.util;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * Glide loads bound to the image view's context. A null url clears the view (or shows the error
 * drawable) instead of failing.
 */
public class GlideUtil {

    /**
     * Shows the avatar cropped to a circle.
     */
    public static void displayAvatarImage(ImageView imageView, String url) {
        Glide.with(imageView.getContext())
                .load(url)
                .asBitmap()
                .centerCrop()
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(view.getResources(), resource);
                        drawable.setCircular(true);
                        view.setImageDrawable(drawable);
                    }
                });
    }

    public static void displayImage(ImageView imageView, String url) {
        // Glide ignores a resource id of 0, so this shows no placeholder.
        displayImage(imageView, url, 0);
    }

    /**
     * placeholderResId is shown while loading and also when the load fails.
     */
    public static void displayImage(ImageView imageView, String url, int placeholderResId) {
        Glide.with(imageView.getContext())
                .load(url)
                .placeholder(placeholderResId)
                .error(placeholderResId)
                .into(imageView);
    }
}
