/*
 * Binds the activity_follow layout, a LinearLayout root that holds an included item_title_new
 * title bar and a RecyclerView follow list. The static tables tell mapBindings which of three
 * slots each view fills, and the constructor casts those slots into final fields. mDirtyFlags is
 * the only state: bit 2 is set by a full invalidation and bit 1 by a change in the title binding.
 * executeBindings clears them and runs the title binding, since there are no variables of its own.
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
import android.widget.LinearLayout;

import com.prirara.tribe.android.R;

public class ActivityFollowBinding extends ViewDataBinding
{
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final RecyclerView followList;
    /**
     * Value 1 is a title change and value 2 is full invalidation. It is accessed under
     * synchronized(this) everywhere except the constructor.
     */
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    public final ItemTitleNewBinding titleLayout;
    
    static {
        // Slot count 3: root 0, included title 1 and follow list 2. The include is placed under
        // slot 0.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] { "item_title_new" }, new int[] { 1 }, new int[] { R.layout.item_title_new });
        sViewsWithIds = new SparseIntArray();
        // follow_list is located by its id and stored in slot 2.
        sViewsWithIds.put(R.id.follow_list, 2);
    }
    
    public ActivityFollowBinding(final DataBindingComponent dataBindingComponent, final View view) {
        // There is one observed local field, field id 0, which is the title binding.
        super(dataBindingComponent, view, 1);
        // All bits are set before invalidateAll narrows them to 2.
        this.mDirtyFlags = -1L;
        // The count 3 has to agree with sIncludes, or the casts below read the wrong slots.
        final Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 3, ActivityFollowBinding.sIncludes, ActivityFollowBinding.sViewsWithIds);
        this.followList = (RecyclerView)mapBindings[2];
        (this.mboundView0 = (LinearLayout)mapBindings[0]).setTag(null);
        this.titleLayout = (ItemTitleNewBinding)mapBindings[1];
        // The title binding is registered as contained in this binding after it is assigned.
        this.setContainedBinding(this.titleLayout);
        this.setRootTag(view);
        // Must come after titleLayout is assigned, because it also calls
        // titleLayout.invalidateAll.
        this.invalidateAll();
    }
    
    public static ActivityFollowBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    public static ActivityFollowBinding bind(final View view, final DataBindingComponent dataBindingComponent) {
        // The tag is compared from the literal, so a null tag reaches the exception instead of
        // throwing in equals.
        if ("layout/activity_follow_0".equals(view.getTag())) {
            return new ActivityFollowBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    public static ActivityFollowBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    public static ActivityFollowBinding inflate(final LayoutInflater layoutInflater, final DataBindingComponent dataBindingComponent) {
        // A null parent with attach false means root layout parameters that need a parent are not
        // applied.
        return bind(layoutInflater.inflate(R.layout.activity_follow, null, false), dataBindingComponent);
    }
    
    public static ActivityFollowBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }
    
    public static ActivityFollowBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b, final DataBindingComponent dataBindingComponent) {
        return (ActivityFollowBinding)DataBindingUtil.inflate(layoutInflater, R.layout.activity_follow, viewGroup, b, dataBindingComponent);
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Taking the snapshot and resetting under the lock means a change during this pass
            // sets bits for the next one instead of being cleared.
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        this.executeBindingsOn(this.titleLayout);
    }
    
    @Override
    public boolean hasPendingBindings() {
        // Each path returns on the loop's first pass. The result is pending if own flags are
        // nonzero or the title binding has work left.
        while (true) {
            synchronized (this) {
                if (this.mDirtyFlags != 0L) {
                    return true;
                }
            }
            if (this.titleLayout.hasPendingBindings()) {
                return true;
            }
            return false;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any bit 1 rather than combining with it: flags 1 become 2.
            this.mDirtyFlags = 2L;
        }
        // The title binding is invalidated too, so it is rebound along with this one.
        this.titleLayout.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Only field 0, the title binding, is handled. Other ids return false.
        switch (n) {
            default: {
                return false;
            }
            case 0:
                return this.onChangeTitleLayout((ItemTitleNewBinding)o, n2);
        }
    }
    
    private boolean onChangeTitleLayout(final ItemTitleNewBinding binding, final int fieldId) {
        // Property id 0 sets bit 1, so flags 2 become 3, and true signals that a rebind is needed.
        // Other ids change nothing.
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
