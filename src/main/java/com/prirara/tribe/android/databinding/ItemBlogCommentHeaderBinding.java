/*
 * Gives typed access to the seven views with ids in an item_blog_comment_header row, from the top
 * divider to the time text, with the root layout kept private. Inflation reaches either
 * DataBindingUtil.inflate or bind, which checks the root tag before the constructor. The
 * constructor pulls each view from its mapBindings slot and marks the binding dirty. Binding
 * passes only reset mDirtyFlags because no variables are declared.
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
 * Holds the views of item_blog_comment_header, a comment author's row. It has no variables;
 * CommentHeaderViewBinder fills the views and sets the indent.
 */
public class ItemBlogCommentHeaderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Id-to-slot table: slots 1 to 7 follow the order of the ids here, and each cast in the
     * constructor reads the matching slot, so reordering entries means updating those casts.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_divider, 1);
        sViewsWithIds.put(R.id.header_layout, 2);
        sViewsWithIds.put(R.id.avatar, 3);
        sViewsWithIds.put(R.id.avatar_cover, 4);
        sViewsWithIds.put(R.id.name, 5);
        sViewsWithIds.put(R.id.level_image, 6);
        sViewsWithIds.put(R.id.time, 7);
    }

    public final ImageView avatar;
    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    public final View avatarCover;
    public final RelativeLayout headerLayout;
    public final ImageView levelImage;
    private final LinearLayout mboundView0;
    public final TextView name;
    public final TextView time;
    public final View topDivider;
    private long mDirtyFlags = -1L;

    public ItemBlogCommentHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root at 0 plus the seven mapped views, the highest being 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.avatar = (ImageView) bindings[3];
        this.avatarCover = (View) bindings[4];
        this.headerLayout = (RelativeLayout) bindings[2];
        this.levelImage = (ImageView) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root tag is cleared after mapping, so this class's bind rejects the same view later.
        this.mboundView0.setTag(null);
        this.name = (TextView) bindings[5];
        this.time = (TextView) bindings[7];
        this.topDivider = (View) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Collapses any pending bits to the single 0x1 flag.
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
        // No variable id is recognised, so this always returns false.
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
        // Reads and zeroes the flags atomically with respect to invalidateAll, leaving
        // hasPendingBindings false until the next invalidation.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemBlogCommentHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemBlogCommentHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemBlogCommentHeaderBinding)DataBindingUtil.inflate(inflater, R.layout.item_blog_comment_header, root, attachToRoot, bindingComponent);
    }
    public static ItemBlogCommentHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemBlogCommentHeaderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent, so the root comes back detached, then bind validates it.
        return bind(inflater.inflate(R.layout.item_blog_comment_header, null, false), bindingComponent);
    }
    public static ItemBlogCommentHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemBlogCommentHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from a different layout, or already bound here, fails this check and
        // throws.
        if (!"layout/item_blog_comment_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBlogCommentHeaderBinding(bindingComponent, view);
    }
}
