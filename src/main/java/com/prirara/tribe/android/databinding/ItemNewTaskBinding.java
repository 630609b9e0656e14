/*
 * Wraps an inflated item_new_task view, exposing its check icon, title and arrow views while the
 * LinearLayout root stays private. The static id map decides which slot of the mapBindings array
 * each child fills, and the constructor casts the four slots in turn. bind checks the root's
 * layout tag before building the binding, and inflate either goes through bind or lets
 * DataBindingUtil create the instance. The lock-guarded dirty flag is set by invalidateAll and
 * cleared by executeBindings, which applies no values.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirara.tribe.android.R;

/**
 * Holds the views of item_new_task, one task in the main task list. It has no variables;
 * MainTaskViewBinder fills them and enables the row.
 */
public class ItemNewTaskBinding extends ViewDataBinding {

    /**
     * Null because item_new_task includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Assigns each child view id its slot in the bindings array, with 0 reserved for the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The view with id check_icon fills slot 1.
        sViewsWithIds.put(R.id.check_icon, 1);
        // The view with id title fills slot 2.
        sViewsWithIds.put(R.id.title, 2);
        // The view with id arrow fills slot 3.
        sViewsWithIds.put(R.id.arrow, 3);
    }

    public final ImageView arrow;
    public final ImageView checkIcon;
    private final LinearLayout mboundView0;
    public final TextView title;
    /**
     * Initialised to all bits set, so a binding is pending as soon as the object exists.
     */
    private long mDirtyFlags = -1L;

    public ItemNewTaskBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots cover the root and the three mapped ids; adding an id to the map means
        // raising this count.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Fields are assigned by slot number, not in layout order, so each cast must match the id
        // map.
        this.arrow = (ImageView) bindings[3];
        this.checkIcon = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root loses its layout tag, after the mapping has used it.
        this.mboundView0.setTag(null);
        this.title = (TextView) bindings[2];
        // Records the binding on the root view so the library can find it from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting 0x1 under the lock keeps this from racing with executeBindings clearing the
        // flags.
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

    public static ItemNewTaskBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemNewTaskBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemNewTaskBinding)DataBindingUtil.inflate(inflater, R.layout.item_new_task, root, attachToRoot, bindingComponent);
    }
    public static ItemNewTaskBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemNewTaskBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent means the inflated root goes straight to bind with its tag intact.
        return bind(inflater.inflate(R.layout.item_new_task, null, false), bindingComponent);
    }
    public static ItemNewTaskBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemNewTaskBinding bind(View view, DataBindingComponent bindingComponent) {
        // Fails for a null tag or any other layout's tag, so bind never wraps a foreign view.
        if (!"layout/item_new_task_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemNewTaskBinding(bindingComponent, view);
    }
}
