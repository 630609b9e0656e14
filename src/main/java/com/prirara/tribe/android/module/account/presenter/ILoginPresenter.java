/*
 * Presenter contract that adds one no-argument login action to IPresenter.
 */
package com.prirara.tribe.android.module.account.presenter;

import com.prirara.tribe.android.module.base.presenter.IPresenter;

public interface ILoginPresenter extends IPresenter {

    void login();
}
