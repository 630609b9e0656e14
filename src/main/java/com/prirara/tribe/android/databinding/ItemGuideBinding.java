/*
 * Wraps an inflated item_guide view, whose only bound view is the root ImageView, and exposes it
 * as guideImage. An instance comes from an inflate overload or from bind, which checks the root's
 * layout tag before the constructor maps the view. The constructor ends with invalidateAll, which
 * sets one dirty bit and requests a rebind. executeBindings later clears that bit under the same
 * lock that hasPendingBindings reads, and writes no values, because no variables or observed
 * fields exist.
 */
package com.prirara.tribe.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.prirara.tribe.android.R;

/**
 * Holds the root of item_guide, one image of the task guide. It has no variables;
 * GuideViewBinder sets the image.
 */
public class ItemGuideBinding extends ViewDataBinding {

    /**
     * Null because item_guide includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null because no child view is looked up by id; the root alone fills slot 0.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public final ImageView guideImage;
    /**
     * Starts with every bit set, so a binding is pending from creation; invalidateAll narrows it
     * to 0x1 and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public ItemGuideBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Asks for one slot, and with no id map that slot holds just the root, which is why
        // bindings[0] is cast to ImageView.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.guideImage = (ImageView) bindings[0];
        // Clears the layout tag that bind checked, now that the view has been mapped.
        this.guideImage.setTag(null);
        // Associates this binding with the root view so the library can find it from the view
        // later.
        setRootTag(root);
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
        boolean variableSet = false;
        return variableSet;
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

    public static ItemGuideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemGuideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemGuideBinding)DataBindingUtil.inflate(inflater, R.layout.item_guide, root, attachToRoot, bindingComponent);
    }
    public static ItemGuideBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemGuideBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container before bind
        // checks its tag.
        return bind(inflater.inflate(R.layout.item_guide, null, false), bindingComponent);
    }
    public static ItemGuideBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemGuideBinding bind(View view, DataBindingComponent bindingComponent) {
        // The literal is on the left, so a view with no tag fails the check instead of throwing
        // NullPointerException; a view from another layout fails it too.
        if (!"layout/item_guide_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGuideBinding(bindingComponent, view);
    }
}
