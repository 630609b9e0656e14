/*
 * Binds one feed card, exposing 14 inner views (avatar, name, level, time, title, content, image,
 * divider, link, and the like, comment and share controls) as typed fields. A static inflate or
 * bind call gives an instance. The constructor maps the tree into a 15-slot array and casts each
 * slot by the index set in the id table. Dirty flags in a lock-guarded long mark the binding
 * pending from creation until executeBindings clears them. No view is written there, since the
 * layout has no variables.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirara.tribe.android.R;

/**
 * Holds the views of item_feed, one blog in the feed. It has no variables;
 * FeedNormalViewBinder fills the views and sets the clicks.
 */
public class ItemFeedBinding extends ViewDataBinding {

    /**
     * Null because no other binding layouts are included.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Table from view id to array slot; a view is captured only if its id appears here.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 14 in layout order, with 0 left for the root; for example, tv_like maps to 11
        // and ll_share to 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar, 1);
        sViewsWithIds.put(R.id.tv_nickname, 2);
        sViewsWithIds.put(R.id.iv_level, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_content, 6);
        sViewsWithIds.put(R.id.iv_blog, 7);
        sViewsWithIds.put(R.id.v_content_divider, 8);
        sViewsWithIds.put(R.id.tv_link, 9);
        sViewsWithIds.put(R.id.ll_like, 10);
        sViewsWithIds.put(R.id.tv_like, 11);
        sViewsWithIds.put(R.id.ll_comment, 12);
        sViewsWithIds.put(R.id.tv_comment, 13);
        sViewsWithIds.put(R.id.ll_share, 14);
    }

    public final ImageView ivAvatar;
    public final ImageView ivBlog;
    public final ImageView ivLevel;
    public final LinearLayout llComment;
    public final LinearLayout llLike;
    public final LinearLayout llShare;
    private final RelativeLayout mboundView0;
    public final TextView tvComment;
    public final TextView tvContent;
    public final TextView tvLike;
    public final TextView tvLink;
    public final TextView tvNickname;
    public final TextView tvTime;
    public final TextView tvTitle;
    /**
     * A plain View, so only generic View calls apply to it without a cast.
     */
    public final View vContentDivider;
    /**
     * -1 means every bit is dirty until the first rebind.
     */
    private long mDirtyFlags = -1L;

    public ItemFeedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fifteen slots: the root plus the fourteen ids above; adding an id needs a larger count
        // here.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        // Each index must match the table: ivAvatar takes slot 1 because iv_avatar was put at 1.
        this.ivAvatar = (ImageView) bindings[1];
        this.ivBlog = (ImageView) bindings[7];
        this.ivLevel = (ImageView) bindings[3];
        // The like, comment and share controls are LinearLayouts, each paired with its TextView
        // count in slots 11 and 13.
        this.llComment = (LinearLayout) bindings[12];
        this.llLike = (LinearLayout) bindings[10];
        this.llShare = (LinearLayout) bindings[14];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag on the root once mapping has read it.
        this.mboundView0.setTag(null);
        this.tvComment = (TextView) bindings[13];
        this.tvContent = (TextView) bindings[6];
        this.tvLike = (TextView) bindings[11];
        this.tvLink = (TextView) bindings[9];
        this.tvNickname = (TextView) bindings[2];
        this.tvTime = (TextView) bindings[4];
        this.tvTitle = (TextView) bindings[5];
        this.vContentDivider = (View) bindings[8];
        // Stores this binding on the root for lookup via DataBindingUtil.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag; requestRebind then schedules executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the starting -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        // No variables are declared, so every id gets false.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and zeroes in one locked block, so an invalidate from another thread is never
            // half applied.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemFeedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemFeedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil returns the binding for item_feed, even when attachToRoot adds the view
        // to root.
        return (ItemFeedBinding)DataBindingUtil.inflate(inflater, R.layout.item_feed, root, attachToRoot, bindingComponent);
    }
    public static ItemFeedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemFeedBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent; the caller attaches the view and its layout params take effect
        // then.
        return bind(inflater.inflate(R.layout.item_feed, null, false), bindingComponent);
    }
    public static ItemFeedBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemFeedBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only views tagged for item_feed pass; others, including untagged ones, throw.
        if (!"layout/item_feed_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFeedBinding(bindingComponent, view);
    }
}
