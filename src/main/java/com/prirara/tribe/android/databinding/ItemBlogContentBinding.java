/*
 * Gives typed access to an item_blog_content row's text view, its gif image view, and its image
 * group with frame and cover image, with the root layout kept private. Inflation ends in
 * DataBindingUtil.inflate or in bind's tag check and the constructor. The constructor reads five
 * views from their mapBindings slots and requests a pass. Having no variables, that pass only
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirara.tribe.android.R;

/**
 * Holds the views of item_blog_content, one text or image block of a blog. It has no
 * variables; BlogContentViewBinder shows either the text or one of the two image views.
 */
public class ItemBlogContentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 1 to 5 follow the order of the ids, text_item at 1 and image_cover at 5, and each
     * constructor cast must use the same slot.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_item, 1);
        sViewsWithIds.put(R.id.gif_item, 2);
        sViewsWithIds.put(R.id.image_item_layout, 3);
        sViewsWithIds.put(R.id.image_layout, 4);
        sViewsWithIds.put(R.id.image_cover, 5);
    }

    public final ImageView gifItem;
    public final ImageView imageCover;
    public final RelativeLayout imageItemLayout;
    public final FrameLayout imageLayout;
    private final LinearLayout mboundView0;
    public final TextView textItem;
    private long mDirtyFlags = -1L;

    public ItemBlogContentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0 plus image_cover's slot 5, the highest.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.gifItem = (ImageView) bindings[2];
        this.imageCover = (ImageView) bindings[5];
        this.imageItemLayout = (RelativeLayout) bindings[3];
        this.imageLayout = (FrameLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the root's layout tag once mapped, so calling bind on this view again throws.
        this.mboundView0.setTag(null);
        this.textItem = (TextView) bindings[1];
        // Stores this binding on the root view so the library can find it from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any bits with 0x1, the only flag executeBindings needs to clear.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock shared with invalidateAll and executeBindings keeps this 64-bit read
        // consistent.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id matches, so every call returns false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags together means an invalidateAll after this point leaves
            // them nonzero and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemBlogContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemBlogContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemBlogContentBinding)DataBindingUtil.inflate(inflater, R.layout.item_blog_content, root, attachToRoot, bindingComponent);
    }
    public static ItemBlogContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemBlogContentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then validates through bind.
        return bind(inflater.inflate(R.layout.item_blog_content, null, false), bindingComponent);
    }
    public static ItemBlogContentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemBlogContentBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's root tag throws before the constructor runs.
        if (!"layout/item_blog_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBlogContentBinding(bindingComponent, view);
    }
}
