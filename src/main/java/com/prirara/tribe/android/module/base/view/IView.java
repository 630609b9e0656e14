/*
 * Contract a presenter uses to drive its view. It covers permission requests returned as an
 * Observable of Boolean, a Context, error and message display by resource id or text, the loading
 * dialog, a like animation and closing the view.
 */
package com.prirara.tribe.android.module.base.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

public interface IView {
    @NonNull
    Observable<Boolean> requestPermission(String... permissions);

    @NonNull
    Context context();

    void showError(Throwable throwable);

    void showError(Throwable throwable, @StringRes int resId);

    void showError(Throwable throwable, String tip);

    void showMsg(@StringRes int stringId);

    void showMsg(String msg);

    void finishView();

    void showLoadingDialog();

    void hideLoadingDialog();

    void playLikeAnimation();

    @NonNull
    RxPermissions getRxPermissions();
}
