/*
 * Exposes the blog header row's title, author, level, time and like views as typed public fields.
 * A static inflate or bind call builds or checks the view tree. The constructor then pulls each
 * view out of the array mapBindings returns, using the indexes in the id table. Dirty flags in one
 * lock-guarded long record that a rebind is owed. executeBindings only clears them, because the
 * layout has no expressions.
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
 * Holds the views of item_blog_header, a blog's title, author and like count. It has no
 * variables; BlogHeaderViewBinder fills the views.
 */
public class ItemBlogHeaderBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the bindings array; ids missing here are not captured.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // Indexes run 1 to 7 because slot 0 is reserved for the root; for example, R.id.like_text
        // goes to slot 7, which the constructor casts to likeText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.avatar, 2);
        sViewsWithIds.put(R.id.avatar_cover, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.level_image, 5);
        sViewsWithIds.put(R.id.time, 6);
        sViewsWithIds.put(R.id.like_text, 7);
    }

    public final ImageView avatar;
    public final View avatarCover;
    public final ImageView levelImage;
    public final TextView likeText;
    private final RelativeLayout mboundView0;
    public final TextView name;
    public final TextView time;
    public final TextView title;
    /**
     * Starts at -1, every bit set, so the binding is pending until the first rebind.
     */
    private long mDirtyFlags = -1L;

    public ItemBlogHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 8 is the root plus the seven ids in the table; a larger index in the table would
        // fall outside this array.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // Each cast must match the view type in the layout, or construction fails with
        // ClassCastException.
        this.avatar = (ImageView) bindings[2];
        this.avatarCover = (View) bindings[3];
        this.levelImage = (ImageView) bindings[5];
        this.likeText = (TextView) bindings[7];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag on the root once mapping has read it.
        this.mboundView0.setTag(null);
        this.name = (TextView) bindings[4];
        this.time = (TextView) bindings[6];
        this.title = (TextView) bindings[1];
        // Stores this binding on the root view for later lookup through DataBindingUtil.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag used; requestRebind then schedules executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        // No variables exist in this layout, so this is false for any id.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so field changes never trigger work.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Swap and clear under the lock so an invalidateAll racing with this call is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemBlogHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemBlogHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil binds the inflated layout, not root, even when attachToRoot adds the new
        // view to root.
        return (ItemBlogHeaderBinding)DataBindingUtil.inflate(inflater, R.layout.item_blog_header, root, attachToRoot, bindingComponent);
    }
    public static ItemBlogHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemBlogHeaderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent and no attach, the caller adds the view to a container itself.
        return bind(inflater.inflate(R.layout.item_blog_header, null, false), bindingComponent);
    }
    public static ItemBlogHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemBlogHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Guards against binding a view inflated from another layout; a null tag also throws.
        if (!"layout/item_blog_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBlogHeaderBinding(bindingComponent, view);
    }
}
