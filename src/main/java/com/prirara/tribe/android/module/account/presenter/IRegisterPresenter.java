/*
 * Presenter contract for requesting a verification code and for creating an account.
 */
package com.prirara.tribe.android.module.account.presenter;

import com.prirara.tribe.android.module.base.presenter.IPresenter;

public interface IRegisterPresenter extends IPresenter {

    void register();

    void sendVerifyCode();
}
