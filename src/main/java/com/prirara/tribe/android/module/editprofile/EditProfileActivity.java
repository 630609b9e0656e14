/*
 * Screen for editing a member's nickname, bio, avatar and background, backed by a presenter that
 * uploads images and saves the profile. The member arrives as a launch argument and is kept in
 * saved state, and initData fills the editors from it. Picking an image first asks for storage
 * permission, then opens the Boxing picker. On return, the chosen file is sent to the presenter,
 * after ImageUtil processing unless it is a gif, and uploadImageSuccess records the remote URL.
 * Each text change or upload reruns changePublishState, which enables submit only when something
 * differs from the stored member; updateProfileSuccess then closes the screen.
 */
package com.prirara.tribe.android.module.editprofile;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.prirara.tribe.android.R;
import com.prirara.tribe.android.databinding.ActivityEditProfileBinding;
import com.prirara.tribe.android.model.entity.Member;
import com.prirara.tribe.android.model.entity.UploadImage;
import com.prirara.tribe.android.module.base.MagicTribeActivity;
import com.prirara.tribe.android.module.editprofile.presenter.IEditProfilePresenter;
import com.prirara.tribe.android.module.editprofile.presenter.impl.EditProfilePresenterImpl;
import com.prirara.tribe.android.module.editprofile.view.IEditProfileView;
import com.prirara.tribe.android.util.GlideUtil;
import com.prirara.tribe.android.util.ImageUtil;
import com.prirara.tribe.android.util.KeyBoardUtils;
import com.prirara.tribe.android.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.State;

import java.io.File;
import java.util.List;

@RequireBundler
public class EditProfileActivity extends MagicTribeActivity<ActivityEditProfileBinding, IEditProfilePresenter> implements IEditProfileView {

    /**
     * Request codes given to the picker so onActivityResult can tell an avatar pick from a
     * background pick; they only need to differ from each other.
     */
    private final static int REQUEST_IMAGE_SELECT = 103;
    private final static int REQUEST_BACKGROUND_SELECT = 104;
    /**
     * Profile being edited and the baseline for change detection; initData, changePublishState and
     * onConfirmClick read it without null checks, so the activity must be launched with it.
     */
    @Arg
    @State
    Member      mUser;
    /**
     * Remote URLs of newly uploaded images; null means nothing new was uploaded, which
     * changePublishState and onConfirmClick treat as unchanged. Unlike mUser, these are not
     * written to saved state.
     */
    private String mAvatarUrl;
    private String mBackgroundUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_profile;
    }

    @Override
    protected IEditProfilePresenter bindPresenter() {
        return new EditProfilePresenterImpl();
    }

    @Override
    protected void initInjector() {
        // Copies launch arguments into the @Arg field mUser, which initData later reads.
        Bundler.inject(this);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Brings back mUser after recreation, alongside the framework's own view state.
        Bundler.restoreState(this, savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores mUser so a recreated activity still has its baseline member.
        Bundler.saveState(this, outState);
    }

    @Override
    protected void setView() {
        RxViewUtil.clicks(mBinding.includeTitle.backImage).subscribe(o -> onBackPressed());
        RxViewUtil.clicks(mBinding.includeTitle.next).subscribe(o -> onConfirmClick());
        RxViewUtil.clicks(mBinding.changeBackground).subscribe(o -> onChangeBackgroundClick());
        RxViewUtil.clicks(mBinding.avatar).subscribe(o -> onAvatarClick());
        RxViewUtil.clicks(mBinding.clearText).subscribe(o -> mBinding.nicknameEdit.setText(""));

        // RxBinding emits the current text on subscription as well as on each edit, so the clear
        // icon and the button state are also set from the text already present.
        RxTextView.textChanges(mBinding.nicknameEdit)
                .compose(bindToDestroyEvent())
                .subscribe(text -> {
                    mBinding.clearText.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
                    changePublishState();
                });

        RxTextView.textChanges(mBinding.personalIntroductionEdit)
                .compose(bindToDestroyEvent())
                .subscribe(text -> changePublishState());
    }

    @Override
    protected void initData() {
        mBinding.includeTitle.title.setText(R.string.edit_my_profile);
        mBinding.includeTitle.next.setText(R.string.submit);
        mBinding.nicknameEdit.setText(TextUtils.isEmpty(mUser.nickName) ? "" : mUser.nickName);
        // Puts the cursor after the existing nickname, or at 0 when there is none.
        mBinding.nicknameEdit.setSelection(TextUtils.isEmpty(mUser.nickName) ? 0 : mUser.nickName.length());
        mBinding.personalIntroductionEdit.setText(TextUtils.isEmpty(mUser.bio) ? "" : mUser.bio);

        if (!TextUtils.isEmpty(mUser.avatarUrl)) {
            GlideUtil.displayAvatarImage(mBinding.avatar, mUser.avatarUrl);
        }

    }

    private void changePublishState() {
        String nicknameText = mBinding.nicknameEdit.getText().toString();
        String bio = mBinding.personalIntroductionEdit.getText().toString();

        // && binds before ||, so submit is enabled by a changed non-empty nickname, or any
        // uploaded image, or a changed bio. Example: with nickname and bio untouched and no
        // uploads the result is false; a finished avatar upload sets mAvatarUrl and makes it true.
        mBinding.includeTitle.next.setEnabled(!nicknameText.equals(mUser.nickName) && !TextUtils.isEmpty(nicknameText) || (mAvatarUrl != null || mBackgroundUrl != null || !bio.equals(mUser.bio)));
    }

    private void onConfirmClick() {
        // An unchanged avatar falls back to the member's current URL and an unchanged nickname is
        // sent as null, while an unchanged background is sent as an empty string and the bio is
        // always sent as typed.
        String avatarUrl = mAvatarUrl == null ? mUser.avatarUrl : mAvatarUrl;
        String backgroundUrl = mBackgroundUrl == null ? "" : mBackgroundUrl;
        String bio = mBinding.personalIntroductionEdit.getText().toString();
        String nickName = mBinding.nicknameEdit.getText().toString();
        mPresenter.updateProfile(nickName.equals(mUser.nickName) ? null : nickName, avatarUrl, backgroundUrl, bio);
    }

    private void onChangeBackgroundClick() {
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(aBoolean -> {
            if (aBoolean) {
                // Single-image picker with camera and gif support; the avatar picker uses the same
                // settings and differs only in its request code.
                BoxingConfig config = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG).withAlbumPlaceHolderRes(R.drawable.default_background).needCamera(R.drawable.ic_camera).needGif();
                Boxing.of(config).withIntent(this, BoxingActivity.class).start(this, REQUEST_BACKGROUND_SELECT);
            }
        });
    }

    private void onAvatarClick() {
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(aBoolean -> {
            if (aBoolean) {
                BoxingConfig config = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG).withAlbumPlaceHolderRes(R.drawable.default_background).needCamera(R.drawable.ic_camera).needGif();
                Boxing.of(config).withIntent(this, BoxingActivity.class).start(this, REQUEST_IMAGE_SELECT);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed picks are ignored.
        if (resultCode == RESULT_OK) {
            List<BaseMedia> imageList = Boxing.getResult(data);
            String imagePath = getImagePath(imageList);
            switch (requestCode) {
                case REQUEST_IMAGE_SELECT:
                    // Gifs are uploaded straight from the picked file; other images go through
                    // ImageUtil, whose callback supplies a new file, and that file is uploaded.
                    // The type tag returns in uploadImageSuccess.
                    if (imagePath.endsWith("gif")) {
                        mPresenter.uploadImage(imagePath, "avatar");
                    } else {
                        ImageUtil.getAvatarImage(new File(imagePath), file -> mPresenter.uploadImage(file.getAbsolutePath(), "avatar"));
                    }
                    break;
                case REQUEST_BACKGROUND_SELECT:
                    if (imagePath.endsWith("gif")) {
                        mPresenter.uploadImage(imagePath, "background");
                    } else {
                        ImageUtil.getBlogImage(new File(imagePath), file -> mPresenter.uploadImage(file.getAbsolutePath(), "background"));
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private String getImagePath(List<BaseMedia> imageList) {
        // A null result gives an empty path; in single-image mode only the first item is used.
        return imageList == null ? "" : imageList.get(0).getPath();
    }

    @Override
    public void uploadImageSuccess(UploadImage uploadImage, String imagePath, String type) {

        // Any type other than "avatar" is handled as a background.
        if ("avatar".equals(type)) {
            GlideUtil.displayAvatarImage(mBinding.avatar, uploadImage.imageUrl);
            mAvatarUrl = uploadImage.imageUrl;
            changePublishState();
        } else {
            GlideUtil.displayImage(mBinding.backgroundImage, uploadImage.imageUrl);
            mBackgroundUrl = uploadImage.imageUrl;
        }
        changePublishState();

        // Compressed copies are temporary; gifs are uploaded from the original file
        if (!imagePath.endsWith("gif")) {
            File file = new File(imagePath);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    @Override
    public void updateProfileSuccess(Member user) {
        // Runs once the presenter reports the saved profile; the screen then closes.
        KeyBoardUtils.hideKeyboard(mBinding.nicknameEdit);
        finishView();
    }

    @Override
    protected void onDestroy() {
        KeyBoardUtils.hideKeyboard(mBinding.nicknameEdit);
        super.onDestroy();
    }
}
