/*
 * Gives typed access to the root and six id-bearing views of the dialog_base layout. With no
 * variables or includes, binding amounts to finding the views. bind checks the layout tag, and the
 * constructor fills the fields from the slots mapBindings returns. invalidateAll sets a single
 * dirty bit, which executeBindings clears without updating any view.
 */
package com.prirara.tribe.android.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.prirara.tribe.android.R;

public class DialogBaseBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null because this layout has no included layouts.
        sIncludes = null;
        // Ids map to slots 1 to 6; slot 0 is the root, which the constructor reads separately.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.et_input, 3);
        sViewsWithIds.put(R.id.tv_negative, 4);
        sViewsWithIds.put(R.id.v_divider_button, 5);
        sViewsWithIds.put(R.id.tv_positive, 6);
    }
    /**
     * Only bit 0x1 is ever set; -1 keeps the binding dirty until the constructor's invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.EditText etInput;
    private final android.widget.FrameLayout mboundView0;
    public final android.widget.TextView tvContent;
    public final android.widget.TextView tvNegative;
    public final android.widget.TextView tvPositive;
    public final android.widget.TextView tvTitle;
    public final android.view.View vDividerButton;

    public DialogBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 0 observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // 7 slots: the root plus the six id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.etInput = (android.widget.EditText) bindings[3];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Removes the layout tag that bind checked; setRootTag then stores this binding on the
        // root.
        this.mboundView0.setTag(null);
        this.tvContent = (android.widget.TextView) bindings[2];
        this.tvNegative = (android.widget.TextView) bindings[4];
        this.tvPositive = (android.widget.TextView) bindings[6];
        this.tvTitle = (android.widget.TextView) bindings[1];
        this.vDividerButton = (android.view.View) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending flags with 0x1, then schedules a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * No variables exist, so every id is rejected.
     */
    public boolean setVariable(int variableId, Object variable) {
        // Nothing is an variable.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroing the flags under the lock is the whole pass; afterwards hasPendingBindings
        // returns false until invalidateAll runs again.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static DialogBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<DialogBaseBinding>inflate(inflater, com.prirara.tribe.android.R.layout.dialog_base, root, attachToRoot, bindingComponent);
    }
    public static DialogBaseBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogBaseBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, then passes the view through bind's
        // tag check.
        return bind(inflater.inflate(com.prirara.tribe.android.R.layout.dialog_base, null, false), bindingComponent);
    }
    public static DialogBaseBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogBaseBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's tag, including a null tag, throws a
        // RuntimeException that names the tag found.
        if (!"layout/dialog_base_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogBaseBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
