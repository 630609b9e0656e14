/*
 * Lets an image model supply a URL sized to a requested width and height.
 */
package com.prirara.tribe.android.util.glide;

/**
 * 自定义尺寸的图片url请求接口
 */

public interface CustomImageSizeModel {

    String requestCustomSizeUrl(int width, int height);
}
