/*
 * Entry screen that offers register and login. Each button posts a tracking event and starts the
 * matching screen, while this one stays open underneath. It registers on the RxBus during the
 * injector step. It finishes itself when a LoginEvent or RegisterEvent is posted, so it closes
 * once either flow reports completion.
 */
package com.prirara.tribe.android.module.account;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.prirara.tribe.android.R;
import com.prirara.tribe.android.databinding.ActivityLoginRegisterBinding;
import com.prirara.tribe.android.event.LoginEvent;
import com.prirara.tribe.android.module.account.event.RegisterEvent;
import com.prirara.tribe.android.module.account.view.ILoginRegisterView;
import com.prirara.tribe.android.module.base.MagicTribeActivity;
import com.prirara.tribe.android.module.base.presenter.IPresenter;
import com.prirara.tribe.android.util.MagicTribeUtil;
import com.prirara.tribe.android.util.RxBus;
import com.prirara.tribe.android.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class LoginRegisterActivity extends MagicTribeActivity<ActivityLoginRegisterBinding, IPresenter> implements ILoginRegisterView {

    @Override
    protected void initInjector() {
        // Without this registration, the @Subscribe handlers below would receive neither
        // LoginEvent nor RegisterEvent.
        RxBus.get().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_register;
    }

    @Override
    protected void setView() {
        RxViewUtil.clicks(mBinding.loginRegisterRegister)
                .subscribe(o -> gotoRegisterView());
        RxViewUtil.clicks(mBinding.loginRegisterLogin)
                .subscribe(o -> gotoLoginView());
    }

    public void gotoRegisterView() {
        // The tracking event is posted before the register screen is started; gotoLoginView does
        // the same with LOGIN_CLICKED.
        MagicTribeUtil.postMixPanel("REGISTER_CLICKED");
        Bundler.registerActivity()
                .start(this);
    }

    public void gotoLoginView() {
        MagicTribeUtil.postMixPanel("LOGIN_CLICKED");
        Bundler.loginActivity()
                .start(this);
    }

    @Override
    @Subscribe
    public void onLoginEvent(LoginEvent loginEvent) {
        // Both events end this screen the same way, through finishView.
        finishView();
    }

    @Override
    @Subscribe
    public void onRegisterEvent(RegisterEvent registerEvent) {
        finishView();
    }
}
