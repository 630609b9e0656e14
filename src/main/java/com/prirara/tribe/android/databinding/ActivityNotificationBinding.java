/*
 * Binds the notification screen: a root linear layout with an included title bar, an alert row
 * with its text, a recycler view and an empty-list tip, each exposed as a public final field.
 * There are no variables; the dirty flags change only through invalidateAll or a change that the
 * included ItemTitleNewBinding reports through onFieldChange. executeBindings clears the flags and
 * runs the include's bindings, and hasPendingBindings checks the include as well. Instances come
 * from the inflate or bind factories, which require this layout's root tag.
 */
package com.prirara.tribe.android.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prirara.tribe.android.R;

public class ActivityNotificationBinding extends ViewDataBinding {

    private final android.widget.LinearLayout rootLayout;

    /**
     * Bit 0x1 marks a change reported by the include, 0x2 a full invalidation; the starting -1 is
     * replaced when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    /**
     * Six binding slots: the root at 0, the item_title_new include at 1, and slots 2 to 5 from the
     * id map below.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(
            6);
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Places the include inside the root view at slot 0 and stores its binding at slot 1.
        sIncludes.setIncludes(0, new String[] { "item_title_new" }, new int[] { 1 }, new int[] { R.layout.item_title_new });
        sViewsWithIds.put(R.id.ll_notification_alert, 2);
        sViewsWithIds.put(R.id.tv_notification_alert, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.empty_tip, 5);
    }

    public final android.widget.TextView emptyTip;

    public final ItemTitleNewBinding includeTitle;

    public final android.widget.LinearLayout llNotificationAlert;

    public final android.support.v7.widget.RecyclerView recyclerView;

    public final android.widget.TextView tvNotificationAlert;

    public ActivityNotificationBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one local observed field, id 0, which onFieldChange routes to
        // onChangeIncludeTitle.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);

        this.emptyTip = (android.widget.TextView) bindings[5];
        this.includeTitle = (ItemTitleNewBinding) bindings[1];

        // Registers the include as a child binding so it is rebound along with this one.
        setContainedBinding(this.includeTitle);
        this.llNotificationAlert = (android.widget.LinearLayout) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[4];
        this.tvNotificationAlert = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so the title bar refreshes on the same pass.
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
        // Pending work in the title include counts as pending here.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title include, is handled; any other id reports no change.
        switch (localFieldId) {
        case 0:
            return onChangeIncludeTitle((ItemTitleNewBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludeTitle(ItemTitleNewBinding IncludedElement, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true so a rebind is scheduled; other field ids
        // return false.
        switch (fieldId) {
        case 0: {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing in this layout is bound directly; the pass only runs the title include.
        executeBindingsOn(this.includeTitle);
    }

    public static ActivityNotificationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityNotificationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityNotificationBinding> inflate(inflater,
                R.layout.activity_notification, root, attachToRoot, bindingComponent);
    }

    public static ActivityNotificationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityNotificationBinding inflate(LayoutInflater inflater,
            android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and hands the view to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_notification, null, false), bindingComponent);
    }

    public static ActivityNotificationBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityNotificationBinding bind(android.view.View view,
            android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException for any view whose tag is not this layout's root tag, including
        // a null tag.
        if (!"layout/activity_notification_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNotificationBinding(bindingComponent, view);
    }
}
