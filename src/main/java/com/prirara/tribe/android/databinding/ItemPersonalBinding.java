/*
 * Wraps the item_personal layout as a set of typed view references with no data variables. The
 * constructor looks up the root and eleven child views by id through mapBindings and queues one
 * pass. executeBindings only clears the dirty flags, so callers fill every view's content through
 * the public fields. The static inflate and bind methods are the ways an instance is created.
 */
package com.prirara.tribe.android.databinding;

import android.view.View;

import com.prirara.tribe.android.R;

public class ItemPersonalBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each layout id gets a fixed slot from 1 to 11. The constructor reads each view back from its
     * slot with a cast, so a slot number changed here must match the index used below.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.time_text, 1);
        sViewsWithIds.put(R.id.title_layout, 2);
        sViewsWithIds.put(R.id.link_icon, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.content, 5);
        sViewsWithIds.put(R.id.link_layout, 6);
        sViewsWithIds.put(R.id.link_url, 7);
        sViewsWithIds.put(R.id.image_layout, 8);
        sViewsWithIds.put(R.id.collection, 9);
        sViewsWithIds.put(R.id.comment, 10);
        sViewsWithIds.put(R.id.more, 11);
    }
    // views
    public final android.widget.TextView collection;
    public final android.widget.TextView comment;
    public final android.widget.TextView content;
    public final android.widget.RelativeLayout imageLayout;
    public final android.widget.ImageView linkIcon;
    public final android.widget.RelativeLayout linkLayout;
    public final android.widget.TextView linkUrl;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.ImageView more;
    public final android.widget.TextView timeText;
    public final android.widget.TextView title;
    public final android.widget.LinearLayout titleLayout;
    /**
     * Only bit 0x1 is used, meaning a refresh was requested. The all-ones start makes
     * hasPendingBindings true from construction until the first pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemPersonalBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are 12 slots: 0 is the root and 1 to 11 are the id views. Only the root's tag is
        // cleared, because the children are located by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.collection = (android.widget.TextView) bindings[9];
        this.comment = (android.widget.TextView) bindings[10];
        this.content = (android.widget.TextView) bindings[5];
        this.imageLayout = (android.widget.RelativeLayout) bindings[8];
        this.linkIcon = (android.widget.ImageView) bindings[3];
        this.linkLayout = (android.widget.RelativeLayout) bindings[6];
        this.linkUrl = (android.widget.TextView) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.more = (android.widget.ImageView) bindings[11];
        this.timeText = (android.widget.TextView) bindings[1];
        this.title = (android.widget.TextView) bindings[4];
        this.titleLayout = (android.widget.LinearLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single refresh bit and schedules a pass. The constructor calls this, so
                // a new binding always has one pass pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings runs, and afterwards only after
            // another invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables are declared, so every id is reported as not handled.
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers 0 observable fields, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Only clears the flags under the lock. There are no expressions to evaluate, so a
            // pass changes no view.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemPersonalBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemPersonalBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates and binds, and attachToRoot decides whether the
        // view is added to root.
        return android.databinding.DataBindingUtil.<ItemPersonalBinding>inflate(inflater, R.layout.item_personal, root, attachToRoot, bindingComponent);
    }

    public static ItemPersonalBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemPersonalBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Without a parent, the view is inflated detached and passed through the tag check in
        // bind.
        return bind(inflater.inflate(R.layout.item_personal, null, false), bindingComponent);
    }

    public static ItemPersonalBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemPersonalBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException unless the view carries the root tag that inflating
        // item_personal gives it. A null tag also fails this check.
        if (!"layout/item_personal_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new ItemPersonalBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
