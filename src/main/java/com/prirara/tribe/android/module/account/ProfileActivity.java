/*
 * Profile setup screen where the user picks an avatar and enters a nickname before moving on to
 * the main screen. Tapping the avatar asks for storage permissions, then opens a single-image
 * picker whose result is uploaded through the presenter. The presenter reports back through
 * uploadImageSuccess, which records the local file and the remote URL. The next-step button is
 * enabled only when both a nickname and an uploaded avatar exist. Pressing it validates, calls
 * updateUser, and on success opens the main activity and finishes.
 */
package com.prirara.tribe.android.module.account;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.prirara.tribe.android.R;
import com.prirara.tribe.android.databinding.ActivityProfileBinding;
import com.prirara.tribe.android.model.data.UpdateUserData;
import com.prirara.tribe.android.model.entity.UploadImage;
import com.prirara.tribe.android.module.account.presenter.IProfilePresenter;
import com.prirara.tribe.android.module.account.presenter.impl.ProfilePresenterImpl;
import com.prirara.tribe.android.module.account.view.IProfileView;
import com.prirara.tribe.android.module.base.MagicTribeActivity;
import com.prirara.tribe.android.util.ImageUtil;
import com.prirara.tribe.android.util.KeyBoardUtils;
import com.prirara.tribe.android.util.MagicTribeUtil;
import com.prirara.tribe.android.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@RequireBundler
public class ProfileActivity extends MagicTribeActivity<ActivityProfileBinding, IProfilePresenter>
        implements IProfileView {
    /**
     * Tags the picker launch so onActivityResult can recognise its result.
     */
    private static final int REQUEST_IMAGE_SELECT = 10;
    private static final int NICKNAME_MIN_LENGTH  = 3;

    private File             mAvatarFile;
    private String           mAvatarImagePath;
    /**
     * One instance is shared by the presenter (bindPresenter) and the layout binding (initData),
     * so both see the same avatar file and nickname.
     */
    private final UpdateUserData mUpdateUserData = new UpdateUserData();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_profile;
    }

    @Override
    protected IProfilePresenter bindPresenter() {
        return new ProfilePresenterImpl(mUpdateUserData);
    }

    @Override
    protected void setView() {
        RxViewUtil.clicks(mBinding.ivBack).subscribe(aVoid -> finishView());

        RxViewUtil.clicks(mBinding.ivAvatar).subscribe(aVoid -> onAvatarClick());

        RxViewUtil.clicks(mBinding.profileNextStep).subscribe(aVoid -> onNextStepClick());

        // Both conditions must hold: typing "ab" before an avatar is uploaded leaves the button
        // disabled. uploadImageSuccess re-runs the same check from the avatar side.
        RxTextView.textChanges(mBinding.nicknameEdit)
                  .compose(bindToDestroyEvent())
                  .subscribe(charSequence -> {
                      boolean enable = !TextUtils.isEmpty(charSequence) && mUpdateUserData.getAvatarFile() != null;
                      mBinding.profileNextStep.setEnabled(enable);
                  });
    }

    @Override
    protected void initData() {
        mBinding.setUser(mUpdateUserData);
    }

    private void onAvatarClick() {
        // The permission result arrives asynchronously, so the analytics event below is posted on
        // every click, whether or not permission is granted.
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        // Prepares the timestamped file that onDestroy later deletes.
                        initFile();
                        BoxingConfig config = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG)
                                .needGif()
                                .needCamera(R.drawable.ic_camera)
                                .withMaxCount(1)
                                .withMediaPlaceHolderRes(0);
                        Boxing.of(config).withIntent(this, BoxingActivity.class).start(this, REQUEST_IMAGE_SELECT);
                    }
                });
        MagicTribeUtil.postMixPanel("REGISTER_CHANGE_AVATAR_CLICKED");
    }

    private void onNextStepClick() {
        // Checks run in order, avatar URL first, then nickname length; for example, "ab" has
        // length 2, which is below 3, so the alert shows 3.
        if (TextUtils.isEmpty(mAvatarImagePath)) {
            showMsg(R.string.alert_select_avatar);
        } else if (mUpdateUserData.nickName.length() < NICKNAME_MIN_LENGTH) {
            showMsg(getString(R.string.nickname_length_alert, NICKNAME_MIN_LENGTH));
        } else {
            mPresenter.updateUser(mAvatarImagePath);

            Map<String, Object> props = new HashMap<>();
            props.put("nickName", mUpdateUserData.nickName);
            MagicTribeUtil.postMixPanel("REGISTER_EDIT_CLICKED", props);
        }
    }

    @Override
    public void updateUserSuccess() {
        KeyBoardUtils.hideKeyboard(mBinding.nicknameEdit);
        Bundler.mainActivity().start(ProfileActivity.this);
        finish();
    }

    @Override
    public void uploadImageSuccess(UploadImage uploadImage, String imageLocalPath) {
        // The local file satisfies the enable check in the text watcher, while the remote URL is
        // what updateUser sends.
        mUpdateUserData.setAvatarFile(new File(imageLocalPath));
        mAvatarImagePath = uploadImage.imageUrl;
        mBinding.profileNextStep.setEnabled(!TextUtils.isEmpty(mBinding.nicknameEdit.getText()));
    }

    @Override
    protected void onDestroy() {
        KeyBoardUtils.hideKeyboard(mBinding.nicknameEdit);

        // Removes the file reserved by initFile so it does not remain on external storage.
        if (mAvatarFile != null && mAvatarFile.exists()) {
            mAvatarFile.delete();
        }
        super.onDestroy();
    }

    private void initFile() {
        if (MagicTribeUtil.isSDCardExist()) {
            String parentPath = Environment.getExternalStorageDirectory() + File.separator
                    + "MagicTribe" + File.separator;

            File file = new File(parentPath);
            // The directory must already exist or be created; if both fail, mAvatarFile keeps its
            // earlier value, which starts as null. A typical name is MagicTribe/<current
            // millis>.jpg.
            if (file.exists() || file.mkdir()) {
                String imageFile = parentPath + System.currentTimeMillis() + ".jpg";
                mAvatarFile = new File(imageFile);
            }
        } else {
            showMsg(R.string.insert_sdcard);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_IMAGE_SELECT:
                    ArrayList<BaseMedia> medias = Boxing.getResult(data);
                    // Only the first item is used, matching the picker's maximum count of one.
                    if (medias != null && medias.size() > 0) {
                        File file = new File(medias.get(0).getPath());
                        // GIFs are uploaded as they are, other images are processed first
                        if (file.getAbsolutePath().endsWith("gif")) {
                            mPresenter.uploadAvatar(file.getAbsolutePath());
                        } else {
                            ImageUtil.getAvatarImage(file,
                                    avatarFile -> mPresenter.uploadAvatar(avatarFile.getAbsolutePath()));
                        }
                    }
                    break;
            }
        }
    }
}
