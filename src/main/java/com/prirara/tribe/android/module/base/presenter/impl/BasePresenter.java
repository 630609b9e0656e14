package com.prirara.tribe.android.module.base.presenter.impl;

import com.prirara.tribe.android.client.MagicTribeApi;
import com.prirara.tribe.android.client.MagicTribeClient;
import com.prirara.tribe.android.module.base.lifecycle.PresenterEvent;
import com.prirara.tribe.android.module.base.presenter.IPresenter;
import com.prirara.tribe.android.module.base.view.IView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

import io.reactivex.subjects.BehaviorSubject;

/**
 * Holds the screen and the API for a presenter. Each lifecycle call is emitted as a
 * PresenterEvent, so streams bound with bindToDestroyEvent end when the presenter is destroyed.
 */
public abstract class BasePresenter<V extends IView> implements IPresenter {

    private final BehaviorSubject<PresenterEvent> mLifecycleSubject = BehaviorSubject.create();
    protected final MagicTribeApi mApi = MagicTribeClient.getInstance().getApi();
    protected V mView;

    public void setView(V view) {
        mView = view;
    }

    @Override
    public void create() {
        mLifecycleSubject.onNext(PresenterEvent.CREATE);
    }

    @Override
    public void start() {
        mLifecycleSubject.onNext(PresenterEvent.START);
    }

    @Override
    public void resume() {
        mLifecycleSubject.onNext(PresenterEvent.RESUME);
    }

    @Override
    public void pause() {
        mLifecycleSubject.onNext(PresenterEvent.PAUSE);
    }

    @Override
    public void stop() {
        mLifecycleSubject.onNext(PresenterEvent.STOP);
    }

    @Override
    public void destroy() {
        mLifecycleSubject.onNext(PresenterEvent.DESTROY);
    }

    /**
     * A stream subscribed after destroy ends at once, because the subject replays DESTROY.
     */
    public final <T> LifecycleTransformer<T> bindToDestroyEvent() {
        return RxLifecycle.bindUntilEvent(mLifecycleSubject, PresenterEvent.DESTROY);
    }
}
