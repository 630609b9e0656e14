/*
 * Handles profile changes in two separate calls. uploadAvatar reads a local image, Base64-encodes
 * it, uploads it and hands the server result and the original path to the view. updateUser writes
 * a given avatar URL into the held UpdateUserData, saves it, updates the global user and then
 * notifies the view. Nothing here chains the two calls, so the view decides what URL reaches
 * updateUser.
 */
package com.prirara.tribe.android.module.account.presenter.impl;

import android.util.Base64;

import com.prirara.tribe.android.model.data.UpdateUserData;
import com.prirara.tribe.android.model.data.UploadImageData;
import com.prirara.tribe.android.model.entity.UploadImage;
import com.prirara.tribe.android.module.account.presenter.IProfilePresenter;
import com.prirara.tribe.android.module.account.view.IProfileView;
import com.prirara.tribe.android.module.base.presenter.impl.BasePresenter;
import com.prirara.tribe.android.util.GlobalManager;
import com.prirara.tribe.android.util.rx.RxUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.FileInputStream;

public class ProfilePresenterImpl extends BasePresenter<IProfileView> implements IProfilePresenter {

    /**
     * Shared across calls: updateUser overwrites only avatarUrl, and every other field is sent as
     * it already stands.
     */
    private final UpdateUserData mUpdateUserData;

    public ProfilePresenterImpl(UpdateUserData updateUserData) {
        mUpdateUserData = updateUserData;
    }

    @Override public void updateUser(String avatarUrl) {
        // The field is set before the request, so it keeps the new URL even if the request fails.
        mUpdateUserData.avatarUrl = avatarUrl;
        mApi.updateUser(mUpdateUserData)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(user -> {
                    GlobalManager.onUserUpdate(user);
                    mView.updateUserSuccess();
                });
    }

    @Override public void uploadAvatar(String path) {
        // The path is wrapped in a stream so that reading the file happens inside the chain when
        // it is subscribed. A missing file makes FileInputStream throw inside apply, and RxJava
        // turns that into an error of the stream.
        Observable.just(path)
                // read the local file and upload it Base64-encoded
                .flatMap(new Function<String, ObservableSource<UploadImage>>() {
                    @Override
                    public ObservableSource<UploadImage> apply(@NonNull String path) throws Exception {
                        File file = new File(path);
                        int length = (int) file.length();
                        byte[] data = new byte[length];
                        try (FileInputStream instream = new FileInputStream(file)) {
                            instream.read(data, 0, length);
                        }

                        // With Base64.DEFAULT the output wraps lines every 76 characters; every 3
                        // input bytes become 4 characters, so a 3-byte file gives a 4-character
                        // string.
                        String imageData = Base64.encodeToString(data, Base64.DEFAULT);

                        // The format is always given as jpeg whatever the file is, and the name is
                        // the last path segment, so "/x/y/a.png" is sent as "a.png".
                        UploadImageData uploadImageData = new UploadImageData(imageData, "jpeg", file.getName());
                        return mApi.uploadImage(uploadImageData);
                    }
                })
                .compose(RxUtil.commonLoading(mView))
                .compose(bindToDestroyEvent())
                .subscribe(uploadImage -> mView.uploadImageSuccess(uploadImage, path));
    }
}
