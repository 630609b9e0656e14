/*
 * Sends the login data given at construction to the API and, on success, tells the view and
 * records the returned user through GlobalManager. The request goes through RxUtil.common with the
 * view and is bound to the presenter's destroy event.
 */
package com.prirara.tribe.android.module.account.presenter.impl;

import com.prirara.tribe.android.model.data.LoginData;
import com.prirara.tribe.android.module.account.presenter.ILoginPresenter;
import com.prirara.tribe.android.module.account.view.ILoginView;
import com.prirara.tribe.android.module.base.presenter.impl.BasePresenter;
import com.prirara.tribe.android.util.GlobalManager;
import com.prirara.tribe.android.util.rx.RxUtil;

public class LoginPresenterImpl extends BasePresenter<ILoginView> implements ILoginPresenter {

    /**
     * Held by reference, so each login call sends whatever this object holds at that moment.
     */
    private final LoginData mLoginData;

    public LoginPresenterImpl(LoginData loginData) {
        mLoginData = loginData;
    }

    @Override
    public void login() {
        mApi.login(mLoginData)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(user -> {
                    // The view is told of success before the user is recorded globally.
                    mView.onLoginSuccess();
                    GlobalManager.onLogin(user);
                });
    }

}
