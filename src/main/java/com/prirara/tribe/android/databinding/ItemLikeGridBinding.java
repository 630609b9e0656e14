/*
 * Wraps an inflated item_like_grid view and exposes its avatar ImageView and the avatarCover view
 * stacked over it, keeping the FrameLayout root private. mapBindings places each child by the slot
 * numbers in the static id map, with the root in slot 0. bind refuses any view whose tag is not
 * this layout's, and the inflate overloads go through bind or through DataBindingUtil. The dirty
 * flag is set by invalidateAll and cleared by executeBindings, and nothing is written to the
 * views.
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
import android.widget.ImageView;

import com.prirara.tribe.android.R;

/**
 * Holds the views of item_like_grid, one liker's avatar in the like grid. It has no variables;
 * BlogLikeViewBinder loads the avatar.
 */
public class ItemLikeGridBinding extends ViewDataBinding {

    /**
     * Null because item_like_grid includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Tells mapBindings which binding slot each child view id fills.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The view with id avatar goes to slot 1.
        sViewsWithIds.put(R.id.avatar, 1);
        // The view with id avatar_cover goes to slot 2; it is kept as a plain View because only
        // its View behaviour is used here.
        sViewsWithIds.put(R.id.avatar_cover, 2);
    }

    public final ImageView avatar;
    public final View avatarCover;
    private final FrameLayout mboundView0;
    /**
     * All bits start set, so the binding is pending from creation; invalidateAll reduces this to
     * 0x1.
     */
    private long mDirtyFlags = -1L;

    public ItemLikeGridBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root in 0 and the two mapped children in 1 and 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.avatar = (ImageView) bindings[1];
        this.avatarCover = (View) bindings[2];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's layout tag after mapping; bind depended on that tag.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so the library can retrieve it from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock makes the write of 0x1 atomic with respect to executeBindings reading and
        // zeroing the flags.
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

    public static ItemLikeGridBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemLikeGridBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemLikeGridBinding)DataBindingUtil.inflate(inflater, R.layout.item_like_grid, root, attachToRoot, bindingComponent);
    }
    public static ItemLikeGridBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemLikeGridBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with a null parent and no attach leaves the root unattached, and bind then
        // validates its tag.
        return bind(inflater.inflate(R.layout.item_like_grid, null, false), bindingComponent);
    }
    public static ItemLikeGridBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemLikeGridBinding bind(View view, DataBindingComponent bindingComponent) {
        // A tag that is null or from any other layout makes bind throw instead of building a
        // binding.
        if (!"layout/item_like_grid_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLikeGridBinding(bindingComponent, view);
    }
}
