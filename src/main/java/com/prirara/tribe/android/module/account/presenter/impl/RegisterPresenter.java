/*
 * Uses one RegisterData object both for requesting a verification code and for creating the
 * account, and reports each success to the view. Registration also passes the created Member to
 * the view. Both requests go through RxUtil.common with the view and are bound to the destroy
 * event.
 */
package com.prirara.tribe.android.module.account.presenter.impl;

import com.prirara.tribe.android.model.data.RegisterData;
import com.prirara.tribe.android.module.account.presenter.IRegisterPresenter;
import com.prirara.tribe.android.module.account.view.IRegisterView;
import com.prirara.tribe.android.module.base.presenter.impl.BasePresenter;
import com.prirara.tribe.android.util.rx.RxUtil;

public class RegisterPresenter extends BasePresenter<IRegisterView> implements IRegisterPresenter {

    /**
     * Sent by both calls, so its fields must hold what each endpoint needs at the time it is
     * called.
     */
    private final RegisterData mRegisterData;

    public RegisterPresenter(RegisterData registerData) {
        mRegisterData = registerData;
    }

    @Override public void register() {
        mApi.createUser(mRegisterData)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(user -> mView.registerSuccess(user));
    }

    @Override public void sendVerifyCode() {
        mApi.sendVerifications(mRegisterData)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(user -> mView.onSendVerifySuccess());
    }
}
