/*
 * Binds the pop_operating layout: the constructor maps the root FrameLayout and the four text
 * buttons into fields, and the static inflate and bind methods create instances. Because the
 * layout declares no variables, the dirty flag is the only state: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reports it. Any view passed to bind must carry
 * this layout's root tag.
 */
package com.prirara.tribe.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prirara.tribe.android.R;

/**
 * Holds pop_operating: a full-screen root that closes the popup when tapped, over the share,
 * like, feature and cancel buttons. It declares no variables.
 */
public class PopOperatingBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Links each button id to its slot in the mapBindings array; the root takes slot 0 without an
     * entry here.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.share_text, 1);
        sViewsWithIds.put(R.id.like_text, 2);
        sViewsWithIds.put(R.id.feature_text, 3);
        sViewsWithIds.put(R.id.cancel, 4);
    }

    public final TextView cancel;
    public final TextView featureText;
    public final TextView likeText;
    public final TextView shareText;
    private final FrameLayout mboundView0;
    /**
     * -1 marks every bit dirty, so the binding counts as pending until executeBindings first runs.
     */
    private long mDirtyFlags = -1;

    public PopOperatingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 5 slots: 0 is the root and 1 to 4 are the views with ids.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        cancel = (TextView) bindings[4];
        featureText = (TextView) bindings[3];
        likeText = (TextView) bindings[2];
        mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's layout tag once bind has checked it.
        mboundView0.setTag(null);
        shareText = (TextView) bindings[1];
        // Attaches this binding to the root so DataBindingUtil.getBinding can return it from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit stands for the whole layout; requestRebind schedules executeBindings to
            // reset it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, counts as pending work.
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
        // Nothing observable is watched, so no field change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock is all the work there is; no view takes a bound
            // value.
            mDirtyFlags = 0;
        }
    }

    public static PopOperatingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PopOperatingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses this class from the pop_operating layout id and adds the root to
        // root only if attachToRoot is true.
        return DataBindingUtil.<PopOperatingBinding>inflate(inflater, R.layout.pop_operating, root, attachToRoot, bindingComponent);
    }

    public static PopOperatingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PopOperatingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with a null parent and not attached, then passed through bind's tag check.
        return bind(inflater.inflate(R.layout.pop_operating, null, false), bindingComponent);
    }

    public static PopOperatingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PopOperatingBinding bind(View view, DataBindingComponent bindingComponent) {
        // For example a view inflated from item_topic fails here, because its tag names the other
        // layout.
        if (!"layout/pop_operating_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopOperatingBinding(bindingComponent, view);
    }
}
