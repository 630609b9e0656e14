/*
 * View contract for a login screen: the login trigger and its success callback.
 */
package com.prirara.tribe.android.module.account.view;

import com.prirara.tribe.android.module.base.view.IView;

public interface ILoginView extends IView {

    void onLoginSuccess();

    void login();
}
