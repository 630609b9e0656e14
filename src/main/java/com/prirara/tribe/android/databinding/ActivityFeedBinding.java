/*
 * Binds the activity_feed layout, a LinearLayout root that holds an included item_title_new title
 * bar and a FrameLayout container. mapBindings fills three slots that the constructor turns into
 * fields. The only state is mDirtyFlags, where bit 2 asks for a full rebind and bit 1 records a
 * title binding change. The layout has no variables, so each binding pass just clears the flags
 * and runs the title binding.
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
import android.widget.LinearLayout;

import com.prirara.tribe.android.R;

public class ActivityFeedBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final FrameLayout container;
    public final ItemTitleNewBinding includeTitle;
    /**
     * Bit 1 (value 1) is a title change and bit 2 (value 2) is full invalidation. After
     * construction it is touched only inside synchronized(this).
     */
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    
    static {
        // Three slots: root 0, included title 1 and container 2. The include is placed under the
        // root at slot 0.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] { "item_title_new" }, new int[] { 1 }, new int[] { R.layout.item_title_new });
        sViewsWithIds = new SparseIntArray();
        // The container is found by its id and placed in slot 2.
        sViewsWithIds.put(R.id.container, 2);
    }
    
    public ActivityFeedBinding(final DataBindingComponent bindingComponent, final View view) {
        // One observed local field, the included title binding, at id 0.
        super(bindingComponent, view, 1);
        // Every bit is set here, and invalidateAll below then resets the flags to 2.
        this.mDirtyFlags = -1L;
        // The count 3 must match sIncludes, or the slot casts below read the wrong entries.
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, ActivityFeedBinding.sIncludes, ActivityFeedBinding.sViewsWithIds);
        this.container = (FrameLayout)mapBindings[2];
        this.includeTitle = (ItemTitleNewBinding)mapBindings[1];
        this.setContainedBinding(this.includeTitle);
        (this.mboundView0 = (LinearLayout)mapBindings[0]).setTag(null);
        this.setRootTag(view);
        // Called after includeTitle is assigned, because it invalidates that binding as well.
        this.invalidateAll();
    }
    
    public static ActivityFeedBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    public static ActivityFeedBinding bind(final View view, final DataBindingComponent dataBindingComponent) {
        // A null tag fails the equals test and falls through to the exception.
        if ("layout/activity_feed_0".equals(view.getTag())) {
            return new ActivityFeedBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    public static ActivityFeedBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    public static ActivityFeedBinding inflate(final LayoutInflater layoutInflater, final DataBindingComponent dataBindingComponent) {
        // Inflated with no parent and no attach, so parent-dependent layout parameters of the root
        // are not applied.
        return bind(layoutInflater.inflate(R.layout.activity_feed, null, false), dataBindingComponent);
    }
    
    public static ActivityFeedBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }
    
    public static ActivityFeedBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b, final DataBindingComponent dataBindingComponent) {
        return (ActivityFeedBinding)DataBindingUtil.inflate(layoutInflater, R.layout.activity_feed, viewGroup, b, dataBindingComponent);
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reading and clearing under one lock keeps a concurrent change's bits for the next
            // pass. The binding work itself is done by the title binding.
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.includeTitle);
    }
    
    @Override
    public boolean hasPendingBindings() {
        // The loop body returns on its first pass in every path. The result is true when own flags
        // are nonzero or the title binding is still pending.
        while (true) {
            synchronized (this) {
                if (this.mDirtyFlags != 0L) {
                    return true;
                }
            }
            if (this.includeTitle.hasPendingBindings()) {
                return true;
            }
            return false;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bit 1: flags 3 become 2, since the full rebind covers it.
            this.mDirtyFlags = 2L;
        }
        // Invalidates the title binding too, so both rebind on the next pass.
        this.includeTitle.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Local field 0 is the title binding. Anything else returns false.
        switch (n) {
            default: {
                return false;
            }
            case 0:
                return this.onChangeIncludeTitle((ItemTitleNewBinding)o, n2);
        }
    }
    
    private boolean onChangeIncludeTitle(final ItemTitleNewBinding binding, final int fieldId) {
        // Only property id 0 sets bit 1, so flags 0 become 1 and true lets a rebind be scheduled.
        // Other ids leave the flags unchanged.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }
    
    @Override
    public boolean setVariable(final int n, final Object o) {
        return false;
    }
}
