/*
 * Renders one Member per row of the follow list. Each holder routes clicks on the row, avatar
 * cover and name to onAvatarClick. It routes the follow button to a follow or unfollow request
 * chosen by the bound member's isFollowing. bind picks one of five looks from three facts: whether
 * the row is the current user, the follow flags, and whether the page belongs to the current user.
 */
package com.prirara.tribe.android.module.follow.adapter;

import android.support.annotation.NonNull;
import android.view.View;

import com.prirara.tribe.android.R;
import com.prirara.tribe.android.databinding.ItemFollowBinding;
import com.prirara.tribe.android.model.entity.Member;
import com.prirara.tribe.android.module.base.adapter.BaseItemViewBinder;
import com.prirara.tribe.android.util.GlideUtil;
import com.prirara.tribe.android.util.ImageUtil;
import com.prirara.tribe.android.util.logic.SharedPreferencesLogic;
import com.prirara.tribe.android.util.rx.RxViewUtil;

public class FollowViewBinder extends BaseItemViewBinder<ItemFollowBinding, Member, FollowViewBinder.FollowViewHolder> {
  /**
   * Both values are passed unchanged into every holder this binder creates.
   */
  private final OnFollowActionListener mListener;
  private final boolean mIsMinePage;

  public FollowViewBinder(OnFollowActionListener listener, boolean isMinePage) {
    mListener = listener;
    mIsMinePage = isMinePage;
  }

  @NonNull
  @Override
  protected FollowViewHolder createViewHolder(ItemFollowBinding binding) {
    return new FollowViewHolder(binding, mListener, mIsMinePage);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.item_follow;
  }

  static class FollowViewHolder extends BaseViewHolder<ItemFollowBinding, Member> {
    /**
     * Each holder reads the current user's id from shared preferences once, when it is created,
     * and compares every bound member against it.
     */
    private final String mMineId = new SharedPreferencesLogic().getString("member_id");
    private final boolean mIsMinePage;

    FollowViewHolder(ItemFollowBinding binding, OnFollowActionListener listener, boolean isMinePage) {
      super(binding);

      mIsMinePage = isMinePage;

      // The lambdas read mItem at click time, so a recycled holder reports the member it currently
      // shows rather than the one it was first bound to.
      RxViewUtil.clicks(mBinding.getRoot())
          .subscribe(o -> listener.onAvatarClick(mItem.id));
      RxViewUtil.clicks(mBinding.avatarCover)
          .subscribe(o -> listener.onAvatarClick(mItem.id));
      RxViewUtil.clicks(mBinding.name)
          .subscribe(o -> listener.onAvatarClick(mItem.id));
      // The request follows the member's current isFollowing flag. getLayoutPosition is what the
      // listener uses to index its own list.
      RxViewUtil.clicks(mBinding.followText)
          .subscribe(o -> {
            if (mItem.isFollowing) {
              listener.onUnFollowClick(getLayoutPosition());
            } else {
              listener.onFollowClick(getLayoutPosition());
            }
          });
    }

    @Override
    public void bind(Member member) {
      GlideUtil.displayAvatarImage(mBinding.avatar, member.avatarUrl);
      mBinding.name.setText(member.nickName);
      mBinding.level.setImageResource(ImageUtil.getLevelDrawable(member.level));

      // The current user's own row gets neither button nor arrow; member.id must be non-null here,
      // since equals is called on it.
      if (member.id.equals(mMineId)) {
        mBinding.followText.setVisibility(View.GONE);
        mBinding.arrow.setVisibility(View.GONE);
      } else if (!member.isFollowing) {
        mBinding.followText.setText(R.string.add_follow);
        mBinding.followText.setSelected(false);
        mBinding.followText.setVisibility(View.VISIBLE);
        mBinding.arrow.setVisibility(View.GONE);
      } else if (member.isFollowingMe) {
        mBinding.followText.setText(R.string.both_follow);
        mBinding.followText.setSelected(true);
        mBinding.followText.setVisibility(View.VISIBLE);
        mBinding.arrow.setVisibility(View.GONE);
      } else {
        // On the user's own list a one-way follow shows an arrow instead of the button
        if (mIsMinePage) {
          mBinding.followText.setVisibility(View.GONE);
          mBinding.arrow.setVisibility(View.VISIBLE);
        } else {
          mBinding.followText.setText(R.string.already_follow);
          mBinding.followText.setSelected(false);
          mBinding.followText.setVisibility(View.VISIBLE);
          mBinding.arrow.setVisibility(View.GONE);
        }
      }
    }
  }

  /**
   * Positions passed here are adapter layout positions of the clicked row.
   */
  public interface OnFollowActionListener {
    void onAvatarClick(String id);

    void onFollowClick(int position);

    void onUnFollowClick(int position);
  }
}
