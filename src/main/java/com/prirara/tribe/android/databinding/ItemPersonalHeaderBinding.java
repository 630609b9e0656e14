/*
 * Wraps the item_personal_header layout as typed references to its root and 24 child views, with
 * no data variables or observable fields. The constructor resolves the children by id through
 * mapBindings and queues one pass, but that pass only clears the dirty flags. Callers therefore
 * fill the avatar, counts, level view and texts through the public fields. Instances come from the
 * static inflate overloads, or from bind on an already inflated view after its root tag is
 * checked.
 */
package com.prirara.tribe.android.databinding;

import android.view.View;

import com.prirara.tribe.android.R;

public class ItemPersonalHeaderBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 24, and each slot must match the cast in the constructor. For example,
     * R.id.level_view sits at 8 and is read back as a LevelProgressView, so a mismatched slot
     * fails with a ClassCastException when the binding is built.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_layout, 1);
        sViewsWithIds.put(R.id.version, 2);
        sViewsWithIds.put(R.id.avatar, 3);
        sViewsWithIds.put(R.id.edit_profile_icon, 4);
        sViewsWithIds.put(R.id.avatarBackground, 5);
        sViewsWithIds.put(R.id.nickname, 6);
        sViewsWithIds.put(R.id.follow, 7);
        sViewsWithIds.put(R.id.level_view, 8);
        sViewsWithIds.put(R.id.community_title, 9);
        sViewsWithIds.put(R.id.level_image, 10);
        sViewsWithIds.put(R.id.follow_text, 11);
        sViewsWithIds.put(R.id.bottom_layout, 12);
        sViewsWithIds.put(R.id.reputation, 13);
        sViewsWithIds.put(R.id.follow_layout, 14);
        sViewsWithIds.put(R.id.following_count, 15);
        sViewsWithIds.put(R.id.fans_layout, 16);
        sViewsWithIds.put(R.id.follower_count, 17);
        sViewsWithIds.put(R.id.personal_header_line, 18);
        sViewsWithIds.put(R.id.personal_header_log_layout, 19);
        sViewsWithIds.put(R.id.personal_header_log, 20);
        sViewsWithIds.put(R.id.personal_header_log_line, 21);
        sViewsWithIds.put(R.id.personal_header_introduction_layout, 22);
        sViewsWithIds.put(R.id.personal_header_introduction, 23);
        sViewsWithIds.put(R.id.personal_header_introduction_line, 24);
    }
    // views
    public final android.widget.ImageView avatar;
    public final android.widget.ImageView avatarBackground;
    public final android.widget.LinearLayout bottomLayout;
    public final android.widget.TextView communityTitle;
    public final android.widget.ImageView editProfileIcon;
    public final android.widget.LinearLayout fansLayout;
    public final android.widget.TextView follow;
    public final android.widget.LinearLayout followLayout;
    public final android.widget.TextView followText;
    public final android.widget.TextView followerCount;
    public final android.widget.TextView followingCount;
    public final android.widget.RelativeLayout headerLayout;
    public final android.widget.ImageView levelImage;
    public final com.prirara.tribe.android.ui.widget.LevelProgressView levelView;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView nickname;
    public final android.widget.TextView personalHeaderIntroduction;
    public final android.widget.RelativeLayout personalHeaderIntroductionLayout;
    public final android.view.View personalHeaderIntroductionLine;
    public final android.view.View personalHeaderLine;
    public final android.widget.TextView personalHeaderLog;
    public final android.widget.RelativeLayout personalHeaderLogLayout;
    public final android.view.View personalHeaderLogLine;
    public final android.widget.TextView reputation;
    public final android.widget.TextView version;
    /**
     * Only bit 0x1 is ever set, by invalidateAll. The all-ones start keeps hasPendingBindings true
     * until the first pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemPersonalHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are 25 slots: 0 is the root LinearLayout and 1 to 24 come from the id table above.
        // mapBindings fills each slot from the inflated tree.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.avatar = (android.widget.ImageView) bindings[3];
        this.avatarBackground = (android.widget.ImageView) bindings[5];
        this.bottomLayout = (android.widget.LinearLayout) bindings[12];
        this.communityTitle = (android.widget.TextView) bindings[9];
        this.editProfileIcon = (android.widget.ImageView) bindings[4];
        this.fansLayout = (android.widget.LinearLayout) bindings[16];
        this.follow = (android.widget.TextView) bindings[7];
        this.followLayout = (android.widget.LinearLayout) bindings[14];
        this.followText = (android.widget.TextView) bindings[11];
        this.followerCount = (android.widget.TextView) bindings[17];
        this.followingCount = (android.widget.TextView) bindings[15];
        this.headerLayout = (android.widget.RelativeLayout) bindings[1];
        this.levelImage = (android.widget.ImageView) bindings[10];
        // This cast requires the view under level_view in the layout to be a LevelProgressView,
        // otherwise construction throws.
        this.levelView = (com.prirara.tribe.android.ui.widget.LevelProgressView) bindings[8];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared, because the children are located by id.
        this.mboundView0.setTag(null);
        this.nickname = (android.widget.TextView) bindings[6];
        this.personalHeaderIntroduction = (android.widget.TextView) bindings[23];
        this.personalHeaderIntroductionLayout = (android.widget.RelativeLayout) bindings[22];
        this.personalHeaderIntroductionLine = (android.view.View) bindings[24];
        this.personalHeaderLine = (android.view.View) bindings[18];
        this.personalHeaderLog = (android.widget.TextView) bindings[20];
        this.personalHeaderLogLayout = (android.widget.RelativeLayout) bindings[19];
        this.personalHeaderLogLine = (android.view.View) bindings[21];
        this.reputation = (android.widget.TextView) bindings[13];
        this.version = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the flags to the single refresh bit and schedules a pass. Since
                // executeBindings writes no view, this only affects hasPendingBindings until that
                // pass runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while the refresh bit from the constructor or a later invalidateAll has
            // not yet been cleared.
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
        // The super call registers 0 observable fields, so no field change marks this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Only clears the flags under the lock. There are no expressions to evaluate, so a pass
        // leaves every view as callers set it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemPersonalHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component when none is given.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemPersonalHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates and binds, and attachToRoot decides whether the
        // header is added to root.
        return android.databinding.DataBindingUtil.<ItemPersonalHeaderBinding>inflate(inflater, R.layout.item_personal_header, root, attachToRoot, bindingComponent);
    }

    public static ItemPersonalHeaderBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemPersonalHeaderBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Without a parent, the header is inflated detached and then passed through the tag check
        // in bind.
        return bind(inflater.inflate(R.layout.item_personal_header, null, false), bindingComponent);
    }

    public static ItemPersonalHeaderBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemPersonalHeaderBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException unless the view carries the root tag that inflating
        // item_personal_header gives it. A null tag also fails, so a view from another layout is
        // never mapped into these slots.
        if (!"layout/item_personal_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new ItemPersonalHeaderBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
