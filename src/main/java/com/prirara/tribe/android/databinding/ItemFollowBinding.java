/*
 * Binds one follow-list row, exposing avatar, cover, name, level, follow label and arrow as typed
 * fields over a RelativeLayout root. An instance comes from inflate or bind. The constructor then
 * maps the tree into a seven-slot array and picks each view by the index from the id table. A
 * lock-guarded long of dirty flags starts set and is cleared by executeBindings. Because the
 * layout has no variables, that method writes nothing.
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
 * Holds the views of item_follow, one member in a follow list. It has no variables;
 * FollowViewBinder fills the views and the follow button.
 */
public class ItemFollowBinding extends ViewDataBinding {

    /**
     * Null because no other binding layouts are included.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Id-to-slot table; views whose ids are missing are not captured.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 6 follow the order below: avatar at 1, avatar_cover at 2, and so on up to
        // arrow at 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.avatar_cover, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.level, 4);
        sViewsWithIds.put(R.id.follow_text, 5);
        sViewsWithIds.put(R.id.arrow, 6);
    }

    public final ImageView arrow;
    public final ImageView avatar;
    /**
     * A plain View, not an ImageView, so only generic View calls apply to it.
     */
    public final View avatarCover;
    public final TextView followText;
    /**
     * An ImageView, unlike the header's levelImage field name, and found by R.id.level.
     */
    public final ImageView level;
    private final RelativeLayout mboundView0;
    public final TextView name;
    /**
     * -1 sets every bit, so the binding is pending before the first rebind.
     */
    private long mDirtyFlags = -1L;

    public ItemFollowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root plus six ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // arrow reads slot 6 because R.id.arrow was put at 6; a mismatched type here throws
        // ClassCastException.
        this.arrow = (ImageView) bindings[6];
        this.avatar = (ImageView) bindings[1];
        this.avatarCover = (View) bindings[2];
        this.followText = (TextView) bindings[5];
        this.level = (ImageView) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's layout tag after mapping.
        this.mboundView0.setTag(null);
        this.name = (TextView) bindings[3];
        // Stores this binding on the root so it can be fetched from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the single flag; the lock orders this write with executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending from construction until the flags are zeroed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        // False for any id, since the layout declares no variables.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The locked copy-and-clear keeps a concurrent invalidate from being lost between the
            // read and the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemFollowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemFollowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast holds because DataBindingUtil binds item_follow to this class.
        return (ItemFollowBinding)DataBindingUtil.inflate(inflater, R.layout.item_follow, root, attachToRoot, bindingComponent);
    }
    public static ItemFollowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemFollowBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Detached inflation: the caller chooses the parent.
        return bind(inflater.inflate(R.layout.item_follow, null, false), bindingComponent);
    }
    public static ItemFollowBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemFollowBinding bind(View view, DataBindingComponent bindingComponent) {
        // Binding a view from another layout, or one with a null tag, throws here.
        if (!"layout/item_follow_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFollowBinding(bindingComponent, view);
    }
}
