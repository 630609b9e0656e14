/*
 * Binds the drawer's header row. The holder wires click streams on the ranking, avatar, collect,
 * log, link and home views to a shared action listener. It also runs a press-and-hold check-in:
 * touch events start a progress ring or revert it, and the ring's finish callback reports back
 * through the same listener. Nickname and avatar are read from shared preferences on each bind.
 */
package com.prirara.tribe.android.module.main.adapter;

import android.support.annotation.NonNull;
import android.view.MotionEvent;
import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;
import com.prirara.tribe.android.MagicTribeApplication;
import com.prirara.tribe.android.R;
import com.prirara.tribe.android.databinding.ItemMainDrawerHeaderBinding;
import com.prirara.tribe.android.model.entity.Member;
import com.prirara.tribe.android.module.base.adapter.BaseItemViewBinder;
import com.prirara.tribe.android.util.GlideUtil;
import com.prirara.tribe.android.util.rx.RxViewUtil;

public class MainDrawerHeaderViewBinder
    extends BaseItemViewBinder<ItemMainDrawerHeaderBinding, Member, MainDrawerHeaderViewBinder.MainDrawerHeaderViewHolder> {

  /**
   * Typed as the topic binder's listener, so one implementation serves both header and topic rows;
   * it is handed unchanged to every holder this binder creates.
   */
  private final MainDrawerTopicViewBinder.OnActionListener mListener;

  public MainDrawerHeaderViewBinder(MainDrawerTopicViewBinder.OnActionListener listener) {
    mListener = listener;
  }

  @NonNull @Override protected MainDrawerHeaderViewHolder createViewHolder(
      ItemMainDrawerHeaderBinding binding) {
    return new MainDrawerHeaderViewHolder(binding, mListener);
  }

  @Override protected int getLayoutId() {
    return R.layout.item_main_drawer_header;
  }

  static class MainDrawerHeaderViewHolder
      extends BaseItemViewBinder.BaseViewHolder<ItemMainDrawerHeaderBinding, Member> {

    /**
     * All subscriptions are made once per holder here rather than in bind, so rebinding a recycled
     * holder adds no duplicate listeners.
     */
    MainDrawerHeaderViewHolder(final ItemMainDrawerHeaderBinding binding, @NonNull
        MainDrawerTopicViewBinder.OnActionListener listener) {
      super(binding);

      // Points the Lottie view at the images folder under assets, where the animation's image
      // files are looked up.
      binding.checkInLottieAnimation.setImageAssetsFolder("images");

      RxViewUtil.clicks(binding.ranking).subscribe(aVoid -> listener.onRankingClick());
      RxViewUtil.clicks(binding.avatar).subscribe(aVoid -> listener.onAvatarClick());
      RxViewUtil.clicks(binding.collect).subscribe(aVoid -> listener.onCollectClick());
      RxViewUtil.clicks(binding.log).subscribe(aVoid -> listener.onLogClick());
      RxViewUtil.clicks(binding.link).subscribe(aVoid -> listener.onLinkClick());
      RxViewUtil.clicks(binding.mainPage).subscribe(aVoid -> listener.onHomeClick());
      // Raw touches are used instead of clicks because the check-in needs press and release
      // separately. Pressing starts filling the ring toward 100 percent, and releasing early
      // reverts it.
      RxView.touches(binding.checkIn).subscribe(event -> {
        switch (event.getAction()) {
          case MotionEvent.ACTION_UP:
          case MotionEvent.ACTION_CANCEL:
            // The visual reset only runs while checkInAnim is invisible, but the ring's enabled
            // flag is restored on every up or cancel.
            if (binding.checkInAnim.getVisibility() == View.INVISIBLE) {
              // If the finger lifts before the ring finishes, the ring is reverted and the
              // long-press hint text is shown. If the ring already finished, the plain daily text
              // is shown.
              if (!binding.checkInProgress.isFinish()) {
                binding.checkInProgress.revert();
                binding.checkIn.setText(R.string.long_check_in);
              } else {
                binding.checkIn.setText(R.string.daily_check_in);
              }
              binding.checkIn.setBackgroundResource(R.drawable.round_color_14c078);
            }
            binding.checkInProgress.setEnabled(true);
            break;
          case MotionEvent.ACTION_DOWN:
            if (binding.checkInAnim.getVisibility() == View.INVISIBLE) {
              binding.checkInProgress.setVisibility(View.VISIBLE);
              binding.checkInProgress.setTargetPercent(100);
              binding.checkIn.setText(R.string.check_in_progress);
              binding.checkIn.setBackgroundResource(R.drawable.round_color_109960);
            }
            // The ring stays disabled while the finger is down and is re-enabled on up or cancel.
            binding.checkInProgress.setEnabled(false);
            break;
        }
      });
      // When revert is true, the ring has run back after an early release. When it is false, the
      // fill completed, so the ring is hidden and the listener receives the whole header binding.
      binding.checkInProgress.setOnFinishListener(revert -> {
        if (revert) {
          binding.checkIn.setText(R.string.daily_check_in);
        } else {
          binding.checkInProgress.setVisibility(View.INVISIBLE);
          listener.onPercentageRingFinishListener(binding);
        }
      });
    }

    /**
     * Nickname and avatar come from shared preferences on every bind, not from the passed Member.
     */
    @Override public void bind(Member item) {
      mBinding.nickname.setText(
          MagicTribeApplication.getSharedPreference().getString("user_nickname"));
      GlideUtil.displayAvatarImage(mBinding.avatar,
          MagicTribeApplication.getSharedPreference().getString("member_avatar"));
    }
  }
}
