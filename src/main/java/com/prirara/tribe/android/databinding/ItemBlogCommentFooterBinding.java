/*
 * Gives typed access to the commentImage view of an item_blog_comment_footer row, holding its root
 * layout privately. Inflate overloads route to DataBindingUtil.inflate or to bind, whose tag check
 * guards the constructor. mapBindings fills two slots, and invalidateAll requests a pass that only
 * clears mDirtyFlags.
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
import android.widget.TextView;

import com.prirara.tribe.android.R;

/**
 * Holds the views of item_blog_comment_footer, the reply control under a comment. It has
 * no variables; CommentFooterViewBinder sets its colours and click.
 */
public class ItemBlogCommentFooterBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps comment_image to slot 1; slot 0 is reserved for the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.comment_image, 1);
    }

    /**
     * Assigned once from slot 1 and never changed afterwards.
     */
    public final TextView commentImage;
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ItemBlogCommentFooterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the largest mapped slot, 1, plus one for the count.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.commentImage = (TextView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the root's string tag after mapping, so bind on the same view would now throw.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any earlier bits, including the -1 the field starts with, are replaced by 0x1.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locked so the 64-bit flag is read consistently with writes from invalidateAll and
        // executeBindings.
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
        // No observables are registered, so every field change is reported as not needing a
        // rebind.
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

    public static ItemBlogCommentFooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemBlogCommentFooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemBlogCommentFooterBinding)DataBindingUtil.inflate(inflater, R.layout.item_blog_comment_footer, root, attachToRoot, bindingComponent);
    }
    public static ItemBlogCommentFooterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemBlogCommentFooterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates unattached and validates through bind, so a view without the expected root tag
        // fails at once.
        return bind(inflater.inflate(R.layout.item_blog_comment_footer, null, false), bindingComponent);
    }
    public static ItemBlogCommentFooterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemBlogCommentFooterBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must equal the root tag of item_blog_comment_footer, or a RuntimeException
        // reports the tag that was found.
        if (!"layout/item_blog_comment_footer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBlogCommentFooterBinding(bindingComponent, view);
    }
}
