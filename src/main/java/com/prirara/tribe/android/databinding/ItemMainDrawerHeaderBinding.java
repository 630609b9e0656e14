/*
 * Wraps an inflated item_main_drawer_header tree and exposes fourteen views as typed fields, among
 * them a LottieAnimationView and a PercentageRing. Construction maps the tree once, casts each
 * slot to its view type, clears the root marker tag, then marks the binding dirty. There are no
 * variables or observed fields, so the rebind cycle only sets and clears flags and no view content
 * is set from here. Every static factory ends in the constructor, either through DataBindingUtil
 * or through bind, which checks the root tag.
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
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.prirara.tribe.android.R;
import com.prirara.tribe.android.ui.widget.PercentageRing;

public class ItemMainDrawerHeaderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root LinearLayout and the ids take slots 1 to 14, hence 15 slots. For
        // example, R.id.check_in_progress maps to slot 5, which the constructor casts to
        // PercentageRing.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.avatar_layout, 2);
        sViewsWithIds.put(R.id.check_in_anim, 3);
        sViewsWithIds.put(R.id.checkInLottieAnimation, 4);
        sViewsWithIds.put(R.id.check_in_progress, 5);
        sViewsWithIds.put(R.id.avatar, 6);
        sViewsWithIds.put(R.id.check_in_complete_layout, 7);
        sViewsWithIds.put(R.id.nickname, 8);
        sViewsWithIds.put(R.id.check_in, 9);
        sViewsWithIds.put(R.id.main_page, 10);
        sViewsWithIds.put(R.id.log, 11);
        sViewsWithIds.put(R.id.link, 12);
        sViewsWithIds.put(R.id.collect, 13);
        sViewsWithIds.put(R.id.ranking, 14);
    }

    public final ImageView avatar;
    public final FrameLayout avatarLayout;
    public final TextView checkIn;
    public final ImageView checkInAnim;
    public final FrameLayout checkInCompleteLayout;
    public final LottieAnimationView checkInLottieAnimation;
    public final PercentageRing checkInProgress;
    public final TextView collect;
    public final TextView link;
    public final TextView log;
    public final TextView mainPage;
    private final LinearLayout mboundView0;
    public final TextView nickname;
    public final TextView ranking;
    public final ImageView title;
    /**
     * Starts at -1, all bits set, so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemMainDrawerHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, which is why onFieldChange can always return false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.avatar = (ImageView) bindings[6];
        this.avatarLayout = (FrameLayout) bindings[2];
        this.checkIn = (TextView) bindings[9];
        this.checkInAnim = (ImageView) bindings[3];
        this.checkInCompleteLayout = (FrameLayout) bindings[7];
        // The cast fails with ClassCastException at construction if the view with this id is not a
        // LottieAnimationView. The same holds for every cast here.
        this.checkInLottieAnimation = (LottieAnimationView) bindings[4];
        this.checkInProgress = (PercentageRing) bindings[5];
        this.collect = (TextView) bindings[13];
        this.link = (TextView) bindings[12];
        this.log = (TextView) bindings[11];
        this.mainPage = (TextView) bindings[10];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the marker tag that bind checked. setRootTag then records this binding on the
        // root view.
        this.mboundView0.setTag(null);
        this.nickname = (TextView) bindings[8];
        this.ranking = (TextView) bindings[14];
        this.title = (ImageView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means pending. Invalidating then requesting a rebind schedules
            // executeBindings, which resets the flags to 0.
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
        // No variables exist, so every id returns false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and reset under the lock keep a concurrent invalidateAll from being lost. The
        // snapshot is not used because nothing is bound.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemMainDrawerHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMainDrawerHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout params and the header view is
        // returned unattached.
        return (ItemMainDrawerHeaderBinding)DataBindingUtil.inflate(inflater, R.layout.item_main_drawer_header, root, attachToRoot, bindingComponent);
    }
    public static ItemMainDrawerHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMainDrawerHeaderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root view gets no container LayoutParams.
        return bind(inflater.inflate(R.layout.item_main_drawer_header, null, false), bindingComponent);
    }
    public static ItemMainDrawerHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMainDrawerHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the layout's own root carries this tag. Passing a child view or a view from another
        // layout throws, and a null view fails at getTag.
        if (!"layout/item_main_drawer_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMainDrawerHeaderBinding(bindingComponent, view);
    }
}
