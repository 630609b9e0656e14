package com.prirara.tribe.android.util.listener;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Calls onLoadMore once each time the last row scrolls into view. Scrolling away from the end and
 * back calls it again, so onLoadMore must skip loads it doesn't want.
 */
public abstract class OnRecyclerViewLoadMoreListener extends RecyclerView.OnScrollListener {

    public enum LAYOUT_MANAGER_TYPE {
        LINEAR
    }

    private boolean mAtEnd;

    /**
     * LINEAR, the only type, means the list uses a LinearLayoutManager.
     */
    public OnRecyclerViewLoadMoreListener(LAYOUT_MANAGER_TYPE layoutManagerType) {
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        boolean atEnd = layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 1;
        // Only the downward step onto the last row counts; further scroll events while it stays
        // in view don't call again.
        if (atEnd && !mAtEnd && dy > 0) {
            onLoadMore();
        }
        mAtEnd = atEnd;
    }

    public abstract void onLoadMore();
}
