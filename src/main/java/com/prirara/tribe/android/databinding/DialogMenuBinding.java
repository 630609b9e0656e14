/*
 * Gives callers the root LinearLayout of dialog_menu, which they fill with rows themselves.
 * Because nothing is bound, each pass only clears the single dirty bit and leaves the container
 * and any rows added to it untouched.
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

import com.prirara.tribe.android.R;

/**
 * Holds the root of dialog_menu, the container that receives one item_menu row per menu item. It
 * declares no variables.
 */
public class DialogMenuBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Null because no view besides the root is mapped.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public final LinearLayout llMenuContainer;
    private long mDirtyFlags = -1;

    public DialogMenuBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 1 slot: the root, which is the container.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        // The root is itself the container, so slot 0 holds both, and the cast fails if the
        // layout's root is not a LinearLayout.
        llMenuContainer = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root.
        llMenuContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit, and it marks a full pass that has nothing to write.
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
        // No variables are declared, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so this has nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the bit; rows a caller adds to the container are never removed or rewritten
        // here.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static DialogMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogMenuBinding>inflate(inflater, R.layout.dialog_menu, root, attachToRoot, bindingComponent);
    }

    public static DialogMenuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogMenuBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the layout params on the XML root are dropped.
        return bind(inflater.inflate(R.layout.dialog_menu, null, false), bindingComponent);
    }

    public static DialogMenuBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogMenuBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, including null, makes this throw a RuntimeException naming the tag found.
        if (!"layout/dialog_menu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogMenuBinding(bindingComponent, view);
    }
}
