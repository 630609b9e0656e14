package com.prirara.tribe.android.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.prirara.tribe.android.R;
import com.prirara.tribe.android.util.DisplayUtil;

/**
 * Ring that fills clockwise from the top. setTargetPercent animates it to a percentage and revert
 * animates it back to empty; when either animation ends, the finish listener is told which one it
 * was. Attributes: ringColor (default white) and ringWidth (default 3dp).
 */
public class PercentageRing extends View {

    /**
     * Duration of a whole turn in ms. A shorter distance takes its share of it.
     */
    private static final long FULL_RING_DURATION = 1500;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private ValueAnimator mAnimator;
    private OnFinishListener mOnFinishListener;
    private float mPercent;
    private boolean mFinish;

    public interface OnFinishListener {
        /**
         * @param revert true when the ring ended empty after revert, false when it reached its target
         */
        void onFinish(boolean revert);
    }

    public PercentageRing(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PercentageRing);
        mPaint.setColor(a.getColor(R.styleable.PercentageRing_ringColor, Color.WHITE));
        mPaint.setStrokeWidth(a.getDimension(R.styleable.PercentageRing_ringWidth, DisplayUtil.dp2Px(3)));
        a.recycle();
        mPaint.setStyle(Paint.Style.STROKE);
    }

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        mOnFinishListener = onFinishListener;
    }

    /**
     * Animates from the current fill to percent. A ring that has already reached its target starts
     * again from empty.
     */
    public void setTargetPercent(int percent) {
        animateTo(mFinish ? 0 : mPercent, percent, false);
    }

    /**
     * Animates from the current fill back to empty, cancelling a fill in progress.
     */
    public void revert() {
        animateTo(mPercent, 0, true);
    }

    /**
     * True once the ring has reached the target of setTargetPercent, until the next animation
     * starts.
     */
    public boolean isFinish() {
        return mFinish;
    }

    private void animateTo(float from, float to, boolean revert) {
        if (mAnimator != null) {
            // The listeners go first, so the cancelled animation reports no finish.
            mAnimator.removeAllListeners();
            mAnimator.cancel();
        }
        mFinish = false;
        mAnimator = ValueAnimator.ofFloat(from, to);
        mAnimator.setDuration((long) (Math.abs(to - from) * FULL_RING_DURATION / 100));
        mAnimator.addUpdateListener(animation -> {
            mPercent = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mFinish = !revert;
                if (mOnFinishListener != null) {
                    mOnFinishListener.onFinish(revert);
                }
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Inset by half the stroke so the ring stays inside the view.
        float inset = mPaint.getStrokeWidth() / 2;
        mOval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(mOval, -90, mPercent * 360 / 100, false, mPaint);
    }
}
