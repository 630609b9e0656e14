/*
 * Builds the topic screen's binding: mapBindings creates a binding for the included title layout
 * and finds the list by its id. The title binding is registered as contained in this one, and each
 * cycle method passes on to it: invalidateAll invalidates it, hasPendingBindings asks it, and
 * executeBindings runs it after clearing this binding's own flag. The screen binds no data itself,
 * so the title is the only part a pass can update.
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

/**
 * Holds activity_topic: the included item_title_new bar and the list of topics. It declares no
 * variables.
 */
public class ActivityTopicBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized to the 3 slots of the bindings array.
        sIncludes = new IncludedLayouts(3);
        // The include sits directly under the root (slot 0) and is stored in slot 1.
        sIncludes.setIncludes(0, new String[] { "item_title_new" }, new int[] { 1 }, new int[] { R.layout.item_title_new });
        // The list takes slot 2, the slot after the include's.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    /**
     * Binding of the included title bar, created by mapBindings and not by a plain view lookup.
     */
    public final ItemTitleNewBinding includeTitle;
    public final RecyclerView recyclerView;
    private final LinearLayout mboundView0;
    /**
     * All bits are set until the constructor's invalidateAll leaves a single one.
     */
    private long mDirtyFlags = -1;

    public ActivityTopicBinding(DataBindingComponent bindingComponent, View root) {
        // No fields are observed, which matches an onFieldChange that returns false.
        super(bindingComponent, root, 0);
        // 3 slots: 0 is the root, 1 the included title and 2 the list.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        includeTitle = (ItemTitleNewBinding) bindings[1];
        // Marks the title binding as contained in this one; the calls to it in invalidateAll,
        // hasPendingBindings and executeBindings drive it from here.
        setContainedBinding(includeTitle);
        mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag, so a second bind on this root fails its check.
        mboundView0.setTag(null);
        recyclerView = (RecyclerView) bindings[2];
        // Attaches this binding to the root so DataBindingUtil can look it up later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidates the title as well, before this binding asks for its rebind, so one pass
        // refreshes both.
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding's flag or the title's is set; with this flag at 0 and a
        // dirty title the result is still true.
        return includeTitle.hasPendingBindings();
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
        synchronized (this) {
            // Read and cleared under the lock that invalidateAll uses.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the title's pending bindings within this pass; this binding sets no views of its
        // own.
        executeBindingsOn(includeTitle);
    }

    public static ActivityTopicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTopicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_topic, the included title with it, and returns this
        // binding.
        return DataBindingUtil.<ActivityTopicBinding>inflate(inflater, R.layout.activity_topic, root, attachToRoot, bindingComponent);
    }

    public static ActivityTopicBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTopicBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent is given, so the view comes back unattached before bind checks it.
        return bind(inflater.inflate(R.layout.activity_topic, null, false), bindingComponent);
    }

    public static ActivityTopicBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTopicBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a freshly inflated activity_topic root carries this tag; other views, and roots
        // already bound, throw.
        if (!"layout/activity_topic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTopicBinding(bindingComponent, view);
    }
}
