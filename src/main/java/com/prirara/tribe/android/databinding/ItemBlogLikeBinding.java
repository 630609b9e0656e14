/*
 * Binds the liker section, exposing its label, "more" text and RecyclerView as typed fields.
 * Callers get an instance from inflate or bind. The constructor maps the tree by id into a
 * four-slot array and picks the views out by index. Pending state is a lock-guarded long that
 * invalidateAll sets and executeBindings clears. Nothing is written to the views here, because the
 * layout has no variables.
 */
package com.prirara.tribe.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirara.tribe.android.R;

/**
 * Holds the views of item_blog_like, the grid of a blog's likers. It has no variables;
 * BlogLikeViewBinder fills the grid.
 */
public class ItemBlogLikeBinding extends ViewDataBinding {

    /**
     * Null because no binding layouts are included.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to array slots; slot 0 stays for the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // like_text goes to 1, more to 2 and like_recycler to 3, matching the casts in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.like_text, 1);
        sViewsWithIds.put(R.id.more, 2);
        sViewsWithIds.put(R.id.like_recycler, 3);
    }

    public final RecyclerView likeRecycler;
    public final TextView likeText;
    private final RelativeLayout mboundView0;
    public final TextView more;
    /**
     * -1 sets every bit, so a new binding reports pending at once.
     */
    private long mDirtyFlags = -1L;

    public ItemBlogLikeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 4 covers the root plus the three ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // A cast that does not match the layout's view type throws during construction.
        this.likeRecycler = (RecyclerView) bindings[3];
        this.likeText = (TextView) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's layout tag after it has been read for mapping.
        this.mboundView0.setTag(null);
        this.more = (TextView) bindings[2];
        // Attaches this binding to the root so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the single flag; the lock pairs with the swap in executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending from construction until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        // Always false: the layout declares no variables.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy then clear under one lock, so an invalidate running on another thread is either
            // consumed here or left set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemBlogLikeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemBlogLikeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Returns the binding for the inflated layout even when it is attached to root.
        return (ItemBlogLikeBinding)DataBindingUtil.inflate(inflater, R.layout.item_blog_like, root, attachToRoot, bindingComponent);
    }
    public static ItemBlogLikeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemBlogLikeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached, so the caller decides where the view goes.
        return bind(inflater.inflate(R.layout.item_blog_like, null, false), bindingComponent);
    }
    public static ItemBlogLikeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemBlogLikeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects views from any other layout, and views with a null tag, by throwing.
        if (!"layout/item_blog_like_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBlogLikeBinding(bindingComponent, view);
    }
}
