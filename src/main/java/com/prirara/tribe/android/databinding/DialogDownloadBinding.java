/*
 * Looks up the download progress bar of dialog_download and exposes it, so other code sets its
 * progress directly. No data is bound, and each rebind pass only clears the dirty flag.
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
import android.widget.ProgressBar;

import com.prirara.tribe.android.R;

/**
 * Holds the horizontal progress bar of dialog_download (0 to 100). It declares no variables.
 */
public class DialogDownloadBinding extends ViewDataBinding {
    /**
     * No included layouts.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The progress bar goes to slot 1; the root stays in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pb_download, 1);
    }

    public final ProgressBar pbDownload;
    private final LinearLayout mboundView0;
    /**
     * All bits set until the constructor's invalidateAll leaves one.
     */
    private long mDirtyFlags = -1;

    public DialogDownloadBinding(DataBindingComponent bindingComponent, View root) {
        // The binding watches no fields.
        super(bindingComponent, root, 0);
        // 2 slots: 0 is the root and 1 the progress bar.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag bind checked, so binding this root again throws.
        mboundView0.setTag(null);
        pbDownload = (ProgressBar) bindings[1];
        // Lets DataBindingUtil find this binding from its root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit marks the whole binding dirty.
            mDirtyFlags = 0x1L;
        }
        // Schedules a later executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only until the next pass clears the flags.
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
     * No fields are observed, so the result is always false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags under the lock; nothing else happens, as no view takes bound
        // data.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static DialogDownloadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogDownloadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates dialog_download and creates the binding; with attachToRoot
        // false, root only lends layout parameters.
        return DataBindingUtil.<DialogDownloadBinding>inflate(inflater, R.layout.dialog_download, root, attachToRoot, bindingComponent);
    }

    public static DialogDownloadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogDownloadBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and leaves the tag check to bind.
        return bind(inflater.inflate(R.layout.dialog_download, null, false), bindingComponent);
    }

    public static DialogDownloadBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogDownloadBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view other than a fresh dialog_download root throws here, including a root that has
        // already been bound.
        if (!"layout/dialog_download_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogDownloadBinding(bindingComponent, view);
    }
}
