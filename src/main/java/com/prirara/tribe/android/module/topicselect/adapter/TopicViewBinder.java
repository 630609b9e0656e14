/*
 * Binds topic entries into list rows. The binder supplies the item_topic layout and makes one
 * holder per row, handing each holder the listener given at construction. Each holder wires a
 * click on its root view once, when it is created. bind then fills the avatar, title and checked
 * marker for whichever TopicItem the row currently shows.
 */
package com.prirara.tribe.android.module.topicselect.adapter;

import android.support.annotation.NonNull;

import com.prirara.tribe.android.R;
import com.prirara.tribe.android.databinding.ItemTopicBinding;
import com.prirara.tribe.android.model.entity.TopicItem;
import com.prirara.tribe.android.module.base.adapter.BaseItemViewBinder;
import com.prirara.tribe.android.util.GlideUtil;
import com.prirara.tribe.android.util.rx.RxViewUtil;

public class TopicViewBinder extends BaseItemViewBinder<ItemTopicBinding, TopicItem, TopicViewBinder.TopicViewHolder> {

    private final OnActionListener mListener;

    public TopicViewBinder(OnActionListener listener) {
        mListener = listener;
    }

    @Override
    @NonNull
    protected TopicViewHolder createViewHolder(ItemTopicBinding binding) {
        return new TopicViewHolder(binding, mListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_topic;
    }

    static class TopicViewHolder extends BaseItemViewBinder.BaseViewHolder<ItemTopicBinding, TopicItem> {

        protected TopicViewHolder(ItemTopicBinding binding, OnActionListener listener) {
            super(binding);
            // Subscribed once per holder, in the constructor rather than in bind; mItem is read
            // when the click arrives, so the listener gets whatever item the row holds at that
            // moment.
            RxViewUtil.clicks(mBinding.getRoot())
                    .subscribe(o -> listener.onItemClick(mItem));
        }

        @Override
        public void bind(TopicItem item) {
            GlideUtil.displayAvatarImage(mBinding.avatar, item.topicIconUrl);
            mBinding.tvTitle.setText(item.topicName);
            mBinding.checkImage.setSelected(item.isChecked);
        }
    }

    public interface OnActionListener {

        void onItemClick(TopicItem item);

    }
}
