package com.prirara.tribe.android.util;

import com.prirara.tribe.android.MagicTribeApplication;

public class DisplayUtil {

    /**
     * Rounds to whole pixels: on a display with density 2.0, 10 dp gives 20 px and -20 dp gives
     * -39 px.
     */
    public static int dp2Px(float dp) {
        float density = MagicTribeApplication.getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public static int getScreenWidthPixel() {
        return MagicTribeApplication.getContext().getResources().getDisplayMetrics().widthPixels;
    }
}
