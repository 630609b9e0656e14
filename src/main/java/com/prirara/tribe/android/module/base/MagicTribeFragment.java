/*
 * Base fragment that inflates a data-binding layout, builds an optional presenter, forwards each
 * lifecycle call to it, and hands every IView call on to the host activity. Subclasses supply
 * getLayoutId and may override initInjector, bindPresenter, setView and initData, which run in
 * that order across onCreate and onCreateView. A BehaviorSubject receives DESTROY in onDestroy, so
 * streams bound with bindToDestroyEvent end there.
 */
package com.prirara.tribe.android.module.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prirara.tribe.android.module.base.presenter.IPresenter;
import com.prirara.tribe.android.module.base.presenter.impl.BasePresenter;
import com.prirara.tribe.android.module.base.view.IView;
import com.prirara.tribe.android.util.RxBus;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Fragment counterpart of MagicTribeActivity: same hooks, called in the same order. The view
 * services (messages, dialogs, permissions, like animation) are those of the host activity, which
 * must be a MagicTribeActivity.
 */
public abstract class MagicTribeFragment<Binding extends ViewDataBinding, P extends IPresenter> extends Fragment implements IView {

    /**
     * Only DESTROY is ever pushed into it; as a BehaviorSubject it replays that event to later
     * subscribers.
     */
    private final BehaviorSubject<FragmentEvent> mLifecycleSubject = BehaviorSubject.create();
    protected Binding mBinding;
    protected P mPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before bindPresenter, so whatever it sets up is ready when the presenter is built.
        initInjector();
        mPresenter = bindPresenter();
        // The view is set before create, so the presenter can use it from its first lifecycle
        // call; a presenter that is not a BasePresenter gets no view from here.
        if (mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).setView(this);
        }
        // With no presenter, every lifecycle forward in this class is skipped.
        if (mPresenter != null) {
            mPresenter.create();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // setView runs before initData, so initData can rely on the views it prepared.
        setView();
        initData();
        return mBinding.getRoot();
    }

    @LayoutRes
    protected abstract int getLayoutId();

    protected void initInjector() {

    }

    protected P bindPresenter() {
        // The default is no presenter, which turns every forwarded lifecycle call into a no-op.
        return null;
    }

    protected void setView() {

    }

    protected void initData() {

    }

    @Override
    public void onStart() {
        super.onStart();
        if (mPresenter != null) {
            mPresenter.start();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPresenter != null) {
            mPresenter.pause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mPresenter != null) {
            mPresenter.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sent after super.onDestroy, so streams bound with bindToDestroyEvent end at this point.
        mLifecycleSubject.onNext(FragmentEvent.DESTROY);
        RxBus.unregisterIfRegistered(this);
        if (mPresenter != null) {
            // The reference is dropped after destroy, so no later call reaches the destroyed
            // presenter.
            mPresenter.destroy();
            mPresenter = null;
        }
    }

    @NonNull
    public final <T> LifecycleTransformer<T> bindToDestroyEvent() {
        // A stream subscribed after onDestroy ends at once, because the subject replays DESTROY.
        return RxLifecycle.bindUntilEvent(mLifecycleSubject, FragmentEvent.DESTROY);
    }

    private IView host() {
        // The cast throws ClassCastException if the activity does not implement IView, and
        // getActivity returns null while the fragment is not attached.
        return (IView) getActivity();
    }

    @NonNull
    @Override
    public Observable<Boolean> requestPermission(String... permissions) {
        return host().requestPermission(permissions);
    }

    @NonNull
    @Override
    public Context context() {
        // requireActivity throws IllegalStateException when the fragment is not attached instead
        // of returning null.
        return requireActivity();
    }

    @Override
    public void showError(Throwable throwable) {
        host().showError(throwable);
    }

    @Override
    public void showError(Throwable throwable, @StringRes int resId) {
        host().showError(throwable, resId);
    }

    @Override
    public void showError(Throwable throwable, String tip) {
        host().showError(throwable, tip);
    }

    @Override
    public void showMsg(@StringRes int stringId) {
        host().showMsg(stringId);
    }

    @Override
    public void showMsg(String msg) {
        host().showMsg(msg);
    }

    @Override
    public void finishView() {
        host().finishView();
    }

    @Override
    public void showLoadingDialog() {
        host().showLoadingDialog();
    }

    @Override
    public void hideLoadingDialog() {
        host().hideLoadingDialog();
    }

    @Override
    public void playLikeAnimation() {
        host().playLikeAnimation();
    }

    @NonNull
    @Override
    public RxPermissions getRxPermissions() {
        return host().getRxPermissions();
    }
}
