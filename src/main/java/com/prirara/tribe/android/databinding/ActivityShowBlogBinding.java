/*
 * Finds the thirteen views of the post screen once, in the constructor, and keeps each one in a
 * public final field so callers reach it without another lookup. The static id table tells
 * mapBindings which slot each view goes into, and the constructor then casts every slot to that
 * view's type. The layout binds no data, so the cycle of invalidateAll, hasPendingBindings and
 * executeBindings only sets and clears a dirty flag and never changes a view.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirara.tribe.android.R;

/**
 * Holds the views of activity_show_blog: the title bar with its two backgrounds, the post's
 * list, and the bottom bar with the author, comment, collect and like buttons. It declares no
 * variables.
 */
public class ActivityShowBlogBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other layout, so mapBindings builds no child bindings.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Keys are view ids and values are slots of the array read in the constructor; a slot here
        // must match the cast there, e.g. recycler_view goes to slot 7 and is read back as the
        // RecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background_image_layout, 1);
        sViewsWithIds.put(R.id.background_image, 2);
        sViewsWithIds.put(R.id.title_background_layout, 3);
        sViewsWithIds.put(R.id.back_image, 4);
        sViewsWithIds.put(R.id.share, 5);
        sViewsWithIds.put(R.id.more, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.bottom_layout, 8);
        sViewsWithIds.put(R.id.avatar, 9);
        sViewsWithIds.put(R.id.avatar_cover, 10);
        sViewsWithIds.put(R.id.write_comment, 11);
        sViewsWithIds.put(R.id.collect, 12);
        sViewsWithIds.put(R.id.like_image, 13);
    }

    public final ImageView avatar;
    public final View avatarCover;
    public final ImageView backImage;
    public final ImageView backgroundImage;
    public final FrameLayout backgroundImageLayout;
    public final LinearLayout bottomLayout;
    public final TextView collect;
    public final ImageView likeImage;
    public final ImageView more;
    public final RecyclerView recyclerView;
    public final ImageView share;
    public final View titleBackgroundLayout;
    public final TextView writeComment;
    private final RelativeLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the value to one bit.
     */
    private long mDirtyFlags = -1;

    public ActivityShowBlogBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument says the binding observes no fields, which is why onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0);
        // 14 slots: 0 is the root and 1 to 13 are the views with ids.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        avatar = (ImageView) bindings[9];
        avatarCover = (View) bindings[10];
        backImage = (ImageView) bindings[4];
        backgroundImage = (ImageView) bindings[2];
        backgroundImageLayout = (FrameLayout) bindings[1];
        bottomLayout = (LinearLayout) bindings[8];
        collect = (TextView) bindings[12];
        likeImage = (ImageView) bindings[13];
        mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind matched, so this root can't pass that check a second
        // time.
        mboundView0.setTag(null);
        more = (ImageView) bindings[6];
        recyclerView = (RecyclerView) bindings[7];
        share = (ImageView) bindings[5];
        titleBackgroundLayout = (View) bindings[3];
        writeComment = (TextView) bindings[11];
        // Links this binding to the root view, so DataBindingUtil can find it from the view later.
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so the first pass runs without the caller
        // asking for it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending; one bit is enough because no variable needs a
            // bit of its own.
            mDirtyFlags = 0x1L;
        }
        // Schedules a later pass of executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll until the next executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id returns false.
        return false;
    }

    /**
     * With zero observed fields no field change can arrive, so nothing is ever marked dirty here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags under the same lock as invalidateAll; a later invalidateAll
        // sets the flag again and asks for a new pass. No view is set afterwards, so a pass only
        // ends the pending state.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityShowBlogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates activity_show_blog and builds this binding; with attachToRoot false
     * the root only lends its layout parameters.
     */
    public static ActivityShowBlogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityShowBlogBinding>inflate(inflater, R.layout.activity_show_blog, root, attachToRoot, bindingComponent);
    }

    public static ActivityShowBlogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityShowBlogBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view comes back unattached; bind then checks its tag
        // before building the binding.
        return bind(inflater.inflate(R.layout.activity_show_blog, null, false), bindingComponent);
    }

    public static ActivityShowBlogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityShowBlogBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of a freshly inflated activity_show_blog carries this exact tag; any other
        // view throws here, and so does a root bound before, because the constructor cleared its
        // tag.
        if (!"layout/activity_show_blog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShowBlogBinding(bindingComponent, view);
    }
}
