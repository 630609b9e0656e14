/*
 * View callbacks for profile edits; an upload result arrives together with the local path of the
 * file that was uploaded.
 */
package com.prirara.tribe.android.module.account.view;

import com.prirara.tribe.android.model.entity.UploadImage;
import com.prirara.tribe.android.module.base.view.IView;

public interface IProfileView extends IView {

    void updateUserSuccess();

    void uploadImageSuccess(UploadImage uploadImage, String localUrl);
}
