package com.prirara.tribe.android.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.prirara.tribe.android.R;
import com.prirara.tribe.android.model.entity.Blog;
import com.prirara.tribe.android.model.entity.BlogData;
import com.prirara.tribe.android.model.entity.BlogType;

public class BlogUtil {

    /**
     * The most images shown in a blog row.
     */
    private static final int MAX_IMAGE_COUNT = 3;

    /**
     * A GIF is recognised by its url ending in "gif", as for picked files.
     */
    public static boolean isGifImage(BlogData data) {
        return BlogType.IMAGE.toString().equals(data.type) && data.data.endsWith("gif");
    }

    public static boolean isStaticImage(BlogData data) {
        return BlogType.IMAGE.toString().equals(data.type) && !isGifImage(data);
    }

    /**
     * Fills imageLayout with the blog's first images, side by side in equal slots, and hides it
     * when the blog has none. The layout is rebuilt on every call, so a recycled row shows only
     * the current blog.
     */
    public static void layoutImages(Blog blog, RelativeLayout imageLayout) {
        imageLayout.removeAllViews();

        int spacing = DisplayUtil.dp2Px(4);
        // Each slot is about a third of the screen wide, so the images come out roughly square.
        int size = (DisplayUtil.getScreenWidthPixel() - spacing * (MAX_IMAGE_COUNT - 1)) / MAX_IMAGE_COUNT;
        LinearLayout row = new LinearLayout(imageLayout.getContext());
        row.setWeightSum(MAX_IMAGE_COUNT);

        for (BlogData data : blog.content) {
            if (row.getChildCount() == MAX_IMAGE_COUNT) {
                break;
            }
            if (BlogType.IMAGE.toString().equals(data.type)) {
                ImageView imageView = new ImageView(imageLayout.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, size, 1);
                if (row.getChildCount() > 0) {
                    params.leftMargin = spacing;
                }
                row.addView(imageView, params);
                GlideUtil.displayImage(imageView, data.data, R.drawable.default_background);
            }
        }

        if (row.getChildCount() == 0) {
            imageLayout.setVisibility(View.GONE);
        } else {
            imageLayout.setVisibility(View.VISIBLE);
            imageLayout.addView(row, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        }
    }
}
