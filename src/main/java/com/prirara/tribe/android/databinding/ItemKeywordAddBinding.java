/*
 * Wraps an inflated item_keyword_add view and exposes its title TextView and delete ImageView,
 * keeping the LinearLayout root private. The static id map tells mapBindings which binding slot
 * each child id goes into, so the constructor can cast the slots to their view types. bind checks
 * the root's layout tag before any mapping. invalidateAll and executeBindings share one dirty flag
 * under a lock, but no values are pushed, because no variables or observed fields exist.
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
 * Holds the views of item_keyword_add, one keyword being edited with its delete icon. It has
 * no variables; KeywordEditActivity fills them.
 */
public class ItemKeywordAddBinding extends ViewDataBinding {

    /**
     * Null because item_keyword_add includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps child view ids to binding slots; slot 0 is always kept for the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Puts the view with id tv_title in slot 1, which the constructor reads as tvTitle.
        sViewsWithIds.put(R.id.tv_title, 1);
        // Puts the view with id iv_delete in slot 2, which the constructor reads as ivDelete.
        sViewsWithIds.put(R.id.iv_delete, 2);
    }

    public final ImageView ivDelete;
    /**
     * The root is held privately, because callers only need the two children.
     */
    private final LinearLayout mboundView0;
    public final TextView tvTitle;
    /**
     * Begins with all bits set, so the binding counts as pending until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public ItemKeywordAddBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count of 3 covers the root plus the two mapped ids; a new id in the map needs this
        // count raised to match.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivDelete = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root's layout tag is cleared here; the children were found by id.
        this.mboundView0.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        // Associates this binding with the root view so it can be found again from that view.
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

    public static ItemKeywordAddBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemKeywordAddBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemKeywordAddBinding)DataBindingUtil.inflate(inflater, R.layout.item_keyword_add, root, attachToRoot, bindingComponent);
    }
    public static ItemKeywordAddBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemKeywordAddBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With no parent, the inflated root carries its layout tag straight into bind's check.
        return bind(inflater.inflate(R.layout.item_keyword_add, null, false), bindingComponent);
    }
    public static ItemKeywordAddBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemKeywordAddBinding bind(View view, DataBindingComponent bindingComponent) {
        // Putting the literal first means a null tag fails the check rather than throwing
        // NullPointerException.
        if (!"layout/item_keyword_add_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemKeywordAddBinding(bindingComponent, view);
    }
}
