/*
 * Binds the feed banner row and exposes its AdvTextSwitcher as tsBanner under a LinearLayout root.
 * Inflate or bind yields an instance. The constructor maps the tree into a two-slot array, with
 * the root in slot 0 and the switcher found by id in slot 1. A lock-guarded long tracks pending
 * rebinds, which executeBindings only clears.
 */
package com.prirara.tribe.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.prirara.tribe.android.R;
import prirodor.android.advtextswitcher.AdvTextSwitcher;

/**
 * Holds the views of item_feed_banner, the rotating titles at the top of the feed. It has no
 * variables; FeedBannerViewBinder fills the switcher.
 */
public class ItemFeedBannerBinding extends ViewDataBinding {

    /**
     * Null because no other binding layouts are included.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps ids to slots; here only ts_banner is looked up.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // ts_banner goes to slot 1, which the constructor casts to AdvTextSwitcher.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ts_banner, 1);
    }

    private final LinearLayout mboundView0;
    public final AdvTextSwitcher tsBanner;
    /**
     * All bits set at start, so the binding reads as pending.
     */
    private long mDirtyFlags = -1L;

    public ItemFeedBannerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root plus the switcher.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping has used it.
        this.mboundView0.setTag(null);
        // If the layout's view at ts_banner is not an AdvTextSwitcher, this cast throws.
        this.tsBanner = (AdvTextSwitcher) bindings[1];
        // Ties this binding to the root so DataBindingUtil can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is set; requestRebind queues executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        // False for all ids, since no variables are declared.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No change notifications are acted on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and zero under the lock so a racing invalidate lands either before or after,
            // never in between.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemFeedBannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemFeedBannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil mapping item_feed_banner to this class.
        return (ItemFeedBannerBinding)DataBindingUtil.inflate(inflater, R.layout.item_feed_banner, root, attachToRoot, bindingComponent);
    }
    public static ItemFeedBannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemFeedBannerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Detached inflation leaves the root's layout params unresolved until it is added to a
        // parent.
        return bind(inflater.inflate(R.layout.item_feed_banner, null, false), bindingComponent);
    }
    public static ItemFeedBannerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemFeedBannerBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched or null tag stops the bind with a RuntimeException.
        if (!"layout/item_feed_banner_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFeedBannerBinding(bindingComponent, view);
    }
}
