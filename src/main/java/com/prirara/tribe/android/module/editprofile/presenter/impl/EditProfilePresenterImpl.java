/*
 * Sends profile edits to the API for the bound view, either by uploading a local image file as
 * Base64 text or by submitting the profile fields. Each chain is composed with the base
 * presenter's loading or common handling and with bindToDestroyEvent, and reports success back
 * through the view callbacks. A successful profile update is also pushed to GlobalManager before
 * the view is told.
 */
package com.prirara.tribe.android.module.editprofile.presenter.impl;

import android.util.Base64;

import com.prirara.tribe.android.model.data.UploadImageData;
import com.prirara.tribe.android.model.data.UserProfileData;
import com.prirara.tribe.android.model.entity.Member;
import com.prirara.tribe.android.model.entity.UploadImage;
import com.prirara.tribe.android.module.base.presenter.impl.BasePresenter;
import com.prirara.tribe.android.module.editprofile.annotation.UploadType;
import com.prirara.tribe.android.module.editprofile.presenter.IEditProfilePresenter;
import com.prirara.tribe.android.module.editprofile.view.IEditProfileView;
import com.prirara.tribe.android.util.GlobalManager;
import com.prirara.tribe.android.util.rx.RxUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.FileInputStream;

public class EditProfilePresenterImpl extends BasePresenter<IEditProfileView>
    implements IEditProfilePresenter {

  @Override
  public void uploadImage(String imagePath, @UploadType String changeProfileType) {
    // Starting from one dummy item puts the file read and encoding inside the stream, so an
    // IOException there becomes a stream error instead of being thrown to the caller of
    // uploadImage.
    Observable.just(new Object())
        .flatMap(new Function<Object, ObservableSource<UploadImage>>() {
          @Override
          public ObservableSource<UploadImage> apply(@NonNull Object o) throws Exception {
            File imageFile = new File(imagePath);
            // The buffer is sized from the file length cast to int, so the whole file is held in
            // memory as one array before encoding.
            byte[] buffer = new byte[(int) imageFile.length()];
            try (FileInputStream fis = new FileInputStream(imageFile)) {
              fis.read(buffer, 0, buffer.length);
            }
            String encode = Base64.encodeToString(buffer, Base64.DEFAULT);

            // The format is always sent as jpeg whatever the file really is; only the file's own
            // name, not its path, goes with the data.
            UploadImageData imageData = new UploadImageData(encode, "jpeg", imageFile.getName());
            return mApi.uploadImage(imageData);
          }
        })
        .compose(RxUtil.<UploadImage>commonLoading(mView))
        .compose(this.<UploadImage>bindToDestroyEvent())
        .subscribe(new Consumer<UploadImage>() {
          @Override
          public void accept(UploadImage uploadImage) throws Exception {
            // The local path and upload kind are handed back with the server result, since the
            // result alone does not say which image slot it fills.
            mView.uploadImageSuccess(uploadImage, imagePath, changeProfileType);
          }
        });
  }

  @Override
  public void updateProfile(String nickname, String avatar, String background,
      String introduction) {
    // UserProfileData takes avatar before nickname, the reverse of this method's parameter order,
    // so swapping arguments here would silently mix the two fields.
    mApi.updateProfile(new UserProfileData(avatar, nickname, background, introduction))
        .compose(RxUtil.<Member>common(mView))
        .compose(this.<Member>bindToDestroyEvent())
        .doOnNext(new Consumer<Member>() {
          @Override
          public void accept(Member member) {
            GlobalManager.onMemberUpdate(member);
          }
        })
        .subscribe(new Consumer<Member>() {
          @Override
          public void accept(Member user) throws Exception {
            mView.updateProfileSuccess(user);
          }
        });
  }
}
