/*
 * Holds typed references to the six views of the item_title_new layout and binds no variables.
 * Every child view is found through its id in sViewsWithIds, and the root sits at index 0. The
 * dirty-flag machinery has only one bit, so executeBindings clears it and writes nothing. The
 * static inflate and bind methods create instances and check the root tag.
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
import android.widget.TextView;

import com.prirara.tribe.android.R;

public class ItemTitleNewBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five child ids mapped to indices 1 to 5; index 0 is left for the root FrameLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.back_image, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.next, 4);
        sViewsWithIds.put(R.id.top_view, 5);
    }

    public final TextView back;
    public final ImageView backImage;
    public final TextView next;
    public final TextView title;
    public final FrameLayout titleLayout;
    public final View topView;
    private long mDirtyFlags = -1;

    public ItemTitleNewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots, matching the five ids plus the root.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        back = (TextView) bindings[1];
        backImage = (ImageView) bindings[2];
        next = (TextView) bindings[4];
        title = (TextView) bindings[3];
        titleLayout = (FrameLayout) bindings[0];
        // Only the root's tag is cleared, because the children are located by id, not by tag.
        titleLayout.setTag(null);
        topView = (View) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit, since there are no variables to track separately.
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
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot is discarded; clearing the flag is what makes hasPendingBindings return
        // false after a pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemTitleNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTitleNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates R.layout.item_title_new through DataBindingUtil, optionally attaching it to
        // root.
        return DataBindingUtil.inflate(inflater, R.layout.item_title_new, root, attachToRoot, bindingComponent);
    }

    public static ItemTitleNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTitleNewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_title_new, null, false), bindingComponent);
    }

    public static ItemTitleNewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTitleNewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects views not inflated from item_title_new, including a null tag, with a
        // RuntimeException.
        if (!"layout/item_title_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTitleNewBinding(bindingComponent, view);
    }
}
