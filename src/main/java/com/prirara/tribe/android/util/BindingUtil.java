package com.prirara.tribe.android.util;

import android.widget.ImageView;

import java.io.File;

/**
 * Static adapters called by the binding classes. Both accept null, which the bindings pass while
 * their variables are unset.
 */
public class BindingUtil {

    public static void imageLoader(ImageView imageView, File file) {
        // Glide reads an absolute path as a local file.
        GlideUtil.displayAvatarImage(imageView, file == null ? null : file.getAbsolutePath());
    }

    public static void displayAvatar(ImageView imageView, String url) {
        GlideUtil.displayAvatarImage(imageView, url);
    }
}
