/*
 * Gives the web page screen a binding made of a contained binding for the included title bar and a
 * direct reference to the web view. The web view is only exposed, for other code to load pages
 * into; this binding never touches it. Invalidation, pending checks and execution are passed on to
 * the title binding, so the title updates in the same pass as this binding.
 */
package com.prirara.tribe.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.prirara.tribe.android.R;

/**
 * Holds activity_webview: the included item_title_new bar and the web view under it. It declares
 * no variables.
 */
public class ActivityWebviewBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three slots, one for each view that mapBindings fills.
        sIncludes = new IncludedLayouts(3);
        // The include sits directly under the root (slot 0) and is stored in slot 1.
        sIncludes.setIncludes(0, new String[] { "item_title_new" }, new int[] { 1 }, new int[] { R.layout.item_title_new });
        // The web view takes slot 2, after the include in slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_view, 2);
    }

    /**
     * Created by mapBindings from the included layout, not found as a plain view.
     */
    public final ItemTitleNewBinding includeTitle;
    public final WebView webView;
    private final LinearLayout mboundView0;
    /**
     * Every bit set, so pending holds from creation until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    public ActivityWebviewBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields; onFieldChange therefore has none to report.
        super(bindingComponent, root, 0);
        // 3 slots: 0 is the root, 1 the included title and 2 the web view.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        includeTitle = (ItemTitleNewBinding) bindings[1];
        // Registers the title binding as contained in this one, which the forwarding calls below
        // go with.
        setContainedBinding(includeTitle);
        mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout tag after mapping, so bind rejects this root if it is passed in again.
        mboundView0.setTag(null);
        webView = (WebView) bindings[2];
        // Ties this binding to the root for later lookup through DataBindingUtil.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The title is invalidated first, so the rebind requested next covers both bindings.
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
        // With this binding clean, the answer comes from the title alone; e.g. flags 0 and a dirty
        // title give true.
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
        // The lock matches invalidateAll, so reading and zeroing the flags is one step.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only work in the pass: the title's pending bindings run here.
        executeBindingsOn(includeTitle);
    }

    public static ActivityWebviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWebviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_webview, the title include with it, and returns this
        // binding.
        return DataBindingUtil.<ActivityWebviewBinding>inflate(inflater, R.layout.activity_webview, root, attachToRoot, bindingComponent);
    }

    public static ActivityWebviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWebviewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and leaves the tag check to bind.
        return bind(inflater.inflate(R.layout.activity_webview, null, false), bindingComponent);
    }

    public static ActivityWebviewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWebviewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Views from other layouts, and roots whose tag a binding has already cleared, fail here
        // with a RuntimeException.
        if (!"layout/activity_webview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWebviewBinding(bindingComponent, view);
    }
}
