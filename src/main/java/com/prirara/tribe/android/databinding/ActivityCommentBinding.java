/*
 * Binds the activity_comment layout, a RelativeLayout root that holds an included item_title_new
 * title bar and a comment EditText. The static tables tell mapBindings where each view belongs in
 * its slot array, and the constructor copies those slots into final fields. The layout declares no
 * variables, so the only state is mDirtyFlags: bit 2 asks for a full rebind and bit 1 records a
 * change reported by the title binding. executeBindings clears the flags and hands the work to the
 * title binding.
 */
package com.prirara.tribe.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.prirara.tribe.android.R;

public class ActivityCommentBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final EditText commentEdit;
    /**
     * Value 1 means the title binding changed and value 2 means full invalidation. Outside the
     * constructor it is read and written only inside synchronized(this).
     */
    private long mDirtyFlags;
    private final RelativeLayout mboundView0;
    public final ItemTitleNewBinding titleLayout;
    
    static {
        // The size 3 matches the slot count given to mapBindings: root (0), included title (1) and
        // comment field (2). The include sits under slot 0 and its binding fills slot 1.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] { "item_title_new" }, new int[] { 1 }, new int[] { R.layout.item_title_new });
        // Views that have an id but no binding tag are found by id, so comment_edit fills slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.comment_edit, 2);
    }
    
    public ActivityCommentBinding(final DataBindingComponent bindingComponent, final View view) {
        // The 1 is the number of observed local fields. Field 0 is the title binding, and its
        // changes come back through onFieldChange.
        super(bindingComponent, view, 1);
        // All bits stay set until invalidateAll below narrows the flags to 2.
        this.mDirtyFlags = -1L;
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, ActivityCommentBinding.sIncludes, ActivityCommentBinding.sViewsWithIds);
        this.commentEdit = (EditText)mapBindings[2];
        (this.mboundView0 = (RelativeLayout)mapBindings[0]).setTag(null);
        this.titleLayout = (ItemTitleNewBinding)mapBindings[1];
        this.setContainedBinding(this.titleLayout);
        this.setRootTag(view);
        // This must run last because it calls titleLayout.invalidateAll, which would throw a
        // NullPointerException before titleLayout is assigned.
        this.invalidateAll();
    }
    
    public static ActivityCommentBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    public static ActivityCommentBinding bind(final View view, final DataBindingComponent dataBindingComponent) {
        // The comparison starts from the literal, so a view with a null tag reaches the exception
        // instead of failing inside equals.
        if ("layout/activity_comment_0".equals(view.getTag())) {
            return new ActivityCommentBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    public static ActivityCommentBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    public static ActivityCommentBinding inflate(final LayoutInflater layoutInflater, final DataBindingComponent dataBindingComponent) {
        // With a null parent and attach set to false, the root is inflated on its own, so layout
        // parameters that need a parent are not applied.
        return bind(layoutInflater.inflate(R.layout.activity_comment, null, false), dataBindingComponent);
    }
    
    public static ActivityCommentBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }
    
    public static ActivityCommentBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b, final DataBindingComponent dataBindingComponent) {
        return (ActivityCommentBinding)DataBindingUtil.inflate(layoutInflater, R.layout.activity_comment, viewGroup, b, dataBindingComponent);
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are read and reset inside the lock, so a change that arrives during this
            // pass sets fresh bits for the next one.
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.titleLayout);
    }
    
    @Override
    public boolean hasPendingBindings() {
        // Every path returns on the loop's first pass. Work is pending if this binding's own flags
        // are set or if the title binding still has work.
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
            // The value is replaced rather than OR-ed, so a pending bit 1 is folded into the full
            // rebind: flags 1 become 2.
            this.mDirtyFlags = 2L;
        }
        this.titleLayout.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 0:
                return this.onChangeTitleLayout((ItemTitleNewBinding)o, n2);
        }
    }
    
    private boolean onChangeTitleLayout(final ItemTitleNewBinding binding, final int fieldId) {
        // Only property id 0 sets bit 1, so flags 2 become 3, and returning true lets the library
        // schedule a rebind. Any other id returns false.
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
