/*
 * Binds item_leaderboards_header, a root holding three LinearLayout containers that each include
 * layout_leaderboards, so it owns three nested LayoutLeaderboardsBinding children. The parent
 * passes invalidateAll, hasPendingBindings and executeBindings down to each child in the same
 * order: userTwo, userOne, userThree. Change events from the children come back through
 * onFieldChange and set per-child dirty bits. A full invalidation uses its own bit. The
 * constructor must run mapBindings before any child is touched, because the children are created
 * inside that call.
 */
package com.prirara.tribe.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.prirara.tribe.android.R;

public class ItemLeaderboardsHeaderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // 19 slots: 0 to 3 are the root and the three containers, 4 to 6 are the included
        // bindings, and 7 to 18 are the id-tagged views.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // Container 1 takes the include in slot 4, which becomes userTwo. Container 2 holds slot
        // 5, userOne, and container 3 holds slot 6, userThree, so on screen the order of the
        // containers runs two, one, three.
        sIncludes.setIncludes(1, new String[]{"layout_leaderboards"}, new int[]{4}, new int[]{R.layout.layout_leaderboards});
        sIncludes.setIncludes(3, new String[]{"layout_leaderboards"}, new int[]{6}, new int[]{R.layout.layout_leaderboards});
        sIncludes.setIncludes(2, new String[]{"layout_leaderboards"}, new int[]{5}, new int[]{R.layout.layout_leaderboards});
    }

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_two_layout, 7);
        sViewsWithIds.put(R.id.avatar_layout, 8);
        sViewsWithIds.put(R.id.avatar_2, 9);
        sViewsWithIds.put(R.id.avatar_cover_2, 10);
        sViewsWithIds.put(R.id.user_one_layout, 11);
        sViewsWithIds.put(R.id.avatar_layout_1, 12);
        sViewsWithIds.put(R.id.avatar_1, 13);
        sViewsWithIds.put(R.id.avatar_cover_1, 14);
        sViewsWithIds.put(R.id.user_three_layout, 15);
        sViewsWithIds.put(R.id.avatar_layout_3, 16);
        sViewsWithIds.put(R.id.avatar_3, 17);
        sViewsWithIds.put(R.id.avatar_cover_3, 18);
    }

    public final ImageView avatar1;
    public final ImageView avatar2;
    public final ImageView avatar3;
    public final ImageView avatarCover1;
    public final ImageView avatarCover2;
    public final ImageView avatarCover3;
    public final FrameLayout avatarLayout;
    public final FrameLayout avatarLayout1;
    public final FrameLayout avatarLayout3;
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    private final LinearLayout mboundView2;
    private final LinearLayout mboundView3;
    public final LayoutLeaderboardsBinding userOne;
    public final RelativeLayout userOneLayout;
    public final LayoutLeaderboardsBinding userThree;
    public final RelativeLayout userThreeLayout;
    public final LayoutLeaderboardsBinding userTwo;
    public final RelativeLayout userTwoLayout;
    /**
     * Bits: 0x1 marks userOne changed, 0x2 userThree, 0x4 userTwo, and 0x8 a full invalidation. It
     * starts at -1 so everything is pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemLeaderboardsHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the count of observed local fields, matching localFieldId 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.avatar1 = (ImageView) bindings[13];
        this.avatar2 = (ImageView) bindings[9];
        this.avatar3 = (ImageView) bindings[17];
        this.avatarCover1 = (ImageView) bindings[14];
        this.avatarCover2 = (ImageView) bindings[10];
        this.avatarCover3 = (ImageView) bindings[18];
        this.avatarLayout = (FrameLayout) bindings[8];
        this.avatarLayout1 = (FrameLayout) bindings[12];
        this.avatarLayout3 = (FrameLayout) bindings[16];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.userOne = (LayoutLeaderboardsBinding) bindings[5];
        // Registers each child as contained in this binding, so it is rebound as part of this one.
        setContainedBinding(this.userOne);
        this.userOneLayout = (RelativeLayout) bindings[11];
        this.userThree = (LayoutLeaderboardsBinding) bindings[6];
        setContainedBinding(this.userThree);
        this.userThreeLayout = (RelativeLayout) bindings[15];
        this.userTwo = (LayoutLeaderboardsBinding) bindings[4];
        setContainedBinding(this.userTwo);
        this.userTwoLayout = (RelativeLayout) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x8 rather than OR-ing it in, dropping any per-child bits because a full
            // rebind covers them. The children are then invalidated so their own views refresh
            // too.
            mDirtyFlags = 0x8L;
        }
        userTwo.invalidateAll();
        userOne.invalidateAll();
        userThree.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work counts if this binding or any child still has it. The first child with
        // pending work ends the check.
        if (userTwo.hasPendingBindings()) {
            return true;
        }
        if (userOne.hasPendingBindings()) {
            return true;
        }
        if (userThree.hasPendingBindings()) {
            return true;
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
        // Field ids follow their own order, 0 userOne, 1 userThree, 2 userTwo, which differs from
        // the slot order 4, 5, 6. Any other id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeUserOne((LayoutLeaderboardsBinding) object, fieldId);
            case 1:
                return onChangeUserThree((LayoutLeaderboardsBinding) object, fieldId);
            case 2:
                return onChangeUserTwo((LayoutLeaderboardsBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeUserOne(LayoutLeaderboardsBinding UserOne, int fieldId) {
        // Only fieldId 0, the child object itself, sets a dirty bit and returns true, which asks
        // for a rebind. Any other field id returns false, so no rebind follows.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeUserThree(LayoutLeaderboardsBinding UserThree, int fieldId) {
        // Same pattern as onChangeUserOne, with bit 0x2 for userThree.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeUserTwo(LayoutLeaderboardsBinding UserTwo, int fieldId) {
        // Same pattern, with bit 0x4 for userTwo.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are cleared, but this binding has no views of its own to update. The real
            // work is running each child's pending bindings in the order used by invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(userTwo);
        executeBindingsOn(userOne);
        executeBindingsOn(userThree);
    }

    public static ItemLeaderboardsHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemLeaderboardsHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates item_leaderboards_header and returns its binding. With attachToRoot false, root
        // only supplies layout params.
        return (ItemLeaderboardsHeaderBinding)DataBindingUtil.inflate(inflater, R.layout.item_leaderboards_header, root, attachToRoot, bindingComponent);
    }
    public static ItemLeaderboardsHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemLeaderboardsHeaderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_leaderboards_header, null, false), bindingComponent);
    }
    public static ItemLeaderboardsHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemLeaderboardsHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the layout's own root carries this tag. A null view fails at getTag.
        if (!"layout/item_leaderboards_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLeaderboardsHeaderBinding(bindingComponent, view);
    }
}
