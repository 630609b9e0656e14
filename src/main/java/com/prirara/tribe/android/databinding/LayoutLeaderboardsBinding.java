/*
 * Exposes the views of the layout_leaderboards layout as typed fields without binding any data to
 * them. The constructor resolves the six child views by id into slots 1 to 6 and the root
 * RelativeLayout into slot 0. It then marks the binding dirty. executeBindings only clears that
 * flag, so the view contents are set entirely by the code that owns this binding. The static
 * inflate and bind methods create instances and refuse views with a mismatched root tag.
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
import com.prirara.tribe.android.ui.widget.LevelProgressView;

public class LayoutLeaderboardsBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each child id maps to a fixed slot in the array that mapBindings returns, and the casts
        // in the constructor depend on this numbering.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nickname_tv, 1);
        sViewsWithIds.put(R.id.level_layout, 2);
        sViewsWithIds.put(R.id.level_view, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.level_image, 5);
        sViewsWithIds.put(R.id.description, 6);
    }

    public final TextView description;
    public final ImageView levelImage;
    public final RelativeLayout levelLayout;
    public final LevelProgressView levelView;
    public final TextView nicknameTv;
    public final TextView title;
    /**
     * The root view is kept private, in slot 0; callers reach it through the root view of the
     * binding rather than this field.
     */
    private final RelativeLayout mboundView0;
    private long mDirtyFlags = -1;

    public LayoutLeaderboardsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: six ids plus the root.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        description = (TextView) bindings[6];
        // The cast types must agree with the layout XML; a mismatch fails here with
        // ClassCastException.
        levelImage = (ImageView) bindings[5];
        levelLayout = (RelativeLayout) bindings[2];
        levelView = (LevelProgressView) bindings[3];
        mboundView0 = (RelativeLayout) bindings[0];
        // The root's tag is cleared after mapping, while setRootTag below stores this binding on
        // the root.
        mboundView0.setTag(null);
        nicknameTv = (TextView) bindings[1];
        title = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because nothing but a full invalidate ever marks this binding
            // dirty.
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
        // No layout variables exist, so any id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes are never handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flag under the lock ends the pending state; there are no expressions to
        // evaluate.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static LayoutLeaderboardsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutLeaderboardsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates R.layout.layout_leaderboards through DataBindingUtil, which builds this class
        // for that layout.
        return DataBindingUtil.inflate(inflater, R.layout.layout_leaderboards, root, attachToRoot, bindingComponent);
    }

    public static LayoutLeaderboardsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutLeaderboardsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then validates the tag in bind.
        return bind(inflater.inflate(R.layout.layout_leaderboards, null, false), bindingComponent);
    }

    public static LayoutLeaderboardsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutLeaderboardsBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check guards the slot casts in the constructor against a view from another
        // layout.
        if (!"layout/layout_leaderboards_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutLeaderboardsBinding(bindingComponent, view);
    }
}
