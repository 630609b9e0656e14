// Stand-in for com.bilibili.boxing.Boxing (the Boxing media picker library), which no registry serves.
package com.bilibili.boxing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;

import java.util.ArrayList;

/**
 * Starts a picker activity for a result, which hands back the chosen media under EXTRA_RESULT.
 */
public class Boxing {

    public static final String EXTRA_RESULT = "com.bilibili.boxing.Boxing.result";

    private Intent mIntent;

    private Boxing() {
    }

    /**
     * The system picker used by BoxingActivity offers one image at a time, so the config changes
     * nothing.
     */
    public static Boxing of(BoxingConfig config) {
        return new Boxing();
    }

    public Boxing withIntent(Context context, Class<?> cls) {
        mIntent = new Intent(context, cls);
        return this;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(mIntent, requestCode);
    }

    /**
     * The media chosen, or null when the intent is null or holds no picker result.
     */
    public static ArrayList<BaseMedia> getResult(Intent data) {
        return data == null ? null : data.<BaseMedia>getParcelableArrayListExtra(EXTRA_RESULT);
    }
}
