/*
 * Wraps an inflated item_leaderboards view tree and exposes its rank, avatar, nickname, level and
 * description views as typed fields. The constructor walks the tree once with mapBindings, casts
 * each slot to its view type, then marks the binding dirty and asks for a rebind. Every inflate
 * overload ends in DataBindingUtil or bind, and bind checks the root tag before building the
 * binding. No variables or observed fields exist, so executeBindings only clears the dirty flags.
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
import android.widget.TextView;

import com.prirara.tribe.android.R;

public class ItemLeaderboardsBinding extends ViewDataBinding {

    /**
     * Null because this layout includes no other layouts, so mapBindings has no nested bindings to
     * create.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root LinearLayout, so the id-tagged views take slots 1 to 5 and
        // mapBindings is asked for 6 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rank, 1);
        sViewsWithIds.put(R.id.avatar, 2);
        sViewsWithIds.put(R.id.nickname, 3);
        sViewsWithIds.put(R.id.level, 4);
        sViewsWithIds.put(R.id.description, 5);
    }

    public final ImageView avatar;
    public final TextView description;
    public final ImageView level;
    private final LinearLayout mboundView0;
    public final TextView nickname;
    public final TextView rank;
    /**
     * Starts at -1, all bits set, so the binding counts as pending until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public ItemLeaderboardsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.avatar = (ImageView) bindings[2];
        this.description = (TextView) bindings[5];
        this.level = (ImageView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout marker tag that bind checked. setRootTag then records this binding on
        // the root view.
        this.mboundView0.setTag(null);
        this.nickname = (TextView) bindings[3];
        this.rank = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit stands for a full rebind here, and any nonzero value makes
            // hasPendingBindings return true.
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
        // No variables are declared, so every id is rejected and false tells the caller nothing
        // was applied.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and resets the flags under the same lock used by invalidateAll, so a request made
        // during a rebind is not lost. No expressions follow because no view is bound to data.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemLeaderboardsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemLeaderboardsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root only supplies layout params and the item view is
        // returned unattached.
        return (ItemLeaderboardsBinding)DataBindingUtil.inflate(inflater, R.layout.item_leaderboards, root, attachToRoot, bindingComponent);
    }
    public static ItemLeaderboardsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemLeaderboardsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent, so the root gets no LayoutParams from a container before it
        // is bound.
        return bind(inflater.inflate(R.layout.item_leaderboards, null, false), bindingComponent);
    }
    public static ItemLeaderboardsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemLeaderboardsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the layout's own root carries this tag. A child view, or a view from another
        // layout, throws here, and a null view fails at getTag.
        if (!"layout/item_leaderboards_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLeaderboardsBinding(bindingComponent, view);
    }
}
