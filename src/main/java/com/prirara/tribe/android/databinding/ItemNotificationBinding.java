/*
 * Holds references to the views of the item_notification layout and copies one NotificationItem
 * onto them. setNotification stores the item and sets a dirty bit, invalidateAll sets a refresh
 * bit, and both ask the base class to schedule a rebind. executeBindings later takes the dirty
 * bits under the lock, reads read, operator and createdAt from the item, and writes the avatar,
 * row background, nickname and time. mDirtyFlags is shared between the setters and executeBindings
 * and is guarded by synchronizing on the binding itself.
 */
package com.prirara.tribe.android.databinding;

import android.view.View;

import com.prirara.tribe.android.BR;
import com.prirara.tribe.android.R;

public class ItemNotificationBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the array that mapBindings fills. Slots 4 and 5 are found by id
     * only and are never written in executeBindings. Slots 0 to 3 are the views that
     * executeBindings updates.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.notification_type, 4);
        sViewsWithIds.put(R.id.iv_unread, 5);
    }
    // views
    public final android.widget.ImageView avatar;
    public final android.widget.ImageView ivUnread;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.TextView nickname;
    public final android.widget.TextView notificationType;
    public final android.widget.TextView tvTime;
    // variables
    private com.prirara.tribe.android.model.entity.NotificationItem mNotification;
    /**
     * Bit 0x1 means the notification changed and 0x2 means a full refresh. Starting with every bit
     * set makes the binding report pending work from the moment it exists, before invalidateAll in
     * the constructor narrows the value to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemNotificationBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 6 is the slot count, one for each view index from 0 to 5. The tags cleared below are set
        // to null on the root and the three views bound by expression.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.avatar = (android.widget.ImageView) bindings[1];
        this.avatar.setTag(null);
        this.ivUnread = (android.widget.ImageView) bindings[5];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nickname = (android.widget.TextView) bindings[3];
        this.nickname.setTag(null);
        this.notificationType = (android.widget.TextView) bindings[4];
        this.tvTime = (android.widget.TextView) bindings[2];
        this.tvTime.setTag(null);
        setRootTag(root);
        // Queues the first pass, so the row is written with whatever notification is set at that
        // point, which is null until setNotification runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 bit is replaced. 0x2 alone
                // still passes the 0x3 mask in executeBindings, so every bound view is rewritten
                // anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from setNotification or invalidateAll, counts as pending until
            // executeBindings zeroes the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        switch (variableId) {
            // BR.notification is the id of the notification variable, the same id passed to
            // notifyPropertyChanged. Any other id returns false, meaning it was not handled.
            case BR.notification :
                setNotification((com.prirara.tribe.android.model.entity.NotificationItem) variable);
                return true;
        }
        return false;
    }

    public void setNotification(com.prirara.tribe.android.model.entity.NotificationItem notification) {
        // The field is written before the dirty bit is set, so a pass that sees 0x1 also reads
        // this item. Null is accepted and produces the default values in executeBindings.
        this.mNotification = notification;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the notification property changed, then
        // schedules the pass that applies it to the views.
        notifyPropertyChanged(BR.notification);
        super.requestRebind();
    }

    public com.prirara.tribe.android.model.entity.NotificationItem getNotification() {
        return mNotification;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers 0 observable fields, so no field change ever marks this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed together under the lock. A setter that runs during
            // the pass therefore sets fresh bits and schedules another pass, and its change is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean notificationRead = false;
        java.lang.String notificationOperatorNickName = null;
        com.prirara.tribe.android.model.entity.NotificationItem notification = mNotification;
        com.prirara.tribe.android.model.entity.Member notificationOperator = null;
        int backgroundColor = 0;
        java.lang.String friendlyTimeNotificationCreatedAt = null;
        java.lang.String notificationOperatorAvatarUrl = null;
        java.util.Date notificationCreatedAt = null;

        // 0x3 covers both a new notification and a full refresh. If neither bit is set, nothing is
        // read and no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null notification, read stays false and operator and createdAt stay null. The
            // row then gets the unread background, null texts and a null avatar url.
            if (notification != null) {
                // read notification.read
                notificationRead = notification.read;
                // read notification.operator
                notificationOperator = notification.operator;
                // read notification.createdAt
                notificationCreatedAt = notification.createdAt;
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(notificationRead) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read notification.read ? @android:color/white : @color/color_0C14c078
                backgroundColor = ((notificationRead) ? (getColorFromResource(mboundView0, android.R.color.white)) : (getColorFromResource(mboundView0, R.color.color_0C14c078)));

                // read TimeUtils.friendlyTime(notification.createdAt)

                    friendlyTimeNotificationCreatedAt = com.prirara.tribe.android.util.TimeUtils.friendlyTime(notificationCreatedAt);

            // A null operator leaves the avatar url and nickname null, even when the notification
            // itself is present.
            if (notificationOperator != null) {
                // read notification.operator.avatarUrl
                notificationOperatorAvatarUrl = notificationOperator.avatarUrl;
                // read notification.operator.nickName
                notificationOperatorNickName = notificationOperator.nickName;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The url, possibly null, is handed to BindingUtil.displayAvatar. All four writes in
            // this block happen only when bit 0x1 or 0x2 was pending.
            com.prirara.tribe.android.util.BindingUtil.displayAvatar(this.avatar, notificationOperatorAvatarUrl);
            // The colour was chosen above from read. For example, read true resolves
            // android.R.color.white and read false resolves R.color.color_0C14c078, both through
            // mboundView0. The chosen colour is then wrapped as a drawable for the root
            // background.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, android.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickname, notificationOperatorNickName);
            // The time text is the result of TimeUtils.friendlyTime on createdAt. That call
            // receives null whenever the notification or its date is missing.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, friendlyTimeNotificationCreatedAt);
        }
    }

    public static ItemNotificationBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Overloads without a component argument pass DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemNotificationBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates and binds in one call. attachToRoot decides
        // whether the row is added to root.
        return android.databinding.DataBindingUtil.<ItemNotificationBinding>inflate(inflater, R.layout.item_notification, root, attachToRoot, bindingComponent);
    }

    public static ItemNotificationBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemNotificationBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Without a parent, the layout is inflated detached and then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.item_notification, null, false), bindingComponent);
    }

    public static ItemNotificationBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemNotificationBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Binding requires the root tag that inflating item_notification gives the view. A view
        // with any other tag, or with a null tag, throws a RuntimeException instead of being bound
        // to the wrong slots.
        if (!"layout/item_notification_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new ItemNotificationBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): notification
        flag 1 (0x2L): null
        flag 2 (0x4L): notification.read ? @android:color/white : @color/color_0C14c078
        flag 3 (0x8L): notification.read ? @android:color/white : @color/color_0C14c078
    flag mapping end*/
}
