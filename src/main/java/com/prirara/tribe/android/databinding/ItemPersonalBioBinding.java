/*
 * Wraps an inflated item_personal_bio view and exposes two TextViews, content and hint, under a
 * private LinearLayout root. mapBindings uses the static id map to put each child into a known
 * slot, and the constructor casts the slots and clears the root's layout tag. bind refuses views
 * whose tag does not name this layout, and the inflate overloads reach the constructor through
 * bind or DataBindingUtil. A lock-guarded dirty flag tracks pending rebinds, which write nothing
 * because no variables exist.
 */
package com.prirara.tribe.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirara.tribe.android.R;

/**
 * Holds the views of item_personal_bio, the bio row of the personal page. It has no
 * variables; PersonalBioViewBinder shows the bio or the hint.
 */
public class ItemPersonalBioBinding extends ViewDataBinding {

    /**
     * Null because item_personal_bio includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Pairs each child view id with its slot in the bindings array.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The view with id content goes to slot 1.
        sViewsWithIds.put(R.id.content, 1);
        // The view with id hint goes to slot 2.
        sViewsWithIds.put(R.id.hint, 2);
    }

    public final TextView content;
    public final TextView hint;
    private final LinearLayout mboundView0;
    /**
     * All bits set at first, so hasPendingBindings stays true until executeBindings resets the
     * flags.
     */
    private long mDirtyFlags = -1L;

    public ItemPersonalBioBinding(DataBindingComponent bindingComponent, View root) {
        // Zero local observable fields, matching onFieldChange that always returns false.
        super(bindingComponent, root, 0);
        // Three slots hold the root and two children; the count must match the ids in the map plus
        // one.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.content = (TextView) bindings[1];
        this.hint = (TextView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping, as the other item bindings do.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can be retrieved from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only bit 0x1 is used, and the lock orders this write with executeBindings.
        synchronized (this) {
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
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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

    public static ItemPersonalBioBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component for callers who pass none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPersonalBioBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemPersonalBioBinding)DataBindingUtil.inflate(inflater, R.layout.item_personal_bio, root, attachToRoot, bindingComponent);
    }
    public static ItemPersonalBioBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPersonalBioBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, leaving bind to validate the root's tag.
        return bind(inflater.inflate(R.layout.item_personal_bio, null, false), bindingComponent);
    }
    public static ItemPersonalBioBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPersonalBioBinding bind(View view, DataBindingComponent bindingComponent) {
        // Putting the literal first turns a missing tag into a failed match and the
        // RuntimeException below, instead of a NullPointerException.
        if (!"layout/item_personal_bio_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPersonalBioBinding(bindingComponent, view);
    }
}
