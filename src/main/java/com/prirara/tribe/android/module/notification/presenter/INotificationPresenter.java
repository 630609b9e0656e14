/*
 * Contract the notification screen uses to load notifications, read back the loaded result, mark
 * items read, follow a member and ask whether anything is still unread.
 */
package com.prirara.tribe.android.module.notification.presenter;

import com.prirara.tribe.android.model.entity.Notification;
import com.prirara.tribe.android.model.entity.NotificationItem;
import com.prirara.tribe.android.module.base.presenter.IPresenter;

public interface INotificationPresenter extends IPresenter {
    Notification getNotification();

    void getNotificationData();

    void markNotificationIfNotRead(NotificationItem item);

    void followMember(String notificationId, String memberId);

    void markAllNotificationRead();

    boolean hasUnreadNotification();
}
