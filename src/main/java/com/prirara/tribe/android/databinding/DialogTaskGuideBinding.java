/*
 * Exposes the title, the guide RecyclerView and the ok button of dialog_task_guide as public final
 * fields that callers drive directly. Ids go to binding slots through a static table, and the
 * constructor casts each slot to its field's type. Passes run on the usual dirty-flag cycle, but
 * none writes to a view, so adapters and texts set by callers stay in place.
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
import android.widget.TextView;

import com.prirara.tribe.android.R;

/**
 * Holds dialog_task_guide: the title, the list of guide images and the ok button. It declares no
 * variables.
 */
public class DialogTaskGuideBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must agree with the constructor's reads; guide_list at slot 2 is cast to
        // RecyclerView, so pointing slot 2 at another view type would throw ClassCastException.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.guide_list, 2);
        sViewsWithIds.put(R.id.ok_text, 3);
    }

    public final RecyclerView guideList;
    public final TextView okText;
    public final TextView title;
    private final LinearLayout mboundView0;
    /**
     * -1 only until the constructor's invalidateAll sets the single bit 0x1.
     */
    private long mDirtyFlags = -1;

    public DialogTaskGuideBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 4 slots: 0 is the root and 1 to 3 are the views with ids.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Views found by id are left with their tags; only the root's binding tag is cleared.
        guideList = (RecyclerView) bindings[2];
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        okText = (TextView) bindings[3];
        title = (TextView) bindings[1];
        setRootTag(root);
        // Queues a pass with nothing to apply, so hasPendingBindings returns true until it runs.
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
        // No observable fields are registered, so there is nothing to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing is the whole pass; the list's adapter and the texts are never reset by a
            // rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static DialogTaskGuideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogTaskGuideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogTaskGuideBinding>inflate(inflater, R.layout.dialog_task_guide, root, attachToRoot, bindingComponent);
    }

    public static DialogTaskGuideBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogTaskGuideBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with no parent drops the XML root's layout params; bind then verifies the tag.
        return bind(inflater.inflate(R.layout.dialog_task_guide, null, false), bindingComponent);
    }

    public static DialogTaskGuideBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogTaskGuideBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root with any other tag, null included, causes a RuntimeException that reports the
        // tag.
        if (!"layout/dialog_task_guide_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogTaskGuideBinding(bindingComponent, view);
    }
}
