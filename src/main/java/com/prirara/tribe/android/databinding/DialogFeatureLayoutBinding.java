/*
 * Looks up the two spinners and the two text buttons of dialog_feature_layout once and exposes
 * them as public fields. Filling the spinners and handling the buttons is left to other code, as
 * this binding sets no data and no listeners. Its rebind cycle only raises and clears a dirty
 * flag.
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
 * Holds dialog_feature_layout: the spinners for the number of days and the kind of feature, and
 * the cancel and ok buttons. It declares no variables.
 */
public class DialogFeatureLayoutBinding extends ViewDataBinding {
    /**
     * The layout includes no other layout.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots run in layout order here: day spinner 1, type spinner 2, cancel 3, ok 4; each must
        // agree with the cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.day_spinner, 1);
        sViewsWithIds.put(R.id.type_spinner, 2);
        sViewsWithIds.put(R.id.cancel_text, 3);
        sViewsWithIds.put(R.id.ok_text, 4);
    }

    public final TextView cancelText;
    public final Spinner daySpinner;
    public final TextView okText;
    public final Spinner typeSpinner;
    private final LinearLayout mboundView0;
    /**
     * All bits set, so the binding reads as pending until its first pass.
     */
    private long mDirtyFlags = -1;

    public DialogFeatureLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // 5 slots: 0 is the root and 1 to 4 are the views with ids.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        cancelText = (TextView) bindings[3];
        // Read as a Spinner, so the view with this id must be one or the cast throws.
        daySpinner = (Spinner) bindings[1];
        mboundView0 = (LinearLayout) bindings[0];
        // Clearing the layout tag makes a second bind on this root fail its check.
        mboundView0.setTag(null);
        okText = (TextView) bindings[4];
        typeSpinner = (Spinner) bindings[2];
        // Stores this binding on the root for later lookup by DataBindingUtil.
        setRootTag(root);
        // Marks the binding dirty and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough with no variables to track.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True between invalidateAll and the next pass.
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
     * Nothing is observed, so no change can arrive.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed in one locked step; no view is updated afterwards.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static DialogFeatureLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogFeatureLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates dialog_feature_layout and returns this binding; root may be
        // null when attachToRoot is false.
        return DataBindingUtil.<DialogFeatureLayoutBinding>inflate(inflater, R.layout.dialog_feature_layout, root, attachToRoot, bindingComponent);
    }

    public static DialogFeatureLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogFeatureLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent, then passed to bind for its tag check.
        return bind(inflater.inflate(R.layout.dialog_feature_layout, null, false), bindingComponent);
    }

    public static DialogFeatureLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogFeatureLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a freshly inflated dialog_feature_layout root holds this tag; other views, and
        // roots already bound, throw.
        if (!"layout/dialog_feature_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogFeatureLayoutBinding(bindingComponent, view);
    }
}
