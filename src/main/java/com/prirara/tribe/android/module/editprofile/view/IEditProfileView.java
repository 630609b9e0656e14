/*
 * Callbacks the profile editor receives when an image upload or a profile update succeeds; the
 * upload callback echoes the local path and upload kind.
 */
package com.prirara.tribe.android.module.editprofile.view;

import com.prirara.tribe.android.model.entity.Member;
import com.prirara.tribe.android.model.entity.UploadImage;
import com.prirara.tribe.android.module.base.view.IView;
import com.prirara.tribe.android.module.editprofile.annotation.UploadType;

public interface IEditProfileView extends IView {

  void uploadImageSuccess(UploadImage image, String imagePath, @UploadType String changeProfileType);

  void updateProfileSuccess(Member member);
}
