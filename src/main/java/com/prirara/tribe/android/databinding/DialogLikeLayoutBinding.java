/*
 * Exposes the three views of dialog_like_layout that have ids as public final fields, which
 * callers fill and wire up themselves. A static table maps each id to a binding slot, and the
 * constructor reads those same slots. The dirty-flag cycle still runs, but a pass writes nothing
 * to any view.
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
import android.widget.Spinner;
import android.widget.TextView;

import com.prirara.tribe.android.R;

/**
 * Holds dialog_like_layout: the spinner for the number of likes, and the cancel and ok buttons.
 * It declares no variables.
 */
public class DialogLikeLayoutBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the indexes the constructor reads; a mismatch would cast
        // the wrong view and throw ClassCastException, for example a TextView cast to Spinner.
        sViewsWithIds.put(R.id.day_spinner, 1);
        sViewsWithIds.put(R.id.cancel_text, 2);
        sViewsWithIds.put(R.id.ok_text, 3);
    }

    public final TextView cancelText;
    public final Spinner daySpinner;
    public final TextView okText;
    private final LinearLayout mboundView0;
    /**
     * Holds -1 until the constructor's invalidateAll narrows it to 0x1, the only bit this binding
     * uses.
     */
    private long mDirtyFlags = -1;

    public DialogLikeLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 4 slots: 0 is the root and 1 to 3 are the views with ids.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Views found by id keep their tags; only the root, found by its binding tag, has its tag
        // cleared.
        cancelText = (TextView) bindings[2];
        daySpinner = (Spinner) bindings[1];
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        okText = (TextView) bindings[3];
        setRootTag(root);
        // Schedules a pass even though there is nothing to bind, so hasPendingBindings stays true
        // until that pass runs.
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
        // No observable fields are watched, so there is never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        // A pass only takes and clears the bit, so spinner items, texts and click handlers set by
        // callers survive every rebind.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static DialogLikeLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogLikeLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogLikeLayoutBinding>inflate(inflater, R.layout.dialog_like_layout, root, attachToRoot, bindingComponent);
    }

    public static DialogLikeLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogLikeLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With no parent, the layout params on the XML root are not applied before the tag check
        // in bind.
        return bind(inflater.inflate(R.layout.dialog_like_layout, null, false), bindingComponent);
    }

    public static DialogLikeLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogLikeLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root with any other tag, or none, makes this throw a RuntimeException that names the
        // tag found.
        if (!"layout/dialog_like_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogLikeLayoutBinding(bindingComponent, view);
    }
}
