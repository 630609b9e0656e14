/*
 * Presenter contract for uploading a local avatar image and for saving an avatar URL on the user.
 */
package com.prirara.tribe.android.module.account.presenter;

import com.prirara.tribe.android.module.base.presenter.IPresenter;

public interface IProfilePresenter extends IPresenter {

    void updateUser(String avatarUrl);

    void uploadAvatar(String path);
}
