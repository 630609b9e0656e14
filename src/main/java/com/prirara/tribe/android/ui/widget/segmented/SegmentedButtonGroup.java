package com.prirara.tribe.android.ui.widget.segmented;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.prirara.tribe.android.R;

/**
 * A row of {@link SegmentedButton}s with a rounded selector drawn behind the selected one. A tap
 * on a button slides the selector there and tells the listener its position. Attribute:
 * selectorColor (default white).
 */
public class SegmentedButtonGroup extends LinearLayout {

    private final Paint mSelectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mSelectorRect = new RectF();
    private OnClickedButtonListener mOnClickedButtonListener;
    private ValueAnimator mAnimator;
    /**
     * Selector position in buttons; a fraction while it slides between two of them.
     */
    private float mSelectorPosition;

    public interface OnClickedButtonListener {
        void onClickedButton(int position);
    }

    public SegmentedButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SegmentedButtonGroup);
        mSelectorPaint.setColor(a.getColor(R.styleable.SegmentedButtonGroup_selectorColor, Color.WHITE));
        a.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            int position = i;
            getChildAt(i).setOnClickListener(v -> {
                setPosition(position, true);
                if (mOnClickedButtonListener != null) {
                    mOnClickedButtonListener.onClickedButton(position);
                }
            });
        }
    }

    public void setOnClickedButtonListener(OnClickedButtonListener onClickedButtonListener) {
        mOnClickedButtonListener = onClickedButtonListener;
    }

    /**
     * Moves the selector to the button at position, sliding from where it is now when animate is
     * true.
     */
    public void setPosition(int position, boolean animate) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (!animate) {
            mSelectorPosition = position;
            invalidate();
            return;
        }
        mAnimator = ValueAnimator.ofFloat(mSelectorPosition, position);
        mAnimator.addUpdateListener(animation -> {
            mSelectorPosition = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int index = (int) mSelectorPosition;
        View button = getChildAt(index);
        // A position with no button draws no selector.
        if (button == null) {
            return;
        }
        float left = button.getLeft();
        float right = button.getRight();
        View next = getChildAt(index + 1);
        if (next != null) {
            float offset = mSelectorPosition - index;
            left += offset * (next.getLeft() - left);
            right += offset * (next.getRight() - right);
        }
        mSelectorRect.set(left, button.getTop(), right, button.getBottom());
        float radius = mSelectorRect.height() / 2;
        canvas.drawRoundRect(mSelectorRect, radius, radius, mSelectorPaint);
    }
}
