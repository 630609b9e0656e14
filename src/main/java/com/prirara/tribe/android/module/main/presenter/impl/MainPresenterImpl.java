/*
 * Loads the main screen's member, user, topics and notification count from the API and registers
 * the device for push. Each load is composed with RxUtil.common(mView) and bindToDestroyEvent,
 * then hands its result to the view or GlobalManager. Loading the member triggers push setup,
 * which saves the push installation, registers vendor push channels and posts the device data to
 * the API, only logging the outcome.
 */
package com.prirara.tribe.android.module.main.presenter.impl;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVInstallation;
import com.avos.avoscloud.AVMixpushManager;
import com.avos.avoscloud.PushService;
import com.avos.avoscloud.SaveCallback;
import com.prirara.tribe.android.MagicTribeApplication;
import com.prirara.tribe.android.R;
import com.prirara.tribe.android.model.data.FeedbackData;
import com.prirara.tribe.android.model.data.PushDeviceData;
import com.prirara.tribe.android.model.entity.Member;
import com.prirara.tribe.android.model.entity.NotificationCombinedResults;
import com.prirara.tribe.android.module.base.presenter.impl.BasePresenter;
import com.prirara.tribe.android.module.main.MainActivity;
import com.prirara.tribe.android.module.main.presenter.IMainPresenter;
import com.prirara.tribe.android.module.main.view.IMainView;
import com.prirara.tribe.android.module.notification.NotificationActivity;
import com.prirara.tribe.android.util.GlobalManager;
import com.prirara.tribe.android.util.Log;
import com.prirara.tribe.android.util.SystemUtil;
import com.prirara.tribe.android.util.rx.RxUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

public class MainPresenterImpl extends BasePresenter<IMainView> implements IMainPresenter {

    @Override
    public void getMember() {
        mApi.membersMe()
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(member -> {
                    // Global member state is set before push setup starts and before the view
                    // hears of the member.
                    GlobalManager.onMemberInit(member);

                    // Push setup runs on every member load, and each call starts a new
                    // save-and-post chain.
                    initPush(member);

                    mView.onMemberLoaded(member);
                });
    }

    @Override
    public void getUser(Member member) {
        mApi.usersMe()
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(user -> GlobalManager.onUserInit(user, member));
    }

    @Override
    public void getTopics() {
        mApi.getTopics()
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(topics -> mView.onTopicLoaded(topics.topics));
    }

    @Override
    public void getNotification() {
        mApi.getNotificationCount()
                .map(data -> {
                    boolean hasNotificationPermission = SystemUtil.hasNotificationPermission();

                    // False only when the count is zero and notifications are permitted; a zero
                    // count without permission still gives true, as does any nonzero count.
                    boolean hasNotification = !(data.notificationCount == 0 && hasNotificationPermission);

                    String count;
                    // Badge text: 0 gives an empty string, 5 gives "5", 150 gives "99+".
                    if (data.notificationCount == 0) {
                        count = "";
                    } else if (data.notificationCount > 99) {
                        count = "99+";
                    } else {
                        count = String.valueOf(data.notificationCount);
                    }

                    return new NotificationCombinedResults(hasNotification, count);
                }).compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(notificationCombinedResults -> mView.onNotificationLoaded(notificationCombinedResults));
    }

    @Override
    public Observable<Object> feedback(FeedbackData data) {
        // Returned rather than subscribed here; the request is not sent until the caller
        // subscribes.
        return mApi.feedback(data)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent());
    }

    @Override
    public Observable<Object> checkIn() {
        // Unlike the other calls, this skips RxUtil.common(mView) and uses only the async
        // scheduler transformer.
        return mApi.checkins()
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent());
    }

    @Override
    public void initPush(Member member) {
        // Wraps the callback-based installation save in an Observable so the device post can be
        // chained after it.
        Observable.<PushDeviceData>create(e -> {
            // Channel setup sits inside create, so it runs when the chain is subscribed, once per
            // initPush call.
            PushService.setDefaultPushCallback(MagicTribeApplication.getContext(), MainActivity.class);
            PushService.subscribe(MagicTribeApplication.getContext(), "notification", NotificationActivity.class);
            PushService.setNotificationIcon(R.drawable.mipush_notification);

            AVInstallation.getCurrentInstallation().saveInBackground(new SaveCallback() {
                @Override
                public void done(AVException e1) {
                    if (e1 == null) {
                        // Nothing is emitted once the subscriber has disposed, since the save
                        // callback can arrive after the chain has ended.
                        if (!e.isDisposed()) {
                            PushDeviceData pushDeviceData = new PushDeviceData();
                            // The request body ties the member id to this app's package name and
                            // the current installation id.
                            pushDeviceData.memberId = member.id;
                            pushDeviceData.appId = MagicTribeApplication.getContext().getPackageName();
                            pushDeviceData.deviceId = AVInstallation.getCurrentInstallation().getInstallationId();
                            e.onNext(pushDeviceData);
                            e.onComplete();
                        }
                    } else {
                        if (!e.isDisposed()) {
                            // A failed save ends the chain with this error, so vendor registration
                            // and the device post are skipped and only the failure log runs.
                            e.onError(e1);
                        }
                    }
                }
            });
        }).flatMap(new Function<PushDeviceData, ObservableSource<Object>>() {
            @Override
            public ObservableSource<Object> apply(@NonNull PushDeviceData pushDeviceData) throws Exception {
                //注册小米推送
                AVMixpushManager.registerXiaomiPush(MagicTribeApplication.getContext(), "YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY");
                //注册华为推送
                AVMixpushManager.registerHuaweiPush(MagicTribeApplication.getContext());
                //注册魅族推送
                AVMixpushManager.registerFlymePush(MagicTribeApplication.getContext(), "YOUR_FLYME_APP_ID", "YOUR_FLYME_APP_KEY");

                // Vendor registration happens only after a successful save, right before the
                // device data is posted.
                return mApi.pushDevices(pushDeviceData);
            }
        }).compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .subscribe(o -> Log.d("push--->init success"),
                        throwable -> Log.e("push--->init failed", throwable));
    }
}
