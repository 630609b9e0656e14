/*
 * Holds the tab views as children and draws over them from state that SlidingTabLayout pushes in.
 * onViewPagerPageChanged stores the pager's page and scroll fraction and redraws; onDraw reads
 * them, with the style setters' values, to place the indicator, and then draws the dividers. In
 * title mode the indicator ends come from the view found by the id given to setTitleViewId, so
 * that id must be set before tabs are drawn in that mode.
 */
package com.prirara.tribe.android.ui.widget.slidingtab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The row of tabs inside SlidingTabLayout. It draws the selected-tab indicator, moved between two
 * tabs by the pager's scroll offset, and a divider between neighbouring tabs.
 */
class SlidingTabStrip extends LinearLayout {

    /**
     * Converted to pixels in the constructor; at density 2 dividers are 2px thick.
     */
    private static final int DIVIDER_THICKNESS_DIPS = 1;
    /**
     * Divider height as a share of the strip's height.
     */
    private static final float DIVIDER_HEIGHT = 0.5f;

    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDividerPaint = new Paint();
    private final RectF mIndicatorRect = new RectF();
    private int mTitleViewId;
    /**
     * A single 0 is a transparent color, so nothing shows until colors are set; the modulo lookups
     * in onDraw need at least one entry.
     */
    private int[] mIndicatorColors = {0};
    private int[] mDividerColors = {0};
    private int mIndicatorThickness;
    private int mIndicatorVerticalOffset;
    private boolean mIndicatorRoundEdge;
    private int mIndicatorReductionLeft;
    private int mIndicatorDrawMode;
    private int mSelectedPosition;
    private float mSelectionOffset;

    SlidingTabStrip(Context context) {
        super(context);
        // A LinearLayout skips onDraw by default, which would hide the indicator and dividers.
        setWillNotDraw(false);
        mDividerPaint.setStrokeWidth(DIVIDER_THICKNESS_DIPS * getResources().getDisplayMetrics().density);
    }

    void setTitleViewId(int titleViewId) {
        mTitleViewId = titleViewId;
    }

    TextView getTitleView(int position) {
        return getChildAt(position).findViewById(mTitleViewId);
    }

    void setSelectedIndicatorColors(int... colors) {
        mIndicatorColors = colors;
        invalidate();
    }

    void setSelectedIndicatorThickness(int thickness) {
        mIndicatorThickness = thickness;
        invalidate();
    }

    void setSelectedIndicatorVerticalOffset(int offset) {
        mIndicatorVerticalOffset = offset;
        invalidate();
    }

    void setSelectedIndicatorRoundEdge(boolean roundEdge) {
        mIndicatorRoundEdge = roundEdge;
        invalidate();
    }

    void setSelectionIndicatorReductionLeft(int reductionLeft) {
        mIndicatorReductionLeft = reductionLeft;
        invalidate();
    }

    void setDividerColors(int... colors) {
        mDividerColors = colors;
        invalidate();
    }

    void setIndicatorDrawMode(int drawMode) {
        mIndicatorDrawMode = drawMode;
        invalidate();
    }

    /**
     * position is the page at the left edge of the scroll and positionOffset the fraction, 0 to 1,
     * moved towards the next page.
     */
    void onViewPagerPageChanged(int position, float positionOffset) {
        mSelectedPosition = position;
        mSelectionOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int height = getHeight();
        int childCount = getChildCount();
        if (childCount > 0) {
            float left = indicatorLeft(mSelectedPosition);
            float right = indicatorRight(mSelectedPosition);
            // Between two pages the ends move towards the next tab in proportion to the scroll.
            if (mSelectionOffset > 0f && mSelectedPosition < childCount - 1) {
                // For example, left 0, next tab's left 100 and offset 0.25 give left 25.
                left += mSelectionOffset * (indicatorLeft(mSelectedPosition + 1) - left);
                right += mSelectionOffset * (indicatorRight(mSelectedPosition + 1) - right);
            }
            // With two colors, tab 3 takes the second, since 3 % 2 is 1.
            mIndicatorPaint.setColor(mIndicatorColors[mSelectedPosition % mIndicatorColors.length]);
            // With height 48, vertical offset 4 and thickness 6, the indicator spans y 38 to 44.
            mIndicatorRect.set(left + mIndicatorReductionLeft, height - mIndicatorVerticalOffset - mIndicatorThickness,
                    right, height - mIndicatorVerticalOffset);
            float radius = mIndicatorRoundEdge ? mIndicatorThickness / 2f : 0f;
            canvas.drawRoundRect(mIndicatorRect, radius, radius, mIndicatorPaint);
        }

        // With height 48 the divider is 24 tall and runs from y 12 to 36, centred.
        int dividerHeight = (int) (DIVIDER_HEIGHT * height);
        int top = (height - dividerHeight) / 2;
        // Dividers sit at each tab's right edge, so the last tab gets none.
        for (int i = 0; i < childCount - 1; i++) {
            View child = getChildAt(i);
            mDividerPaint.setColor(mDividerColors[i % mDividerColors.length]);
            canvas.drawLine(child.getRight(), top, child.getRight(), top + dividerHeight, mDividerPaint);
        }
    }

    private float indicatorLeft(int position) {
        View tab = getChildAt(position);
        if (mIndicatorDrawMode != SlidingTabLayout.INDICATOR_DRAW_MODE_TITLE) {
            return tab.getLeft();
        }
        // The title view may sit deeper in the tab, so its offsets are added up to the tab.
        int left = tab.getLeft();
        // Sums each view's left within its parent, stopping at the tab, to express the title's
        // left in strip coordinates.
        for (View view = getTitleView(position); view != tab; view = (View) view.getParent()) {
            left += view.getLeft();
        }
        return left;
    }

    private float indicatorRight(int position) {
        if (mIndicatorDrawMode != SlidingTabLayout.INDICATOR_DRAW_MODE_TITLE) {
            return getChildAt(position).getRight();
        }
        return indicatorLeft(position) + getTitleView(position).getWidth();
    }
}
