/*
 * Binds the activity_edit_profile layout, a LinearLayout root that holds an included
 * item_title_new title bar plus avatar, nickname, background and introduction views, each exposed
 * as a final field. The static tables give mapBindings nine slots, and the constructor casts each
 * slot to its view type, so a layout whose view types differ fails with a ClassCastException
 * there. There are no variables. mDirtyFlags holds bit 2 for a full rebind and bit 1 for a change
 * in the title binding, and executeBindings clears both before forwarding the pass to the title
 * binding.
 */
package com.prirara.tribe.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.prirara.tribe.android.R;

public class ActivityEditProfileBinding extends ViewDataBinding
{
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView avatar;
    public final RelativeLayout avatarLayout;
    public final ImageView backgroundImage;
    public final RelativeLayout changeBackground;
    public final ImageView clearText;
    public final ItemTitleNewBinding includeTitle;
    /**
     * Value 1 marks a title binding change and value 2 marks full invalidation. Every access after
     * construction is inside synchronized(this).
     */
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    public final EditText nicknameEdit;
    public final EditText personalIntroductionEdit;
    
    static {
        // Nine slots: root 0, included title 1, then ids 2 through 8 below. The include sits under
        // the root, slot 0.
        sIncludes = new IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] { "item_title_new" }, new int[] { 1 }, new int[] { R.layout.item_title_new });
        // These views are located by id. Each value is the slot the constructor reads, for example
        // avatar at 3 and personal_introduction_edit at 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar_layout, 2);
        sViewsWithIds.put(R.id.avatar, 3);
        sViewsWithIds.put(R.id.nickname_edit, 4);
        sViewsWithIds.put(R.id.clear_text, 5);
        sViewsWithIds.put(R.id.change_background, 6);
        sViewsWithIds.put(R.id.background_image, 7);
        sViewsWithIds.put(R.id.personal_introduction_edit, 8);
    }
    
    public ActivityEditProfileBinding(final DataBindingComponent dataBindingComponent, final View view) {
        // There is one observed local field, the included title binding, at field id 0.
        super(dataBindingComponent, view, 1);
        // Every bit is set until invalidateAll at the end of the constructor sets the flags to
        // exactly 2.
        this.mDirtyFlags = -1L;
        // The count 9 must agree with sIncludes and with the largest slot index plus one, or the
        // casts below read the wrong entries.
        final Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 9, ActivityEditProfileBinding.sIncludes, ActivityEditProfileBinding.sViewsWithIds);
        this.avatar = (ImageView)mapBindings[3];
        this.avatarLayout = (RelativeLayout)mapBindings[2];
        this.backgroundImage = (ImageView)mapBindings[7];
        this.changeBackground = (RelativeLayout)mapBindings[6];
        this.clearText = (ImageView)mapBindings[5];
        this.includeTitle = (ItemTitleNewBinding)mapBindings[1];
        // This must follow the assignment above, because the title binding is registered as
        // contained in this one.
        this.setContainedBinding(this.includeTitle);
        (this.mboundView0 = (LinearLayout)mapBindings[0]).setTag(null);
        this.nicknameEdit = (EditText)mapBindings[4];
        this.personalIntroductionEdit = (EditText)mapBindings[8];
        this.setRootTag(view);
        // Kept last because it reaches into includeTitle, which has to be assigned first.
        this.invalidateAll();
    }
    
    public static ActivityEditProfileBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    public static ActivityEditProfileBinding bind(final View view, final DataBindingComponent dataBindingComponent) {
        // A null or different tag, such as a view from another layout, goes to the exception
        // below.
        if ("layout/activity_edit_profile_0".equals(view.getTag())) {
            return new ActivityEditProfileBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    public static ActivityEditProfileBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    public static ActivityEditProfileBinding inflate(final LayoutInflater layoutInflater, final DataBindingComponent dataBindingComponent) {
        // Passing no parent and no attach means layout parameters that depend on a parent are not
        // resolved. bind still checks the root tag.
        return bind(layoutInflater.inflate(R.layout.activity_edit_profile, null, false), dataBindingComponent);
    }
    
    public static ActivityEditProfileBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }
    
    public static ActivityEditProfileBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b, final DataBindingComponent dataBindingComponent) {
        return (ActivityEditProfileBinding)DataBindingUtil.inflate(layoutInflater, R.layout.activity_edit_profile, viewGroup, b, dataBindingComponent);
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The snapshot and reset happen together under the lock, so bits set by a concurrent
            // change are kept for the next pass rather than lost.
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        this.executeBindingsOn(this.includeTitle);
    }
    
    @Override
    public boolean hasPendingBindings() {
        // The loop never repeats, because each path returns on the first pass. The result is true
        // if local flags are nonzero or the title binding reports pending work.
        while (true) {
            synchronized (this) {
                if (this.mDirtyFlags != 0L) {
                    return true;
                }
            }
            if (this.includeTitle.hasPendingBindings()) {
                return true;
            }
            return false;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: flags of 1 or 3 both become 2, because a full rebind covers the
            // title change.
            this.mDirtyFlags = 2L;
        }
        // The included binding is invalidated too, so the title bar is rebound in the same pass.
        this.includeTitle.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Only local field 0 is observed. Other ids return false and schedule nothing.
        switch (n) {
            default: {
                return false;
            }
            case 0:
                return this.onChangeIncludeTitle((ItemTitleNewBinding)o, n2);
        }
    }
    
    private boolean onChangeIncludeTitle(final ItemTitleNewBinding binding, final int fieldId) {
        // Property id 0 sets bit 1, so flags 0 become 1, and returning true triggers a rebind.
        // Other property ids are ignored.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }
    
    @Override
    public boolean setVariable(final int n, final Object o) {
        return false;
    }
}
