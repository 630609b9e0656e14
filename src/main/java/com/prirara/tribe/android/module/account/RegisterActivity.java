/*
 * Runs the sign-up screen: it validates the phone number, password and verification code, starts a
 * 20-second resend countdown, and hands the request to the presenter. The presenter is built in
 * bindPresenter from the same RegisterData that initData binds to the layout, so the click checks
 * and the presenter read one shared object. Results come back through the IRegisterView callbacks.
 * On success it stores the session token, opens the profile screen, posts a RegisterEvent and
 * finishes; on a sent code it shows a dialog offering to open the SMS inbox.
 */
package com.prirara.tribe.android.module.account;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.LayoutInflater;
import android.view.View;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.prirara.tribe.android.MagicTribeApplication;
import com.prirara.tribe.android.R;
import com.prirara.tribe.android.databinding.ActivityRegisterBinding;
import com.prirara.tribe.android.databinding.DialogInfoLayoutBinding;
import com.prirara.tribe.android.model.data.RegisterData;
import com.prirara.tribe.android.model.entity.Member;
import com.prirara.tribe.android.module.account.event.RegisterEvent;
import com.prirara.tribe.android.module.account.presenter.IRegisterPresenter;
import com.prirara.tribe.android.module.account.presenter.impl.RegisterPresenter;
import com.prirara.tribe.android.module.account.view.IRegisterView;
import com.prirara.tribe.android.module.base.MagicTribeActivity;
import com.prirara.tribe.android.util.AppOpenUtil;
import com.prirara.tribe.android.util.KeyBoardUtils;
import com.prirara.tribe.android.util.MagicTribeUtil;
import com.prirara.tribe.android.util.PhoneNumberUtils;
import com.prirara.tribe.android.util.RxBus;
import com.prirara.tribe.android.util.listener.DialogListener;
import com.prirara.tribe.android.util.rx.RxViewUtil;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@RequireBundler
public class RegisterActivity extends MagicTribeActivity<ActivityRegisterBinding, IRegisterPresenter> implements IRegisterView {

    /**
     * Length of the resend countdown in seconds; the timer emits SEND_VERIFY_PERIOD + 1 values,
     * from 20 down to 0.
     */
    private static final int SEND_VERIFY_PERIOD = 20;
    /**
     * One instance serves both the presenter and the layout binding, so the checks in
     * onSendVerifyClick and onConfirmClick see what the presenter will send.
     */
    private final RegisterData mRegisterData = new RegisterData();

    @Override
    protected IRegisterPresenter bindPresenter() {
        return new RegisterPresenter(mRegisterData);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void setView() {
        RxViewUtil.clicks(mBinding.registerGotoLogin).subscribe(one -> gotoLoginView());
        RxViewUtil.clicks(mBinding.ivBack).subscribe(one -> onBackPressed());
        RxViewUtil.clicks(mBinding.clearPhoneNumber).subscribe(one -> mBinding.phoneNumberEdit.setText(""));
        RxViewUtil.clicks(mBinding.registerSendVerify).subscribe(one -> onSendVerifyClick());
        RxViewUtil.clicks(mBinding.registerRegister).subscribe(one -> onConfirmClick());
        RxViewUtil.clicks(mBinding.ivTogglePasswordVisibility).subscribe(one -> togglePasswordVisibility());
        // The clear button and the password-visibility icon only show while their field has text;
        // these text subscriptions end with the destroy event.
        RxTextView.textChanges(mBinding.phoneNumberEdit).compose(bindToDestroyEvent()).subscribe(s -> mBinding.clearPhoneNumber.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE));
        RxTextView.textChanges(mBinding.passwordEdit).compose(bindToDestroyEvent()).subscribe(s -> mBinding.ivTogglePasswordVisibility.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE));
    }

    @Override
    protected void initData() {
        mBinding.setRegister(mRegisterData);
    }

    private void onSendVerifyClick() {
        // An invalid number stops both the countdown and the request, so the button stays enabled.
        if (!PhoneNumberUtils.isValidPhoneNumber(mRegisterData.mobilePhoneNumber)) {
            showMsg(R.string.phone_empty_tip);
        } else {
            // The button stays disabled until the countdown completes or errors, which blocks
            // repeated requests.
            mBinding.registerSendVerify.setEnabled(false);
            // interval(0, 1s) emits 0, 1, 2, … at once and then each second; mapping to 20 − n
            // gives 20, 19, …, 0, and take(21) stops after 0. The label reads 20 first, 0 last,
            // and then doOnComplete restores the original text.
            Flowable.interval(0, 1, TimeUnit.SECONDS)
                    .map(aLong -> SEND_VERIFY_PERIOD - aLong)
                    .take(SEND_VERIFY_PERIOD + 1)
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread())
                    .doOnNext(aLong -> mBinding.registerSendVerify.setText(MagicTribeApplication.getContext().getString(R.string.verify_countdown, aLong)))
                    .doOnComplete(() -> {
                        mBinding.registerSendVerify.setEnabled(true);
                        mBinding.registerSendVerify.setText(R.string.send_verify_code);
                    }).compose(bindToDestroyEvent()).subscribe(aLong -> {
            }, throwable -> {
                // On an error the button is re-enabled, but its label keeps the last countdown
                // value.
                throwable.printStackTrace();
                mBinding.registerSendVerify.setEnabled(true);
            });
            // The countdown is already running when the request goes out, so the button is locked
            // even while the request is pending.
            mPresenter.sendVerifyCode();
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("mobilePhoneNumber", mRegisterData.mobilePhoneNumber);
            MagicTribeUtil.postMixPanel("SEND_VERIFICATION_CLICKED", paramsMap);
        }
    }

    /**
     * The checks run in order and only the first failure is shown. For example, a valid number
     * with password "abc" shows input_password, because 3 < 6, before the code is checked.
     */
    private void onConfirmClick() {
        if (!PhoneNumberUtils.isValidPhoneNumber(mRegisterData.mobilePhoneNumber)) {
            showMsg(R.string.phone_empty_tip);
        } else if (TextUtils.isEmpty(mRegisterData.password)) {
            showMsg(R.string.psw_empty_tip);
        } else if (mRegisterData.password.length() < 6) {
            showMsg(R.string.input_password);
        } else if (TextUtils.isEmpty(mRegisterData.verificationCode)) {
            showMsg(R.string.code_empty_tip);
        } else {
            mPresenter.register();
        }
    }

    private void gotoLoginView() {
        Bundler.loginActivity().start(this);
    }

    /**
     * A HideReturnsTransformationMethod means the password is currently visible, so it is masked
     * again and the icon is deselected; any other method, including the default mask, switches to
     * plain text.
     */
    private void togglePasswordVisibility() {
        TransformationMethod tm = mBinding.passwordEdit.getTransformationMethod();
        if (tm instanceof HideReturnsTransformationMethod) {
            mBinding.passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mBinding.ivTogglePasswordVisibility.setSelected(false);
        } else {
            mBinding.passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mBinding.ivTogglePasswordVisibility.setSelected(true);
        }
        // Moves the cursor back to the end of the text after the transformation method is swapped.
        mBinding.passwordEdit.setSelection(mBinding.passwordEdit.getText().length());
    }

    @Override
    public void registerSuccess(Member user) {
        MagicTribeUtil.postMixPanel("CONFIRM_REGISTER_CLICKED");

        MixpanelAPI mixPanel = MagicTribeApplication.getMixPanel();
        // Links the Mixpanel identity to the new user's id, so events logged before sign-up join
        // that user.
        mixPanel.alias(user.id, null);
        KeyBoardUtils.hideKeyboard(mBinding.phoneNumberEdit);
        // The session token is saved before the profile screen starts, and the RegisterEvent is
        // posted before this screen finishes.
        MagicTribeApplication.getSharedPreference().put("session_token", user.sessionToken);
        Bundler.profileActivity().start(this);
        RxBus.get().post(new RegisterEvent());
        finishView();
    }

    @Override
    public void onSendVerifySuccess() {
        Dialog dialog = new Dialog(this, R.style.Dialog);
        dialog.setCanceledOnTouchOutside(false);
        DialogInfoLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_info_layout, null, false);
        binding.setTitle(getString(R.string.verify_success));
        binding.setContent(getString(R.string.verify_content));
        binding.setPositive(getString(R.string.know_it));
        binding.setNegative(getString(R.string.go_inbox));
        binding.setListener(new DialogListener() {
            @Override
            public void onOK() {
                dialog.dismiss();
            }

            @Override
            public void onCancel() {
                // The dialog's negative button ("go to inbox") tries to open the SMS app and logs
                // whether that succeeded before closing.
                boolean result = AppOpenUtil.openSms(RegisterActivity.this);
                MagicTribeUtil.postMixPanel(result ? "OPEN_SMS_SUCCESS" : "OPEN_SMS_FAILED");
                dialog.dismiss();
            }
        });
        dialog.setContentView(binding.getRoot());
        dialog.show();
    }

    /**
     * Does not call super, so Back (and the back icon, which routes here) only shows an
     * "incomplete registration" dialog whose button just dismisses it; leaving goes through other
     * paths.
     */
    @Override
    public void onBackPressed() {
        KeyBoardUtils.hideKeyboard(mBinding.phoneNumberEdit);
        Dialog dialog = new Dialog(this, R.style.Dialog);
        dialog.setCanceledOnTouchOutside(false);
        DialogInfoLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_info_layout, null, false);
        binding.setTitle(getString(R.string.register_uncomplete));
        binding.setContent(getString(R.string.register_uncomplete_content));
        binding.setPositive(getString(R.string.ok_know_it));
        binding.setListener(new DialogListener() {
            @Override
            public void onOK() {
                dialog.dismiss();
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.setContentView(binding.getRoot());
        dialog.show();
    }
}
