package com.prirara.tribe.android.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves a gap after every item: the width at its right and the height below it. Nothing is drawn,
 * so the gap shows the RecyclerView's background.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int mWidth;
    private final int mHeight;

    private DividerItemDecoration(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, mWidth, mHeight);
    }

    public static class Builder {
        private float mWidth;
        private float mHeight;

        public Builder(Context context) {
        }

        /**
         * Both sizes are in pixels.
         */
        public Builder setSize(float width, float height) {
            mWidth = width;
            mHeight = height;
            return this;
        }

        public DividerItemDecoration build() {
            return new DividerItemDecoration((int) mWidth, (int) mHeight);
        }
    }
}
