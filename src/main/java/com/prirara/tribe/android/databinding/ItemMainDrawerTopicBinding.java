/*
 * Wraps an inflated item_main_drawer_topic view and exposes its avatar ImageView and title
 * TextView behind a private LinearLayout root. The static id map assigns each child to a slot of
 * the array that mapBindings returns, and the constructor casts those slots to their view types.
 * bind validates the root's layout tag first, and every inflate overload ends up in either bind or
 * DataBindingUtil. The binding keeps a lock-guarded dirty flag but has no variables, so
 * executeBindings only clears that flag.
 */
package com.prirara.tribe.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirara.tribe.android.R;

/**
 * Holds the views of item_main_drawer_topic, one topic in the main drawer. It has no
 * variables; MainDrawerTopicViewBinder fills them.
 */
public class ItemMainDrawerTopicBinding extends ViewDataBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps child view ids to binding slots after the root's slot 0.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The view with id avatar lands in slot 1.
        sViewsWithIds.put(R.id.avatar, 1);
        // The view with id tv_title lands in slot 2.
        sViewsWithIds.put(R.id.tv_title, 2);
    }

    public final ImageView avatar;
    /**
     * The root stays private; only the avatar and the title are meant for callers.
     */
    private final LinearLayout mboundView0;
    public final TextView tvTitle;
    /**
     * Set to all bits at first, so hasPendingBindings is true until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public ItemMainDrawerTopicBinding(DataBindingComponent bindingComponent, View root) {
        // Zero local observable fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // Three slots are requested: one root and two mapped ids; a new id added to the map needs
        // this count raised too.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.avatar = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the root's layout tag once mapping has read it.
        this.mboundView0.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        // Stores this binding on the root view so it can be fetched from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Holding the lock keeps this write from racing with executeBindings zeroing the flags.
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

    public static ItemMainDrawerTopicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMainDrawerTopicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemMainDrawerTopicBinding)DataBindingUtil.inflate(inflater, R.layout.item_main_drawer_topic, root, attachToRoot, bindingComponent);
    }
    public static ItemMainDrawerTopicBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMainDrawerTopicBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's own tag reaches bind unchanged.
        return bind(inflater.inflate(R.layout.item_main_drawer_topic, null, false), bindingComponent);
    }
    public static ItemMainDrawerTopicBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMainDrawerTopicBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag; a null tag or another layout's tag causes the
        // RuntimeException below.
        if (!"layout/item_main_drawer_topic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMainDrawerTopicBinding(bindingComponent, view);
    }
}
