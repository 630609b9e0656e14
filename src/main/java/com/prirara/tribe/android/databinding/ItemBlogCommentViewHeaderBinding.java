/*
 * Gives typed access to the blogComment and writeComment texts and the noCommentLayout group with
 * noCommentText in an item_blog_comment_view_header row, with its root layout kept private.
 * Inflate overloads feed DataBindingUtil.inflate or bind, whose tag check guards the constructor.
 * The constructor resolves four views through mapBindings and requests a pass. Because no
 * variables exist, a pass only clears mDirtyFlags.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirara.tribe.android.R;

/**
 * Holds the views of item_blog_comment_view_header, the row above a blog's comments. It
 * has no variables; WriteCommentViewBinder fills the count and the empty state.
 */
public class ItemBlogCommentViewHeaderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 1 to 4 for the four ids, matching the indices the constructor casts from.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.blog_comment, 1);
        sViewsWithIds.put(R.id.write_comment, 2);
        sViewsWithIds.put(R.id.no_comment_layout, 3);
        sViewsWithIds.put(R.id.no_comment_text, 4);
    }

    public final TextView blogComment;
    private final RelativeLayout mboundView0;
    public final LinearLayout noCommentLayout;
    public final TextView noCommentText;
    public final TextView writeComment;
    /**
     * Starts at -1 and is set to 0x1 by the constructor's invalidateAll; zero means no pass is
     * pending.
     */
    private long mDirtyFlags = -1L;

    public ItemBlogCommentViewHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots, one more than the highest mapped slot, 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.blogComment = (TextView) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's layout tag; afterwards bind on this view no longer passes its tag
        // check.
        this.mboundView0.setTag(null);
        this.noCommentLayout = (LinearLayout) bindings[3];
        this.noCommentText = (TextView) bindings[4];
        this.writeComment = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the lock that executeBindings and hasPendingBindings also take.
            mDirtyFlags = 0x1L;
        }
        // Requested outside the lock; the base class schedules the pass that calls
        // executeBindings.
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
        // Always false, since no variable id belongs to this layout.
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
            // Copies and then zeroes the flags in one locked step, ending the pending state.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemBlogCommentViewHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemBlogCommentViewHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Casts the generic result of DataBindingUtil.inflate to this binding; with attachToRoot
        // true the row is also added to root.
        return (ItemBlogCommentViewHeaderBinding)DataBindingUtil.inflate(inflater, R.layout.item_blog_comment_view_header, root, attachToRoot, bindingComponent);
    }
    public static ItemBlogCommentViewHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemBlogCommentViewHeaderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_blog_comment_view_header, null, false), bindingComponent);
    }
    public static ItemBlogCommentViewHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemBlogCommentViewHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatch throws a RuntimeException that includes the tag actually found.
        if (!"layout/item_blog_comment_view_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBlogCommentViewHeaderBinding(bindingComponent, view);
    }
}
