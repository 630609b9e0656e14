/*
 * View callbacks for registration: one after a verification code is sent, one with the created
 * Member.
 */
package com.prirara.tribe.android.module.account.view;

import com.prirara.tribe.android.model.entity.Member;
import com.prirara.tribe.android.module.base.view.IView;

public interface IRegisterView extends IView {

    void onSendVerifySuccess();

    void registerSuccess(Member user);
}
