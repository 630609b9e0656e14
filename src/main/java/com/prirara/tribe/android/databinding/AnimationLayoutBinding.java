/*
 * Finds the Lottie animation view of animation_layout once, in the constructor, and exposes it as
 * a public field. No data is bound, so rebind passes only reset the dirty flag.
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

import com.airbnb.lottie.LottieAnimationView;
import com.prirara.tribe.android.R;

/**
 * Holds the Lottie view of animation_layout. The view sits inside the root, so a caller can take
 * it out of its parent and place it elsewhere.
 */
public class AnimationLayoutBinding extends ViewDataBinding {
    /**
     * The layout includes no other layout.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1 is for the animation view; slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.animation_view, 1);
    }

    public final LottieAnimationView animationView;
    private final FrameLayout mboundView0;
    /**
     * All bits set, so the binding reads as pending until its first pass.
     */
    private long mDirtyFlags = -1;

    public AnimationLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // The binding observes no fields.
        super(bindingComponent, root, 0);
        // 2 slots: 0 is the root and 1 the animation view.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // Cast to the Lottie view class, so the view with this id in the layout must be of that
        // type or the cast throws.
        animationView = (LottieAnimationView) bindings[1];
        mboundView0 = (FrameLayout) bindings[0];
        // Clears the layout tag that bind checks, so this root can't be bound a second time.
        mboundView0.setTag(null);
        // Lets DataBindingUtil find this binding from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough with no variables to track.
            mDirtyFlags = 0x1L;
        }
        // Schedules a later executeBindings pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only between invalidateAll and the next pass.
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
     * Nothing is observed, so no change is ever reported.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags under the lock; no view is updated afterwards.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static AnimationLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AnimationLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates animation_layout and builds the binding; root may be null when
        // attachToRoot is false.
        return DataBindingUtil.<AnimationLayoutBinding>inflate(inflater, R.layout.animation_layout, root, attachToRoot, bindingComponent);
    }

    public static AnimationLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AnimationLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent, then checked by bind.
        return bind(inflater.inflate(R.layout.animation_layout, null, false), bindingComponent);
    }

    public static AnimationLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AnimationLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from any other layout, or a root that has already been bound, fails this tag
        // check and throws.
        if (!"layout/animation_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AnimationLayoutBinding(bindingComponent, view);
    }
}
