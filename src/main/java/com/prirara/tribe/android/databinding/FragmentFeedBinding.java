/*
 * Gives typed access to the views of an inflated fragment_feed layout. Every inflate overload ends
 * either in DataBindingUtil.inflate or in bind, which checks the root's layout tag before running
 * the constructor. The constructor resolves the views once through mapBindings and marks the
 * binding dirty. With no variables, a binding pass only resets mDirtyFlags, so hasPendingBindings
 * turns false after it.
 */
package com.prirara.tribe.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prirara.tribe.android.R;

/**
 * Holds fragment_feed: the list of posts inside its pull-to-refresh layout, and the tip shown
 * when the list is empty. It declares no variables.
 */
public class FragmentFeedBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns; the constructor's casts read
     * the same slot numbers, so changing one here means changing the matching cast.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.empty_tip, 3);
    }

    public final TextView emptyTip;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    private final FrameLayout mboundView0;
    /**
     * Pending-rebind bits, where nonzero makes hasPendingBindings report true; the -1 start (all
     * bits set) is overwritten with 0x1 by the constructor's invalidateAll call.
     */
    private long mDirtyFlags = -1;

    public FragmentFeedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 4 slots: 0 is the root and 1 to 3 are the views with ids.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        emptyTip = (TextView) bindings[3];
        mboundView0 = (FrameLayout) bindings[0];
        // Clears the layout's string tag from the root after mapping, so the tag check in bind no
        // longer matches this view and binding it a second time throws.
        mboundView0.setTag(null);
        recyclerView = (RecyclerView) bindings[2];
        refreshLayout = (SwipeRefreshLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called outside the lock; the base class schedules the pass that calls executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flags to zero under the same lock as invalidateAll, so an invalidate racing
        // with this pass is either cleared here or survives to the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentFeedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentFeedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentFeedBinding>inflate(inflater, R.layout.fragment_feed, root, attachToRoot, bindingComponent);
    }

    public static FragmentFeedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentFeedBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no parent layout params, then goes through
        // bind and its tag check.
        return bind(inflater.inflate(R.layout.fragment_feed, null, false), bindingComponent);
    }

    public static FragmentFeedBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentFeedBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view still carrying the root tag of fragment_feed passes; a view from another
        // layout, or one already bound, fails here.
        if (!"layout/fragment_feed_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFeedBinding(bindingComponent, view);
    }
}
