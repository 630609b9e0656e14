/*
 * Renders the personal page header from a member view model and sends its taps to a
 * PersonalClickEventListener. The binder gives one listener to every holder it creates. Each
 * holder subscribes to its click streams once, in its constructor. bind fills in the counts,
 * level, avatar and app version, and highlights the log or bio tab according to showBio. It
 * compares the member id with the stored member_id to choose between the own-profile edit controls
 * and a follow or unfollow button.
 */
package com.prirara.tribe.android.module.personal.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirara.tribe.android.MagicTribeApplication;
import com.prirara.tribe.android.R;
import com.prirara.tribe.android.databinding.ItemPersonalHeaderBinding;
import com.prirara.tribe.android.module.base.adapter.BaseItemViewBinder;
import com.prirara.tribe.android.module.personal.PersonalClickEventListener;
import com.prirara.tribe.android.module.personal.model.PersonalHeaderViewModel;
import com.prirara.tribe.android.util.GlideUtil;
import com.prirara.tribe.android.util.ImageUtil;
import com.prirara.tribe.android.util.MagicTribeUtil;
import com.prirara.tribe.android.util.rx.RxViewUtil;

public class PersonalHeaderViewBinder extends BaseItemViewBinder<ItemPersonalHeaderBinding, PersonalHeaderViewModel,
        PersonalHeaderViewBinder.PersonalHeaderViewHolder> {
    /**
     * Shared by every holder this binder creates, so all header taps reach this one object.
     */
    private final PersonalClickEventListener mListener;

    public PersonalHeaderViewBinder(@NonNull PersonalClickEventListener listener) {
        mListener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_personal_header;
    }

    @NonNull
    @Override
    protected PersonalHeaderViewHolder createViewHolder(ItemPersonalHeaderBinding binding) {
        return new PersonalHeaderViewHolder(binding, mListener);
    }

    static class PersonalHeaderViewHolder extends BaseViewHolder<ItemPersonalHeaderBinding, PersonalHeaderViewModel> {

        PersonalHeaderViewHolder(ItemPersonalHeaderBinding binding, @NonNull PersonalClickEventListener listener) {
            super(binding);
            // Clicks are subscribed here and not in bind, so rebinding a reused holder does not
            // stack duplicate handlers. avatarBackground is hidden on other members' profiles and
            // followText is invisible on one's own, so onAvatarClick and onFollowClick each fire
            // only in their own case.
            RxViewUtil.clicks(binding.avatarBackground).subscribe(aVoid -> listener.onAvatarClick());
            RxViewUtil.clicks(binding.followText).subscribe(aVoid -> listener.onFollowClick());
            RxViewUtil.clicks(binding.followLayout).subscribe(aVoid -> listener.onFollowLayoutClick());
            RxViewUtil.clicks(binding.fansLayout).subscribe(aVoid -> listener.onFansLayoutClick());
            RxViewUtil.clicks(binding.personalHeaderLogLayout).subscribe(aVoid -> listener.onLogClick());
            RxViewUtil.clicks(binding.personalHeaderIntroductionLayout).subscribe(aVoid -> listener.onBioClick());
        }

        @Override
        public void bind(PersonalHeaderViewModel viewModel) {
            // A null model changes nothing, so a reused holder keeps showing its previous content.
            if (null != viewModel) {
                mBinding.nickname.setText(viewModel.member.nickName);
                mBinding.follow.setVisibility(viewModel.member.isFollowingMe ? View.VISIBLE : View.GONE);
                mBinding.communityTitle.setText(viewModel.member.getCommunityTitle());

                // Reputation feeds both the level view and the number text, while the level image
                // comes separately from member.level.
                mBinding.levelView.setReputation(viewModel.member.reputation);
                mBinding.levelImage.setImageResource(ImageUtil.getLevelDrawable(viewModel.member.level));

                mBinding.reputation.setText(String.valueOf(viewModel.member.reputation));
                mBinding.followingCount.setText(String.valueOf(viewModel.member.followingsCount));
                mBinding.followerCount.setText(String.valueOf(viewModel.member.followersCount));
                mBinding.version.setText(MagicTribeApplication.getVersionName());
                // When showBio is true, the bio tab turns white and shows its underline, and the
                // log tab turns grey and hides its underline. When it is false, the roles swap.
                // INVISIBLE keeps the hidden underline's space, so the tab layout does not shift.
                if (viewModel.showBio) {
                    mBinding.personalHeaderLog.setTextColor(MagicTribeUtil.getColor(R.color.color_cecece));
                    mBinding.personalHeaderIntroduction.setTextColor(MagicTribeUtil.getColor(android.R.color.white));
                    mBinding.personalHeaderLogLine.setVisibility(View.INVISIBLE);
                    mBinding.personalHeaderIntroductionLine.setVisibility(View.VISIBLE);
                } else {
                    mBinding.personalHeaderLog.setTextColor(MagicTribeUtil.getColor(android.R.color.white));
                    mBinding.personalHeaderIntroduction.setTextColor(MagicTribeUtil.getColor(R.color.color_cecece));
                    mBinding.personalHeaderLogLine.setVisibility(View.VISIBLE);
                    mBinding.personalHeaderIntroductionLine.setVisibility(View.INVISIBLE);
                }

                GlideUtil.displayAvatarImage(mBinding.avatar, viewModel.member.avatarUrl);

                TextView followTextView = mBinding.followText;
                ImageView avatarImage = mBinding.avatarBackground;
                // The id stored under member_id in shared preferences is what decides whether this
                // header shows one's own profile.
                String userId = MagicTribeApplication.getSharedPreference()
                        .getString("member_id");
                // equals is called on member.id, so member.id must not be null. userId may be
                // null, which just makes the comparison false and treats the page as someone
                // else's.
                if (viewModel.member.id.equals(userId)) {
                    // Own profile: the follow button is hidden but keeps its space, and the edit
                    // icon and the tappable avatar background are shown.
                    followTextView.setVisibility(View.INVISIBLE);
                    mBinding.editProfileIcon.setVisibility(View.VISIBLE);
                    avatarImage.setVisibility(View.VISIBLE);
                } else {
                    // Someone else's profile: the edit icon and avatar background are removed from
                    // the layout, and the follow button is shown.
                    mBinding.editProfileIcon.setVisibility(View.GONE);
                    avatarImage.setVisibility(View.GONE);
                    followTextView.setVisibility(View.VISIBLE);

                    Drawable drawable;
                    // If isFollowing is true, the button gets the unfollow selector with the
                    // following label. Otherwise it gets the follow selector with the add-follow
                    // label. The drawable is loaded from the application context on every bind.
                    if (viewModel.member.isFollowing) {
                        drawable = ContextCompat.getDrawable(MagicTribeApplication.getContext(), R.drawable
                                .unfollow_selector);
                        followTextView.setText(R.string.following);
                    } else {
                        drawable = ContextCompat.getDrawable(MagicTribeApplication.getContext(), R.drawable
                                .follow_selector);
                        followTextView.setText(R.string.add_follow);
                    }
                    followTextView.setBackground(drawable);
                }
            }
        }
    }
}
