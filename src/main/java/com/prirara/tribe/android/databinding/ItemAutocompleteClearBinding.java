/*
 * Wraps an inflated item_autocomplete_clear row whose root is a single TextView, kept private,
 * with no public view fields. Inflation ends in DataBindingUtil.inflate or in bind's tag check and
 * the constructor. The constructor maps just the root and requests a pass, which only resets
 * mDirtyFlags.
 */
package com.prirara.tribe.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prirara.tribe.android.R;

/**
 * Holds the root of the item_autocomplete_clear row, which clears the saved keywords when
 * tapped. It has no variables and no other views.
 */
public class ItemAutocompleteClearBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null since only the root is mapped, and mapBindings places it in slot 0 without an id table.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final TextView mboundView0;
    private long mDirtyFlags = -1L;

    public ItemAutocompleteClearBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot suffices, the root TextView at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (TextView) bindings[0];
        // Clears the root's layout tag, so passing this view to bind again throws.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites all bits with 0x1; no pass reads individual bits, so one flag marks
            // everything dirty.
            mDirtyFlags = 0x1L;
        }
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
        // Returns false for any id because the layout declares no variables.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are swapped to zero under the lock shared with invalidateAll and
        // hasPendingBindings.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemAutocompleteClearBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemAutocompleteClearBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemAutocompleteClearBinding)DataBindingUtil.inflate(inflater, R.layout.item_autocomplete_clear, root, attachToRoot, bindingComponent);
    }
    public static ItemAutocompleteClearBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemAutocompleteClearBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the view comes back unattached
        // and is then checked by bind.
        return bind(inflater.inflate(R.layout.item_autocomplete_clear, null, false), bindingComponent);
    }
    public static ItemAutocompleteClearBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemAutocompleteClearBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout fails the string comparison and throws before any constructor
        // runs.
        if (!"layout/item_autocomplete_clear_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAutocompleteClearBinding(bindingComponent, view);
    }
}
