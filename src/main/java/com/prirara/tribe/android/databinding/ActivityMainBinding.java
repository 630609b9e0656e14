/*
 * Binds the main screen: a drawer layout holding an included main-content layout and a navigation
 * area with a header, text buttons, a notification count and a recycler view, each exposed as a
 * public final field. There are no variables; the only binding state is the dirty flags.
 * invalidateAll sets them, and so does a change reported by the included LayoutMainBinding through
 * onFieldChange. executeBindings clears the flags and then runs the include's bindings, and
 * hasPendingBindings also asks the include. Instances come from the inflate or bind factories,
 * which require this layout's root tag.
 */
package com.prirara.tribe.android.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prirara.tribe.android.R;

public class ActivityMainBinding extends ViewDataBinding {

    /**
     * Eleven binding slots: the drawer root at 0, the included main layout at 1, and slots 2 to 10
     * from the id map below.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(
            11);
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Places the layout_main include inside the root view at slot 0 and stores its binding at
        // slot 1.
        sIncludes.setIncludes(0, new String[] { "layout_main" }, new int[] { 1 }, new int[] { R.layout.layout_main });
        sViewsWithIds.put(R.id.navigation_header, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.write_feedback, 4);
        sViewsWithIds.put(R.id.bottom_layout, 5);
        sViewsWithIds.put(R.id.tv_notification_footer, 6);
        sViewsWithIds.put(R.id.notification_count, 7);
        sViewsWithIds.put(R.id.my_info, 8);
        sViewsWithIds.put(R.id.publish, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
    }

    public final android.widget.TextView back;

    public final android.widget.LinearLayout bottomLayout;

    public final android.support.v4.widget.DrawerLayout drawerLayout;

    public final LayoutMainBinding includeMain;

    public final android.widget.TextView myInfo;

    public final android.widget.RelativeLayout navigationHeader;

    public final android.widget.TextView notificationCount;

    public final android.widget.TextView publish;

    public final android.support.v7.widget.RecyclerView recyclerView;

    public final android.widget.TextView tvNotificationFooter;

    public final android.widget.ImageView writeFeedback;

    /**
     * Bit 0x1 marks a change reported by the include, 0x2 a full invalidation; the starting -1 is
     * replaced when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    public ActivityMainBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one local observed field, id 0, which onFieldChange routes to
        // onChangeIncludeMain.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);

        this.back = (android.widget.TextView) bindings[3];
        this.bottomLayout = (android.widget.LinearLayout) bindings[5];
        this.drawerLayout = (android.support.v4.widget.DrawerLayout) bindings[0];
        // Only the root's tag is cleared; the other views were found by id.
        this.drawerLayout.setTag(null);
        this.includeMain = (LayoutMainBinding) bindings[1];

        // Registers the include as a child binding so it is rebound along with this one.
        setContainedBinding(this.includeMain);
        this.myInfo = (android.widget.TextView) bindings[8];
        this.navigationHeader = (android.widget.RelativeLayout) bindings[2];
        this.notificationCount = (android.widget.TextView) bindings[7];
        this.publish = (android.widget.TextView) bindings[9];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[10];
        this.tvNotificationFooter = (android.widget.TextView) bindings[6];
        this.writeFeedback = (android.widget.ImageView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so its views refresh on the same pass.
        includeMain.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here.
        if (includeMain.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is handled; every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included layout, is handled; any other id reports no change.
        switch (localFieldId) {
        case 0:
            return onChangeIncludeMain((LayoutMainBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludeMain(LayoutMainBinding IncludedElement, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true, which lets the base class schedule a rebind;
        // other field ids return false.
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
            // Taking and clearing the flags under the lock means a change that arrives during the
            // pass sets them again for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view of this layout is bound directly; the pass only forwards to the include.
        executeBindingsOn(this.includeMain);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityMainBinding> inflate(inflater, R.layout.activity_main,
                root, attachToRoot, bindingComponent);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater,
            android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and hands the view to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_main, null, false), bindingComponent);
    }

    public static ActivityMainBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding bind(android.view.View view,
            android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException for any view whose tag is not this layout's root tag, including
        // a null tag.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
}
