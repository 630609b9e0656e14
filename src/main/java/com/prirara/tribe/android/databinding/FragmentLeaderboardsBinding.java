/*
 * Gives typed access to fragment_leaderboards, whose root view is itself the list. Inflation paths
 * funnel into DataBindingUtil.inflate or into bind's tag check and then the constructor, which
 * takes the list from slot 0 of mapBindings. With no variables, a binding pass only clears
 * mDirtyFlags.
 */
package com.prirara.tribe.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prirara.tribe.android.R;

/**
 * Holds the root of fragment_leaderboards, the list of ranked members. It declares no variables.
 */
public class FragmentLeaderboardsBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Null because no child view with an id needs a field; the only mapped view is the root.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public final RecyclerView leaderboardsRecyclerView;
    /**
     * Nonzero while a rebind is pending; the -1 start is replaced by 0x1 when the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    public FragmentLeaderboardsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 1 slot: the root, which is the list.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        leaderboardsRecyclerView = (RecyclerView) bindings[0];
        // Removes the root's layout tag once mapped, so this class's bind rejects the same view
        // afterwards.
        leaderboardsRecyclerView.setTag(null);
        setRootTag(root);
        // Runs last so the first binding pass is requested only after the fields are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locks on this like invalidateAll and executeBindings, so this read of the 64-bit flag
        // cannot see a half-written value.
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
        // There are no observable fields, so a change report never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentLeaderboardsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLeaderboardsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentLeaderboardsBinding>inflate(inflater, R.layout.fragment_leaderboards, root, attachToRoot, bindingComponent);
    }

    public static FragmentLeaderboardsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLeaderboardsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then validates and wraps the result via bind.
        return bind(inflater.inflate(R.layout.fragment_leaderboards, null, false), bindingComponent);
    }

    public static FragmentLeaderboardsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLeaderboardsBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched tag throws a RuntimeException naming the tag found, for example null once
        // this class has already bound the view.
        if (!"layout/fragment_leaderboards_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLeaderboardsBinding(bindingComponent, view);
    }
}
