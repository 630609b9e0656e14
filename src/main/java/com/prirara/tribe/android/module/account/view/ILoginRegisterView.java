/*
 * View contract with two RxBus @Subscribe handlers, for LoginEvent and RegisterEvent. The
 * LoginEvent imported here is the one in com.prirara.tribe.android.event.
 */
package com.prirara.tribe.android.module.account.view;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.prirara.tribe.android.event.LoginEvent;
import com.prirara.tribe.android.module.account.event.RegisterEvent;
import com.prirara.tribe.android.module.base.view.IView;

public interface ILoginRegisterView extends IView {

    @Subscribe
    void onLoginEvent(LoginEvent event);

    @Subscribe
    void onRegisterEvent(RegisterEvent event);

}
