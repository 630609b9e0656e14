/*
 * Login screen that wires the phone and password inputs and the back, clear, show-password and
 * login controls, and passes a valid login to the presenter. One LoginData object is given both to
 * the presenter and to the layout binding. login() checks that object's phone number and password
 * before calling the presenter. On success the main screen is started and this one is closed. The
 * screen also finishes when the register screen, started with REGISTER_REQUEST, returns RESULT_OK.
 */
package com.prirara.tribe.android.module.account;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.prirara.tribe.android.R;
import com.prirara.tribe.android.databinding.ActivityLoginBinding;
import com.prirara.tribe.android.model.data.LoginData;
import com.prirara.tribe.android.module.account.presenter.ILoginPresenter;
import com.prirara.tribe.android.module.account.presenter.impl.LoginPresenterImpl;
import com.prirara.tribe.android.module.account.view.ILoginView;
import com.prirara.tribe.android.module.base.MagicTribeActivity;
import com.prirara.tribe.android.util.KeyBoardUtils;
import com.prirara.tribe.android.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class LoginActivity extends MagicTribeActivity<ActivityLoginBinding, ILoginPresenter> implements ILoginView {

    /**
     * Request code checked in onActivityResult; only a result for this code that also carries
     * RESULT_OK closes the screen.
     */
    private static final int REGISTER_REQUEST = 101;
    /**
     * Created with the field, so it already exists when bindPresenter and initData use it; both
     * receive this same instance.
     */
    private LoginData mLoginData = new LoginData();

    @Override
    protected ILoginPresenter bindPresenter() {
        return new LoginPresenterImpl(mLoginData);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void setView() {

        RxViewUtil.clicks(mBinding.ivBack)
                .subscribe(o -> onBackPressed());

        RxViewUtil.clicks(mBinding.loginLogin)
                .subscribe(o -> login());

        // Tapping the phone field turns its cursor on; nothing in this class turns it off again.
        RxViewUtil.clicks(mBinding.phoneNumberEdit)
                .subscribe(o -> mBinding.phoneNumberEdit.setCursorVisible(true));

        RxViewUtil.clicks(mBinding.clearPhoneNumber)
                .subscribe(o -> mBinding.phoneNumberEdit.setText(""));

        RxViewUtil.clicks(mBinding.ivTogglePasswordVisibility)
                .subscribe(o -> togglePasswordVisibility());

        // Every edit recomputes the login button state, and the show-password icon is hidden while
        // the password is empty.
        RxTextView.textChanges(mBinding.passwordEdit)
                .compose(bindToDestroyEvent())
                .subscribe(s -> {
                    mBinding.ivTogglePasswordVisibility.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
                    checkLoginButtonStatus();
                });

        RxTextView.textChanges(mBinding.phoneNumberEdit)
                .compose(bindToDestroyEvent())
                .subscribe(s -> {
                    mBinding.clearPhoneNumber.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
                    checkLoginButtonStatus();
                });

        // Only the keyboard's done action triggers login; every other editor action is ignored.
        RxTextView.editorActions(mBinding.passwordEdit)
                .subscribe(integer -> {
                    if (integer == EditorInfo.IME_ACTION_DONE) {
                        login();
                    }
                });
    }

    @Override
    protected void initData() {
        mBinding.setLogin(mLoginData);
    }

    /**
     * The button is enabled only when both boxes hold at least one character. For example, a
     * filled phone box with an empty password gives disabled. This reads the text boxes, while
     * login() checks the LoginData fields.
     */
    private void checkLoginButtonStatus() {
        boolean isEnable = !TextUtils.isEmpty(mBinding.phoneNumberEdit.getText().toString())
                && !TextUtils.isEmpty(mBinding.passwordEdit.getText().toString());
        mBinding.loginLogin.setEnabled(isEnable);
    }

    public void togglePasswordVisibility() {
        TransformationMethod method = mBinding.passwordEdit.getTransformationMethod();
        // HideReturnsTransformationMethod means the password is shown, so it is masked again and
        // the icon unselected; any other method, including PasswordTransformationMethod, switches
        // to plain text.
        if (method instanceof HideReturnsTransformationMethod) {
            mBinding.passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mBinding.ivTogglePasswordVisibility.setSelected(false);
        } else {
            mBinding.passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mBinding.ivTogglePasswordVisibility.setSelected(true);
        }

        // Swapping the transformation method can move the cursor, so it is put back after the last
        // character.
        mBinding.passwordEdit.setSelection(mBinding.passwordEdit.getText().length());
    }

    @Override
    protected void onDestroy() {
        // Hides the soft keyboard before the base class teardown runs.
        KeyBoardUtils.hideKeyboard(mBinding.phoneNumberEdit);
        super.onDestroy();
    }

    @Override
    public void login() {
        // An empty phone number is reported first; the password message appears only once a phone
        // number is present, and the presenter is called only when both are non-empty.
        if (TextUtils.isEmpty(mLoginData.mobilePhoneNumber)) {
            showMsg(R.string.mobile_phone_number_empty);
        } else if (TextUtils.isEmpty(mLoginData.password)) {
            showMsg(R.string.password_empty);
        } else {
            mPresenter.login();
        }
    }

    @Override
    public void onLoginSuccess() {
        // Starts the main screen before calling finishView on this one.
        Bundler.mainActivity().start(this);
        finishView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: a cancelled register screen or a different request code leaves
        // the login screen open.
        if (resultCode == Activity.RESULT_OK && requestCode == REGISTER_REQUEST) {
            finish();
        }
    }
}
