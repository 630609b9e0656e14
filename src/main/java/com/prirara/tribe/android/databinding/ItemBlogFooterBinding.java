/*
 * Gives callers a typed handle on the footer row's view tree. The static inflate and bind methods
 * build or check that tree, and the constructor maps it and marks the binding dirty. The next
 * rebind clears that mark. One long of dirty flags, guarded by this object's lock, is shared by
 * invalidateAll, hasPendingBindings and executeBindings.
 */
package com.prirara.tribe.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prirara.tribe.android.R;

/**
 * Holds the root of item_blog_footer, the empty space at the end of a blog. It has no variables
 * and no other views.
 */
public class ItemBlogFooterBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * With no id table, mapBindings captures only the tagged root, at index 0.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final View mboundView0;
    /**
     * Starts with every bit set (-1), so a fresh binding counts as pending before invalidateAll
     * narrows it to bit 0.
     */
    private long mDirtyFlags = -1L;

    public ItemBlogFooterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Array size 1, since the root in slot 0 is the only view kept.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (View) bindings[0];
        // The layout tag checked by bind has done its job, so it is cleared and the view's tag is
        // left free.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so DataBindingUtil can find it from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag this layout uses, and the lock publishes the write to the
            // thread that runs executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        // The layout declares no variables, so every id is refused with false.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and zeroes the flags in one locked step, so hasPendingBindings reports false
            // afterwards; no view is written because the layout has no expressions.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemBlogFooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemBlogFooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemBlogFooterBinding)DataBindingUtil.inflate(inflater, R.layout.item_blog_footer, root, attachToRoot, bindingComponent);
    }
    public static ItemBlogFooterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemBlogFooterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent, so the root's layout_ attributes are not applied until the
        // view is added somewhere.
        return bind(inflater.inflate(R.layout.item_blog_footer, null, false), bindingComponent);
    }
    public static ItemBlogFooterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemBlogFooterBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or foreign tag fails this check too: for a null tag the message ends in "null".
        if (!"layout/item_blog_footer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBlogFooterBinding(bindingComponent, view);
    }
}
