/*
 * Main screen presenter contract: void methods report results through view callbacks, while
 * feedback and checkIn return streams that do nothing until the caller subscribes.
 */
package com.prirara.tribe.android.module.main.presenter;

import com.prirara.tribe.android.model.data.FeedbackData;
import com.prirara.tribe.android.model.entity.Member;
import com.prirara.tribe.android.module.base.presenter.IPresenter;

import io.reactivex.Observable;

public interface IMainPresenter extends IPresenter {

    void getMember();

    void getUser(Member member);

    void getTopics();

    void getNotification();

    Observable<Object> feedback(FeedbackData data);

    Observable<Object> checkIn();

    void initPush(Member member);
}
