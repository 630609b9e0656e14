/*
 * Looks up the row container and the cancel button of dialog_bottom so other code can fill the
 * container and react to the button. Nothing here binds data or sets listeners; the rebind cycle
 * only raises and clears a dirty flag.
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
 * Holds dialog_bottom: the container that receives one row per item, and the cancel button. It
 * declares no variables.
 */
public class DialogBottomBinding extends ViewDataBinding {
    /**
     * No layouts are included.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The container takes slot 1 and the cancel button slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_container, 1);
        sViewsWithIds.put(R.id.tv_cancel, 2);
    }

    public final LinearLayout llContainer;
    public final TextView tvCancel;
    private final LinearLayout mboundView0;
    /**
     * Every bit set, so pending is reported before the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;

    public DialogBottomBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, matching the onFieldChange below.
        super(bindingComponent, root, 0);
        // 3 slots: 0 is the root and 1 to 2 are the views with ids.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        llContainer = (LinearLayout) bindings[1];
        mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is cleared once mapped, so bind refuses this root afterwards.
        mboundView0.setTag(null);
        tvCancel = (TextView) bindings[2];
        // Records this binding on the root for DataBindingUtil lookups.
        setRootTag(root);
        // Requests the first pass so the pending state is cleared without caller action.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit stands for the whole binding.
            mDirtyFlags = 0x1L;
        }
        // Asks for executeBindings to run later.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll until the next pass zeroes the flags.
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

    /**
     * No fields are observed, so no change is ever reported.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taken and zeroed under the lock shared with invalidateAll; no view is set afterwards.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static DialogBottomBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogBottomBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates dialog_bottom and returns this binding.
        return DataBindingUtil.<DialogBottomBinding>inflate(inflater, R.layout.dialog_bottom, root, attachToRoot, bindingComponent);
    }

    public static DialogBottomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogBottomBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent is passed, so the root is unattached when bind checks it.
        return bind(inflater.inflate(R.layout.dialog_bottom, null, false), bindingComponent);
    }

    public static DialogBottomBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogBottomBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a fresh dialog_bottom root still carries this tag; any other view throws.
        if (!"layout/dialog_bottom_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogBottomBinding(bindingComponent, view);
    }
}
