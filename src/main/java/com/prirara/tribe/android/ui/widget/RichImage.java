/*
 * Image view that also carries the path of the image it shows. The path is only stored and
 * returned; nothing here loads the image from it.
 */
package com.prirara.tribe.android.ui.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class RichImage extends AppCompatImageView {

    /**
     * Null until setImagePath is called.
     */
    private String mImagePath;

    public RichImage(Context context) {
        super(context);
    }

    public RichImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RichImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setImagePath(String imagePath) {
        mImagePath = imagePath;
    }

    public String getImagePath() {
        return mImagePath;
    }
}
