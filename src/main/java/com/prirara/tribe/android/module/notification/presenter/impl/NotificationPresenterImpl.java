/*
 * Loads notifications from the API, caches them in mNotification, and keeps that cache in step
 * with each follow or read request. getNotificationData must succeed before the other methods
 * except getNotification, because they all walk mNotification.notifications. Each write request
 * changes the cached items in doOnNext, ahead of the view callback, so the view redraws from items
 * that are already updated. Every request is bound to the destroy event.
 */
package com.prirara.tribe.android.module.notification.presenter.impl;

import com.prirara.tribe.android.model.data.NotificationReadData;
import com.prirara.tribe.android.model.entity.Notification;
import com.prirara.tribe.android.model.entity.NotificationItem;
import com.prirara.tribe.android.model.entity.NotificationRead;
import com.prirara.tribe.android.module.base.presenter.impl.BasePresenter;
import com.prirara.tribe.android.module.notification.presenter.INotificationPresenter;
import com.prirara.tribe.android.module.notification.view.INotificationView;
import com.prirara.tribe.android.util.CollectionUtil;
import com.prirara.tribe.android.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

public class NotificationPresenterImpl extends BasePresenter<INotificationView> implements INotificationPresenter {

    private Notification mNotification;

    @Override
    public Notification getNotification() {
        return mNotification;
    }

    @Override
    public void getNotificationData() {
        // mNotification is assigned only in this success callback, so it stays null until a load
        // succeeds and is replaced wholesale on each later load.
        mApi.getNotification("all", 100)
                .compose(RxUtil.<Notification>commonLoading(mView))
                .compose(this.<Notification>bindToDestroyEvent())
                .subscribe(notification -> {
                    mNotification = notification;
                    mView.getNotificationSuccess();
                });
    }

    @Override
    public void markNotificationIfNotRead(NotificationItem item) {
        // An already-read item sends no request; an unread one is sent as a one-element id list.
        if (!item.read) {
            List<String> notificationIds = new ArrayList<>();
            notificationIds.add(item.id);
            markNotificationRead(notificationIds);
        }
    }

    @Override
    public void followMember(final String notificationId, final String memberId) {
        mApi.follow(memberId)
                .doOnNext(aVoid -> {
                    // The loop stops at the first matching id; if none matches, the cache is left
                    // unchanged, yet onFollowSuccess still fires.
                    for (NotificationItem item : mNotification.notifications) {
                        if (notificationId.equals(item.id)) {
                            item.member.isFollowing = true;
                            break;
                        }
                    }
                })
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(aVoid -> {
                    mView.onFollowSuccess();
                });
    }

    @Override
    public void markAllNotificationRead() {
        mApi.markNotificationsAsRead()
                .doOnNext(aVoid -> {
                    // Flags every cached item locally instead of reloading the list from the
                    // server.
                    for (NotificationItem item : mNotification.notifications) {
                        item.read = true;
                    }
                })
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(aVoid -> {
                    mView.makeAllReadSuccess();
                });
    }

    @Override
    public boolean hasUnreadNotification() {
        // An empty list returns false without looping; otherwise the first unread item found
        // returns true.
        if (CollectionUtil.isEmpty(mNotification.notifications)) return false;
        for (NotificationItem item : mNotification.notifications) {
            if (!item.read) return true;
        }
        return false;
    }

    private void markNotificationRead(final List<String> notificationIds) {
        mApi.makeNotificationRead(new NotificationReadData(notificationIds))
                .doOnNext(aVoid -> {
                    // The nested loop flags every cached item whose id matches any requested id,
                    // so repeated ids in the cache are all marked; the cost is the number of ids
                    // times the number of items.
                    for (String notificationId : notificationIds) {
                        for (NotificationItem item : mNotification.notifications) {
                            if (notificationId.equals(item.id)) {
                                item.read = true;
                            }
                        }
                    }
                })
                .compose(RxUtil.<NotificationRead>common(mView))
                .compose(this.<NotificationRead>bindToDestroyEvent())
                .subscribe(read -> {
                    mView.makeReadSuccess();
                });
    }
}
