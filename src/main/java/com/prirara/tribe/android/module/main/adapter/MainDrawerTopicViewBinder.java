/*
 * Binds each drawer topic row to its name and icon and forwards taps on the row to the action
 * listener. The OnActionListener declared here is also the header binder's callback type. One
 * implementation therefore handles topic taps, header buttons and the check-in ring completing.
 */
package com.prirara.tribe.android.module.main.adapter;

import android.support.annotation.NonNull;

import com.prirara.tribe.android.R;
import com.prirara.tribe.android.databinding.ItemMainDrawerHeaderBinding;
import com.prirara.tribe.android.databinding.ItemMainDrawerTopicBinding;
import com.prirara.tribe.android.model.entity.TopicItem;
import com.prirara.tribe.android.module.base.adapter.BaseItemViewBinder;
import com.prirara.tribe.android.util.GlideUtil;
import com.prirara.tribe.android.util.rx.RxViewUtil;

public class MainDrawerTopicViewBinder
    extends BaseItemViewBinder<ItemMainDrawerTopicBinding, TopicItem, MainDrawerTopicViewBinder.MainDrawerTopicViewHolder> {

  private final OnActionListener mListener;

  public MainDrawerTopicViewBinder(OnActionListener listener) {
    mListener = listener;
  }

  @NonNull @Override protected MainDrawerTopicViewHolder createViewHolder(
      ItemMainDrawerTopicBinding binding) {
    return new MainDrawerTopicViewHolder(binding, mListener);
  }

  @Override protected int getLayoutId() {
    return R.layout.item_main_drawer_topic;
  }

  static class MainDrawerTopicViewHolder
      extends BaseItemViewBinder.BaseViewHolder<ItemMainDrawerTopicBinding, TopicItem> {
    MainDrawerTopicViewHolder(ItemMainDrawerTopicBinding binding,
        @NonNull OnActionListener listener) {
      super(binding);
      // The lambda reads mItem when the click arrives, not when the holder is built, so a recycled
      // holder reports whichever topic it was last bound to.
      RxViewUtil.clicks(binding.getRoot()).subscribe(aVoid -> listener.onTopicItemClick(mItem));
    }

    @Override public void bind(TopicItem item) {
      mBinding.tvTitle.setText(item.topicName);
      // Topic icons are loaded through the same avatar helper the header uses for the member
      // picture.
      GlideUtil.displayAvatarImage(mBinding.avatar, item.topicIconUrl);
    }
  }

  public interface OnActionListener {
    void onTopicItemClick(TopicItem item);

    void onAvatarClick();

    void onRankingClick();

    void onCollectClick();

    void onHomeClick();

    void onLinkClick();

    void onLogClick();

    /**
     * Called only when the check-in ring completes without reverting. It receives the header
     * binding so the implementer can update the header's views.
     */
    void onPercentageRingFinishListener(ItemMainDrawerHeaderBinding binding);
  }
}
