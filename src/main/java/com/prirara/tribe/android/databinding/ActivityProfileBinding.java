/*
 * Binds the activity_profile layout to view fields and keeps an UpdateUserData in two-way sync
 * with the avatar image and nickname edit. setUser and field changes reported by the user set bits
 * in mDirtyFlags and request a rebind. executeBindings turns those bits into an image load, a
 * nickname setText or attaching the text watcher. Typing in the nickname edit flows back through
 * an inverse listener that writes user.nickName directly. Instances come from the static inflate
 * and bind overloads, and bind insists on the layout's tag.
 */
package com.prirara.tribe.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirara.tribe.android.BR;
import com.prirara.tribe.android.R;
import com.prirara.tribe.android.model.data.UpdateUserData;
import com.prirara.tribe.android.util.BindingUtil;

import java.io.File;

public class ActivityProfileBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 and 2 (avatar and nickname edit) are bound to data and so have no id entries;
        // the remaining ids map to slots 3 to 8 of the 9-entry bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.avatar_layout, 4);
        sViewsWithIds.put(R.id.add_avatar_image, 5);
        sViewsWithIds.put(R.id.iv_avatar, 6);
        sViewsWithIds.put(R.id.nickname_layout, 7);
        sViewsWithIds.put(R.id.profile_next_step, 8);
    }

    public final ImageView addAvatarImage;

    public final ImageView avatar;

    public final RelativeLayout avatarLayout;

    public final ImageView ivAvatar;

    public final ImageView ivBack;

    public final EditText nicknameEdit;

    public final LinearLayout nicknameLayout;

    public final TextView profileNextStep;

    /**
     * Bit 0x1 means the user was replaced or reported all fields changed, 0x2 means avatarFile
     * changed, and 0x4 means a full invalidate.
     */
    private long mDirtyFlags = -1;

    private final RelativeLayout rootLayout;

    public ActivityProfileBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field: slot 0 holds the current user, registered in setUser.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes,
                sViewsWithIds);
        this.addAvatarImage = (ImageView) bindings[5];
        this.avatar = (ImageView) bindings[1];
        // Clears the layout marker tags on the data-bound views and the root, since the binding
        // now tracks them itself.
        this.avatar.setTag(null);
        this.avatarLayout = (RelativeLayout) bindings[4];
        this.ivAvatar = (ImageView) bindings[6];
        this.ivBack = (ImageView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nicknameEdit = (EditText) bindings[2];
        this.nicknameEdit.setTag(null);
        this.nicknameLayout = (LinearLayout) bindings[7];
        this.profileNextStep = (TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, but executeBindings tests masks that include it, so a full
                // invalidate reloads the avatar, sets the nickname and attaches the watcher.
                mDirtyFlags = 0x4l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // BR.user is the only variable id accepted; any other id returns false.
            case BR.user :
                setUser((UpdateUserData) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setUser(UpdateUserData User) {
        // Moves observation in slot 0 from the previous user to the new one (or to none for null),
        // so later changes from this user reach onFieldChange.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
                // Example: setUser leaves the flags at 0x1, so 0x1 & 0x7 reloads the avatar and
                // 0x1 & 0x5 sets the nickname, while 0x1 & 0x4 is zero and the watcher is not
                // reattached.
                mDirtyFlags |= 0x1l;
        }
        // Notifies observers of the binding itself that the user property changed, before the
        // rebind is queued.
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    public UpdateUserData getUser() {
        return mUser;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUser((UpdateUserData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUser(UpdateUserData User, int fieldId) {
        switch (fieldId) {
            // BR._all means every property may have changed, so it is treated like replacing the
            // user.
            case BR._all:
                synchronized(this) {
                        mDirtyFlags |= 0x1l;
                }
                return true;
            // A change of avatarFile sets only bit 0x2, which reloads the avatar but leaves the
            // nickname text untouched.
            case BR.avatarFile:
                synchronized(this) {
                        mDirtyFlags |= 0x2l;
                }
                return true;
        }
        // Any other field id sets no flag and returns false, so no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These stay null when the user is null, so the nickname text and the image loader both
        // receive null.
        String userNickName = null;
        UpdateUserData user = mUser;
        File userAvatarFile = null;
        if ((dirtyFlags & 0x7l) != 0) {

                // The nickname is read only when bit 0x1 or 0x4 is set; an avatarFile-only change
                // skips it.
                if ((dirtyFlags & 0x5l) != 0 && user != null) {
                    userNickName = user.nickName;
                }
                if (user != null) {
                    userAvatarFile = user.getAvatarFile();
                }
        }
        if ((dirtyFlags & 0x7l) != 0) {

            BindingUtil.imageLoader(this.avatar, userAvatarFile);
        }
        if ((dirtyFlags & 0x5l) != 0) {

            TextViewBindingAdapter.setText(this.nicknameEdit, userNickName);
        }
        // the text watcher is only attached on a full rebind
        if ((dirtyFlags & 0x4l) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.nicknameEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nicknameEditandroidTextAttrChanged);
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener nicknameEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the edit's current text as a String for the inverse binding.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(nicknameEdit);
            boolean userJavaLangObjectNull = false;
            UpdateUserData user = mUser;

            userJavaLangObjectNull = (user) != (null);
            // With no user set, typed text is dropped rather than stored.
            if (userJavaLangObjectNull) {

                // A plain field assignment sets no dirty flag here, so typing does not cause
                // setText back into the edit.
                user.nickName = ((String) (callbackArg_0));
            }
        }
    };
    /**
     * The current user, null until setUser is called; it is read by both executeBindings and the
     * inverse listener.
     */
    private UpdateUserData mUser;
    public static ActivityProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityProfileBinding)DataBindingUtil.<ActivityProfileBinding>inflate(inflater, R.layout.activity_profile, root, attachToRoot, bindingComponent);
    }
    public static ActivityProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityProfileBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check still applies.
        return bind(inflater.inflate(R.layout.activity_profile, null, false), bindingComponent);
    }
    public static ActivityProfileBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityProfileBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with any other tag, or none, throws before construction.
        if (!"layout/activity_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityProfileBinding(bindingComponent, view);
    }
}
