/*
 * Gives typed access to the keyword text and delete icon of an item_autocomplete row, with its
 * root layout kept private. Each inflate overload reaches either DataBindingUtil.inflate or bind,
 * which checks the root tag before constructing. The constructor resolves the three views through
 * mapBindings and requests a first pass. That pass, and any later one, only clears mDirtyFlags,
 * since no variables feed the views.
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
 * Holds the views of the item_autocomplete row, one saved search keyword with its delete icon.
 * It has no variables; AutoCompleteAdapter fills the keyword and sets the click listeners.
 */
public class ItemAutocompleteBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps tv_keyword and iv_delete to slots 1 and 2; slot 0 is the root, so mapBindings needs 3
     * slots.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_keyword, 1);
        sViewsWithIds.put(R.id.iv_delete, 2);
    }

    public final ImageView ivDelete;
    private final LinearLayout mboundView0;
    public final TextView tvKeyword;
    private long mDirtyFlags = -1L;

    public ItemAutocompleteBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The slot count must be one more than the largest slot in sViewsWithIds: 2 plus 1 gives
        // 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivDelete = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the root's layout tag after the views are found; the binding itself is attached by
        // setRootTag on a later line.
        this.mboundView0.setTag(null);
        this.tvKeyword = (TextView) bindings[1];
        setRootTag(root);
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
        // Every variable id is rejected, so callers always get false.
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
        // Reads and clears the flags in one locked step, which makes hasPendingBindings false
        // until the next invalidateAll.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemAutocompleteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemAutocompleteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Casts the generic result of DataBindingUtil.inflate; with attachToRoot true the row is
        // also added to root.
        return (ItemAutocompleteBinding)DataBindingUtil.inflate(inflater, R.layout.item_autocomplete, root, attachToRoot, bindingComponent);
    }
    public static ItemAutocompleteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemAutocompleteBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_autocomplete, null, false), bindingComponent);
    }
    public static ItemAutocompleteBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemAutocompleteBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this row layout's root tag, for example a view
        // inflated from item_autocomplete_clear.
        if (!"layout/item_autocomplete_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAutocompleteBinding(bindingComponent, view);
    }
}
