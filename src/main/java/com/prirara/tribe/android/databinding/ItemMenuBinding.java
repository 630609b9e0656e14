/*
 * Wraps an inflated item_menu view, exposing its icon ImageView, title TextView and divider view
 * while keeping the RelativeLayout root private. mapBindings fills a four-slot array with the root
 * in slot 0 and the children at the positions in the static id map, and the constructor casts each
 * slot. bind guards construction with a layout-tag check, and the inflate overloads reach this
 * class through bind or through DataBindingUtil. invalidateAll and executeBindings only set and
 * clear a dirty flag, since no variables exist.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirara.tribe.android.R;

/**
 * Holds the views of item_menu, one row of MenuPopupWindow. It has no variables; the popup
 * fills the icon and title.
 */
public class ItemMenuBinding extends ViewDataBinding {

    /**
     * Null because item_menu includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Lists the child ids that mapBindings must place, each at a fixed slot.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the view with id iv_icon.
        sViewsWithIds.put(R.id.iv_icon, 1);
        // Slot 2 is the view with id tv_title.
        sViewsWithIds.put(R.id.tv_title, 2);
        // Slot 3 is the view with id v_divider, held as a plain View.
        sViewsWithIds.put(R.id.v_divider, 3);
    }

    public final ImageView ivIcon;
    private final RelativeLayout mboundView0;
    public final TextView tvTitle;
    public final View vDivider;
    /**
     * Starting at all bits set marks the binding as pending until executeBindings first clears it.
     */
    private long mDirtyFlags = -1L;

    public ItemMenuBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count of 4 is the root plus three mapped ids, and it must grow if the map does.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivIcon = (ImageView) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag from the root now that it has been mapped.
        this.mboundView0.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        this.vDivider = (View) bindings[3];
        // Ties this binding to the root view for later lookup through the library.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag, meaning a full rebind; the lock orders this write against
            // executeBindings.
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

    public static ItemMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemMenuBinding)DataBindingUtil.inflate(inflater, R.layout.item_menu, root, attachToRoot, bindingComponent);
    }
    public static ItemMenuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMenuBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then hands the root to bind for the tag check.
        return bind(inflater.inflate(R.layout.item_menu, null, false), bindingComponent);
    }
    public static ItemMenuBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMenuBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is missing or belongs to another layout makes bind throw rather than
        // return a binding.
        if (!"layout/item_menu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMenuBinding(bindingComponent, view);
    }
}
