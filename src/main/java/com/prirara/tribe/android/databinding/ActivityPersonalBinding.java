/*
 * Gives typed access to the views of activity_personal: the RecyclerView list, the title
 * background, the back image and the logout text under a FrameLayout root. The constructor maps
 * them into five slots and keeps them in final fields. With no expressions, a rebind pass only
 * clears the dirty flags. The parentless inflate form and bind check the root's layout tag first.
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
import android.widget.TextView;

import com.prirara.tribe.android.R;

/**
 * Holds the views of activity_personal: the member's list and the title bar over it, whose
 * background fades in as the list scrolls. It declares no variables.
 */
public class ActivityPersonalBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each slot number here is the index the constructor reads back, so moving one means
        // changing the matching cast.
        sViewsWithIds.put(R.id.personal_list, 1);
        sViewsWithIds.put(R.id.title_bg, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.logout, 4);
    }

    public final ImageView back;
    public final TextView logout;
    public final RecyclerView personalList;
    public final View titleBg;
    private final FrameLayout mboundView0;
    /**
     * -1 makes the binding pending from the start; invalidateAll in the constructor soon sets it
     * to 0x1.
     */
    private long mDirtyFlags = -1;

    public ActivityPersonalBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 5 slots: 0 is the root and 1 to 4 are the views with ids.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        back = (ImageView) bindings[3];
        logout = (TextView) bindings[4];
        mboundView0 = (FrameLayout) bindings[0];
        // The root's tag was only needed to find and check it, so it is cleared once stored.
        mboundView0.setTag(null);
        personalList = (RecyclerView) bindings[1];
        titleBg = (View) bindings[2];
        setRootTag(root);
        // Called after every field is set, so the first pass sees a fully built binding.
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
        synchronized (this) {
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is the whole pass; afterwards hasPendingBindings returns false until
        // invalidateAll runs again.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityPersonalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the layout and returns the binding made for it, attached to root
     * when attachToRoot is true.
     */
    public static ActivityPersonalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityPersonalBinding>inflate(inflater, R.layout.activity_personal, root, attachToRoot, bindingComponent);
    }

    public static ActivityPersonalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPersonalBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the caller must add the root to a view tree itself.
        return bind(inflater.inflate(R.layout.activity_personal, null, false), bindingComponent);
    }

    public static ActivityPersonalBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPersonalBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view lacking this layout's tag throws here instead of being mapped.
        if (!"layout/activity_personal_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPersonalBinding(bindingComponent, view);
    }
}
