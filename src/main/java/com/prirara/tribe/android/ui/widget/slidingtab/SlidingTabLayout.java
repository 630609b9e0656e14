package com.prirara.tribe.android.ui.widget.slidingtab;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

/**
 * Tab strip over a ViewPager: one tab per page, made from the custom tab layout with the page title
 * in its title TextView, and an indicator that follows the pager as it scrolls. setCustomTabView
 * and setInitView must be called before setViewPager.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * Draws the indicator under the tab's title view instead of under the whole tab.
     */
    public static final int INDICATOR_DRAW_MODE_TITLE = 4;

    /**
     * Left margin, in dp, kept before the selected tab when the strip scrolls to it.
     */
    private static final int TITLE_OFFSET_DIPS = 24;

    private final SlidingTabStrip mTabStrip;
    private final int mTitleOffset;
    private int mTabViewLayoutId;
    private InitView mInitView;
    private ViewPager mViewPager;

    /**
     * Styles a tab's views: initView once when the tab is made, then initSelectedView on the
     * selected tab and initDefView on the others whenever the selection changes.
     */
    public interface InitView {
        void initView(View rootView, TextView tabTitleView, int position);

        void initSelectedView(View rootView, TextView tabTitleView, int position);

        void initDefView(View rootView, TextView tabTitleView, int position);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        mTitleOffset = (int) (TITLE_OFFSET_DIPS * getResources().getDisplayMetrics().density);
        mTabStrip = new SlidingTabStrip(context);
        addView(mTabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setCustomTabView(@LayoutRes int layoutResId, @IdRes int textViewId) {
        mTabViewLayoutId = layoutResId;
        mTabStrip.setTitleViewId(textViewId);
    }

    public void setInitView(InitView initView) {
        mInitView = initView;
    }

    /**
     * The indicator takes the colors in turn, one per tab.
     */
    public void setSelectedIndicatorColors(int... colors) {
        mTabStrip.setSelectedIndicatorColors(colors);
    }

    public void setSelectedIndicatorThickness(int thickness) {
        mTabStrip.setSelectedIndicatorThickness(thickness);
    }

    /**
     * Distance in pixels between the indicator and the bottom of the strip.
     */
    public void setSelectedIndicatorVerticalOffset(int offset) {
        mTabStrip.setSelectedIndicatorVerticalOffset(offset);
    }

    public void setSelectedIndicatorRoundEdge(boolean roundEdge) {
        mTabStrip.setSelectedIndicatorRoundEdge(roundEdge);
    }

    /**
     * Moves the indicator's left end this many pixels to the right.
     */
    public void setSelectionIndicatorReductionLeft(int reductionLeft) {
        mTabStrip.setSelectionIndicatorReductionLeft(reductionLeft);
    }

    /**
     * Sets the background of the whole strip from a drawable resource; 0 removes it.
     */
    public void setBackground(int resId) {
        setBackgroundResource(resId);
    }

    /**
     * The dividers between tabs take the colors in turn.
     */
    public void setDividerColors(int... colors) {
        mTabStrip.setDividerColors(colors);
    }

    /**
     * 0 draws the indicator under the whole tab, {@link #INDICATOR_DRAW_MODE_TITLE} under its title
     * view.
     */
    public void setIndicatorDrawMode(int drawMode) {
        mTabStrip.setIndicatorDrawMode(drawMode);
    }

    /**
     * Makes the tabs from the pager's adapter, which must already be set, and follows the pager
     * from now on.
     */
    public void setViewPager(ViewPager viewPager) {
        mTabStrip.removeAllViews();
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(new InternalViewPagerListener());
        populateTabStrip();
    }

    private void populateTabStrip() {
        PagerAdapter adapter = mViewPager.getAdapter();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < adapter.getCount(); i++) {
            View tabView = inflater.inflate(mTabViewLayoutId, mTabStrip, false);
            mTabStrip.addView(tabView);
            tabView.setOnClickListener(v -> mViewPager.setCurrentItem(mTabStrip.indexOfChild(v)));
            TextView tabTitleView = mTabStrip.getTitleView(i);
            tabTitleView.setText(adapter.getPageTitle(i));
            mInitView.initView(tabView, tabTitleView, i);
        }
        updateSelectedTab(mViewPager.getCurrentItem());
    }

    private void updateSelectedTab(int position) {
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            if (i == position) {
                mInitView.initSelectedView(mTabStrip.getChildAt(i), mTabStrip.getTitleView(i), i);
            } else {
                mInitView.initDefView(mTabStrip.getChildAt(i), mTabStrip.getTitleView(i), i);
            }
        }
    }

    /**
     * Scrolls so the tab, moved on by positionOffset pixels, sits mTitleOffset from the left edge.
     */
    private void scrollToTab(int tabIndex, int positionOffset) {
        View selectedChild = mTabStrip.getChildAt(tabIndex);
        if (selectedChild != null) {
            int targetScrollX = selectedChild.getLeft() + positionOffset;
            if (tabIndex > 0 || positionOffset > 0) {
                targetScrollX -= mTitleOffset;
            }
            scrollTo(targetScrollX, 0);
        }
    }

    private class InternalViewPagerListener implements ViewPager.OnPageChangeListener {
        private int mScrollState;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            mTabStrip.onViewPagerPageChanged(position, positionOffset);
            View selectedTab = mTabStrip.getChildAt(position);
            int extraOffset = selectedTab != null ? (int) (positionOffset * selectedTab.getWidth()) : 0;
            scrollToTab(position, extraOffset);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            mScrollState = state;
        }

        @Override
        public void onPageSelected(int position) {
            // A page set without a drag scrolls nothing, so the indicator is moved here.
            if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
                mTabStrip.onViewPagerPageChanged(position, 0f);
                scrollToTab(position, 0);
            }
            updateSelectedTab(position);
        }
    }
}
