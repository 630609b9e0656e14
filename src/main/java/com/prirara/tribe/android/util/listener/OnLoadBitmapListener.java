/*
 * Callback that receives the file of an image once its loading finishes.
 */
package com.prirara.tribe.android.util.listener;

import java.io.File;

public interface OnLoadBitmapListener {
    /**
     * 图片加载完成
     */
    void onLoadBitmap(File file);
}
