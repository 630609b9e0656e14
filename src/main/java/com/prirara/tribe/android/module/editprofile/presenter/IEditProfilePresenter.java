/*
 * Presenter contract for the profile editor: upload a local image tagged with its upload kind, and
 * submit the edited profile fields.
 */
package com.prirara.tribe.android.module.editprofile.presenter;

import com.prirara.tribe.android.module.base.presenter.IPresenter;
import com.prirara.tribe.android.module.editprofile.annotation.UploadType;

public interface IEditProfilePresenter extends IPresenter {

  void uploadImage(String imagePath, @UploadType String changeProfileType);

  void updateProfile(String nickname, String avatar, String background, String introduction);
}
