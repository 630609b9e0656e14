/*
 * Connects activity_keyword_edit to two strings and forwards them to the included item_title
 * binding. The constructor stores the mapped views, attaches the include as a contained binding
 * and schedules a full pass. setNext and setTitle each keep a value, set one dirty bit and request
 * a rebind. executeBindings later takes and clears the bits under the lock, hands only the changed
 * strings to the include, then runs the include's own pass. The static inflate and bind methods
 * are the ways to create an instance.
 */
package com.prirara.tribe.android.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.library.AutoFlowLayout;
import com.prirara.tribe.android.BR;
import com.prirara.tribe.android.R;

/**
 * Binds a next text and a title to activity_keyword_edit. Both are passed on to the included
 * item_title binding.
 */
public class ActivityKeywordEditBinding extends ViewDataBinding {

    private final LinearLayout rootLayout;

    public final ItemTitleBinding titleLayout;

    public final EditText etKeyword;

    public final TextView tvCreate;

    public final AutoFlowLayout tflKeywords;

    /**
     * Bit 0x1 marks next as changed, 0x2 the title, and 0x4 everything. Starting at -1 sets every
     * bit, so the first pass rebinds it all.
     */
    private long mDirtyFlags = -1;

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(
            5);
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The include "item_title" sits under the root (slot 0) and is stored in slot 1. The size
        // 5 must match the count passed to mapBindings.
        sIncludes.setIncludes(0, new String[] { "item_title" }, new int[] { 1 },
                new int[] { R.layout.item_title });
        // mapBindings puts each view found by id at the slot given here, and the constructor reads
        // slots 2 to 4 back by those numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_keyword, 2);
        sViewsWithIds.put(R.id.tv_create, 3);
        sViewsWithIds.put(R.id.tfl_keywords, 4);
    }

    public ActivityKeywordEditBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, so nothing held here is watched; only the setters and
        // invalidateAll schedule work.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);

        // Slot 1 holds the ItemTitleBinding that mapBindings created for the include, not a raw
        // view.
        this.titleLayout = (ItemTitleBinding) bindings[1];

        // Marks the include as contained, so its rebind requests go through this binding.
        setContainedBinding(this.titleLayout);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.etKeyword = (EditText) bindings[2];
        this.tvCreate = (TextView) bindings[3];
        this.tflKeywords = (AutoFlowLayout) bindings[4];
        setRootTag(root);
        // Runs last because it calls titleLayout.invalidateAll, which needs the field set above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning the full bit instead of OR-ing it is enough, since 0x4 alone passes both
            // masks, 0x5 and 0x6, in executeBindings.
            mDirtyFlags = 0x4L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, because executeBindings runs it.
        return titleLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // These are the ids that setNext and setTitle notify. A value of the wrong type
        // throws ClassCastException, and any other id returns false.
        boolean variableSet = true;
        switch (variableId) {
            case BR.next:
                setNext((String) variable);
                break;
            case BR.title:
                setTitle((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    private String mNext;

    public void setNext(String next) {
        this.mNext = next;
        synchronized (this) {
            // OR keeps other pending bits: with 0x2 already set by setTitle, the flags become 0x3
            // and both strings are forwarded.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.next);
        super.requestRebind();
    }

    public String getNext() {
        return mNext;
    }

    private String mTitle;

    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    public String getTitle() {
        return mTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock means a setter that runs during this pass
        // leaves a fresh bit for the next one instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final java.lang.String next = mNext;
        final java.lang.String title = mTitle;

        // Example: flags 0x2 skip this call, while 0x1 or the full bit 0x4 make it.
        if ((dirtyFlags & 0x5L) != 0) {
            titleLayout.setNext(next);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            titleLayout.setTitle(title);
        }
        // This runs after the setters, so the include shows the new texts in the same pass.
        executeBindingsOn(this.titleLayout);
    }

    public static ActivityKeywordEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityKeywordEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding made for it, attached to
        // root when attachToRoot is true.
        return android.databinding.DataBindingUtil.<ActivityKeywordEditBinding> inflate(inflater,
                R.layout.activity_keyword_edit,
                root, attachToRoot, bindingComponent);
    }

    public static ActivityKeywordEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityKeywordEditBinding inflate(LayoutInflater inflater,
            android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the caller must add the root to a view tree itself.
        return bind(inflater.inflate(R.layout.activity_keyword_edit, null, false), bindingComponent);
    }

    public static ActivityKeywordEditBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityKeywordEditBinding bind(android.view.View view,
            android.databinding.DataBindingComponent bindingComponent) {
        // The layout tag checked here tells this layout's root from any other view; a view with
        // another tag or none throws.
        if (!"layout/activity_keyword_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityKeywordEditBinding(bindingComponent, view);
    }
}
