/*
 * Binds the keyword row, whose root is itself the flow layout exposed as tflKeywords. Inflate or
 * bind builds or checks the view tree, and the constructor keeps slot 0 of the mapped array. Dirty
 * flags in a lock-guarded long mark the binding pending until executeBindings clears them. No
 * variables or expressions exist, so rebinding writes nothing.
 */
package com.prirara.tribe.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.library.AutoFlowLayout;
import com.prirara.tribe.android.R;

/**
 * Holds the root of item_blog_keywords, the flow layout of a blog's keywords. It has no
 * variables; BlogTagViewBinder gives it an adapter.
 */
public class ItemBlogKeywordsBinding extends ViewDataBinding {

    /**
     * Null because no other binding layouts are included.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * No ids are looked up, so only the tagged root lands in the array.
     */
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * The root view and this field are the same object, so layout changes to it affect the whole
     * row.
     */
    public final AutoFlowLayout tflKeywords;
    /**
     * Begins at -1 so the binding is pending before the first rebind.
     */
    private long mDirtyFlags = -1L;

    public ItemBlogKeywordsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 1 because only the root is mapped.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.tflKeywords = (AutoFlowLayout) bindings[0];
        // Clears the layout tag that bind checked; the tag is free for other use after this.
        this.tflKeywords.setTag(null);
        // Keeps this binding reachable from the root through DataBindingUtil.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used, and the lock orders this against executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, so the initial -1 also reports pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        // False for every id, since the layout defines none.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no rebind is requested from field changes.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing together keeps a concurrent invalidate from slipping between the
            // two steps.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemBlogKeywordsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemBlogKeywordsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast holds because DataBindingUtil creates the binding class tied to
        // item_blog_keywords.
        return (ItemBlogKeywordsBinding)DataBindingUtil.inflate(inflater, R.layout.item_blog_keywords, root, attachToRoot, bindingComponent);
    }
    public static ItemBlogKeywordsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemBlogKeywordsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent means the root's layout_ params are not resolved here.
        return bind(inflater.inflate(R.layout.item_blog_keywords, null, false), bindingComponent);
    }
    public static ItemBlogKeywordsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemBlogKeywordsBinding bind(View view, DataBindingComponent bindingComponent) {
        // The expected tag names this layout; any other or null tag raises a RuntimeException.
        if (!"layout/item_blog_keywords_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBlogKeywordsBinding(bindingComponent, view);
    }
}
