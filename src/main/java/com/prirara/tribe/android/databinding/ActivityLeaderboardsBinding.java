/*
 * Binds the leaderboards layout: a root relative layout plus a back image, a segmented button
 * group with three segmented buttons and a view pager, each exposed as a public final field for
 * callers to wire up. There are no variables, so setVariable always returns false and
 * executeBindings only takes and clears the dirty flag; no value is written to any view. Instances
 * come from the inflate or bind factories, which require this layout's root tag.
 */
package com.prirara.tribe.android.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prirara.tribe.android.R;

public class ActivityLeaderboardsBinding extends ViewDataBinding {

    private final android.widget.RelativeLayout rootLayout;

    /**
     * Only 0x1 is set, by invalidateAll; the starting -1 is replaced when the constructor calls
     * it.
     */
    private long mDirtyFlags = -1;

    /**
     * Null because this layout has no included layouts.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the seven-element bindings array; slot 0, the root, is
     * found by its binding tag instead.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.back_image, 1);
        sViewsWithIds.put(R.id.leader_boards_tab, 2);
        sViewsWithIds.put(R.id.hours_button, 3);
        sViewsWithIds.put(R.id.days_button, 4);
        sViewsWithIds.put(R.id.helloofframe_button, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
    }

    public final android.widget.ImageView backImage;

    public final com.prirara.tribe.android.ui.widget.segmented.SegmentedButton daysButton;

    public final com.prirara.tribe.android.ui.widget.segmented.SegmentedButton helloofframeButton;

    public final com.prirara.tribe.android.ui.widget.segmented.SegmentedButton hoursButton;

    public final com.prirara.tribe.android.ui.widget.segmented.SegmentedButtonGroup leaderBoardsTab;

    public final android.support.v4.view.ViewPager viewPager;

    public ActivityLeaderboardsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);

        this.backImage = (android.widget.ImageView) bindings[1];
        this.daysButton = (com.prirara.tribe.android.ui.widget.segmented.SegmentedButton) bindings[4];
        this.helloofframeButton = (com.prirara.tribe.android.ui.widget.segmented.SegmentedButton) bindings[5];
        this.hoursButton = (com.prirara.tribe.android.ui.widget.segmented.SegmentedButton) bindings[3];
        this.leaderBoardsTab = (com.prirara.tribe.android.ui.widget.segmented.SegmentedButtonGroup) bindings[2];
        // Only the root's tag is cleared; the other six views were found by id, not by tag.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewPager = (android.support.v4.view.ViewPager) bindings[6];
        setRootTag(root);
        // Sets the flag so a first pass is scheduled, even though that pass has no values to
        // write.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True only between invalidateAll and the next executeBindings, since nothing else sets
        // the flag.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is handled; every value passed in is ignored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityLeaderboardsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the layout into root, attaching it when attachToRoot is true, and
     * creates the binding for the result.
     */
    public static ActivityLeaderboardsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityLeaderboardsBinding> inflate(inflater,
                R.layout.activity_leaderboards, root, attachToRoot, bindingComponent);
    }

    public static ActivityLeaderboardsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLeaderboardsBinding inflate(LayoutInflater inflater,
            android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and hands the view to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_leaderboards, null, false), bindingComponent);
    }

    public static ActivityLeaderboardsBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLeaderboardsBinding bind(android.view.View view,
            android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException for any view whose tag is not this layout's root tag, including
        // a null tag.
        if (!"layout/activity_leaderboards_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLeaderboardsBinding(bindingComponent, view);
    }
}
