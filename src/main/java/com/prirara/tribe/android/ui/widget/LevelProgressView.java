/*
 * Draws a level bar whose fill shows how far a reputation value has come within its current level
 * band. setReputation turns the value into a fraction between the two thresholds around it and
 * asks for a redraw. onDraw then builds a bitmap at the size in the layout params. It stretches
 * the progress drawable across that fraction of the width and clips it to the shape of the mask
 * drawable.
 */
package com.prirara.tribe.android.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.prirara.tribe.android.R;
import com.prirara.tribe.android.util.ViewUtil;

public class LevelProgressView extends View {

    private Context mContext;
    double ratio = 0.0;
    // Reputation thresholds of the levels, in ascending order
    int[] reputationArray = {0, 5, 10, 25, 50,100,200,500,1000,2000,3000,5000,7000,10000,20000,40000,60000,100000,250000,500000};

    public LevelProgressView(Context context) {
        this(context, null);
    }

    public LevelProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LevelProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    private void init(Context context) {
        mContext = context;
    }

    public void setReputation(int reputation) {
        // At or above the top threshold (500000) the bar is full. A negative value matches no
        // band, so ratio keeps its previous value.
        if (reputation < reputationArray[reputationArray.length-1]) {
            for (int j = 0; j < reputationArray.length-1; j++) {
                if (reputation >= reputationArray[j] && reputation < reputationArray[j + 1]) {
                    // For example, reputation 30 falls in [25, 50), so ratio = (30 - 25) / (50 -
                    // 25) = 0.2.
                    ratio = (double) (reputation - reputationArray[j]) / (reputationArray[j + 1] - reputationArray[j]);
                    break;
                }
            }
        } else ratio = 1.0;

        invalidate();
    }

    private Bitmap getMask(int width, int height) {
        // The fraction is cut down to whole pixels, so a width of 200 at ratio 0.2 gives 40.
        int progress = (int) (width * ratio);
        Bitmap originBitmap = ViewUtil.drawableToBitmap(ContextCompat.getDrawable(mContext, R.drawable.level_progress), progress, height);
        Bitmap maskBitmap = ViewUtil.drawableToBitmap(ContextCompat.getDrawable(mContext, R.drawable.bg_level_mask), width, height);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // DST_IN keeps the progress pixels already drawn only where the mask is opaque, scaled by
        // the mask's alpha.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        Bitmap resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas tempCanvas = new Canvas(resultBitmap);
        tempCanvas.drawBitmap(originBitmap, 0, 0, null);
        tempCanvas.drawBitmap(maskBitmap, 0, 0, paint);
        paint.setXfermode(null);
        return resultBitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The layout params must hold real pixel sizes. The match_parent and wrap_content
        // constants are negative, and createBitmap rejects sizes that are not positive. A new
        // bitmap is built on every draw.
        int height = getLayoutParams().height;
        int width = getLayoutParams().width;
        canvas.drawBitmap(getMask(width, height), 0, 0, null);
    }
}
