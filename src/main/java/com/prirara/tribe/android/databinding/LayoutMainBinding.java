/*
 * Gives typed access to the 17 child views of the layout_main layout, plus a private root
 * FrameLayout, and binds no data. mapBindings fills an 18-slot array using the id-to-slot table.
 * The constructor casts each slot to its field type, then invalidates, and executeBindings only
 * clears the dirty flag. Static inflate and bind overloads create instances, and bind checks that
 * the root tag names this layout.
 */
package com.prirara.tribe.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.prirara.tribe.android.R;
import com.prirara.tribe.android.ui.widget.slidingtab.SlidingTabLayout;

public class LayoutMainBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * All view fields are final and assigned once in the constructor from the mapped array.
     */
    public final FloatingActionMenu addBlogMenu;
    public final ImageButton comment;
    public final FloatingActionButton editBlog;
    public final FloatingActionButton editLink;
    public final ImageView ivNotificationHeader;
    public final ImageView ivSearch;
    public final TextView notificationCountImage;
    public final SlidingTabLayout tabLayout;
    public final ImageView taskArrow;
    public final RelativeLayout taskHeader;
    public final LinearLayout taskLayout;
    public final RecyclerView taskList;
    public final TextView taskName;
    public final TextView taskNumber;
    public final ImageView titleAvatar;
    public final RelativeLayout titleLayout;
    public final ViewPager viewPager;
    /**
     * The root FrameLayout sits in slot 0 and, unlike the children, is not exposed publicly.
     */
    private final FrameLayout mboundView0;
    /**
     * Starts at -1, then invalidateAll resets it to the single bit 0x1.
     */
    private long mDirtyFlags = -1;

    static {
        // Seventeen ids mapped to slots 1 to 17 in layout order. Adding a view means adding an
        // entry here, raising the slot count passed to mapBindings, and adding a matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.title_avatar, 2);
        sViewsWithIds.put(R.id.comment, 3);
        sViewsWithIds.put(R.id.iv_search, 4);
        sViewsWithIds.put(R.id.iv_notification_header, 5);
        sViewsWithIds.put(R.id.notification_count_image, 6);
        sViewsWithIds.put(R.id.tab_layout, 7);
        sViewsWithIds.put(R.id.view_pager, 8);
        sViewsWithIds.put(R.id.add_blog_menu, 9);
        sViewsWithIds.put(R.id.edit_link, 10);
        sViewsWithIds.put(R.id.edit_blog, 11);
        sViewsWithIds.put(R.id.task_layout, 12);
        sViewsWithIds.put(R.id.task_header, 13);
        sViewsWithIds.put(R.id.task_name, 14);
        sViewsWithIds.put(R.id.task_number, 15);
        sViewsWithIds.put(R.id.task_arrow, 16);
        sViewsWithIds.put(R.id.task_list, 17);
    }

    public LayoutMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eighteen slots: the seventeen ids plus the root at 0.
        Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        // The casts rely on the view classes declared in the XML, including the FloatingActionMenu
        // and FloatingActionButton from the clans fab library and the custom SlidingTabLayout.
        addBlogMenu = (FloatingActionMenu) bindings[9];
        comment = (ImageButton) bindings[3];
        editBlog = (FloatingActionButton) bindings[11];
        editLink = (FloatingActionButton) bindings[10];
        ivNotificationHeader = (ImageView) bindings[5];
        ivSearch = (ImageView) bindings[4];
        mboundView0 = (FrameLayout) bindings[0];
        // Only the root's tag is cleared, because the children are resolved by id.
        mboundView0.setTag(null);
        notificationCountImage = (TextView) bindings[6];
        tabLayout = (SlidingTabLayout) bindings[7];
        taskArrow = (ImageView) bindings[16];
        taskHeader = (RelativeLayout) bindings[13];
        taskLayout = (LinearLayout) bindings[12];
        taskList = (RecyclerView) bindings[17];
        taskName = (TextView) bindings[14];
        taskNumber = (TextView) bindings[15];
        titleAvatar = (ImageView) bindings[2];
        titleLayout = (RelativeLayout) bindings[1];
        viewPager = (ViewPager) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the only dirty bit this binding uses and schedules a pass.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since there are no observed fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flag is taken and cleared under the lock; after this, hasPendingBindings returns
        // false until the next invalidateAll.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static LayoutMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates R.layout.layout_main through DataBindingUtil, attaching it to root when
        // attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.layout_main, root, attachToRoot, bindingComponent);
    }

    public static LayoutMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutMainBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached, then binds with the given component after the tag check.
        return bind(inflater.inflate(R.layout.layout_main, null, false), bindingComponent);
    }

    public static LayoutMainBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutMainBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root not tagged for layout_main, including one with no tag, causes a
        // RuntimeException.
        if (!"layout/layout_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutMainBinding(bindingComponent, view);
    }
}
