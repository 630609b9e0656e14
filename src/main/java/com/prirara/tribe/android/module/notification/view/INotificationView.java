/*
 * Defines the callbacks a view implements to hear back about notification loading, following,
 * marking read and clearing.
 */
package com.prirara.tribe.android.module.notification.view;

import com.prirara.tribe.android.module.base.view.IView;

public interface INotificationView extends IView {
    void getNotificationSuccess();

    void onFollowSuccess();

    void clearNotifications();

    void makeReadSuccess();

    void makeAllReadSuccess();

    void checkNotificationAuth();
}
