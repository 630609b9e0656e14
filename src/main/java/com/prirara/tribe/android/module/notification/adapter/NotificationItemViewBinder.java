/*
 * Binds each notification row in a list: the item is pushed into the data-binding layout, a
 * subtitle is built from its operation type, and an unread marker is shown or hidden. The binder
 * holds one listener and hands it to every view holder it creates, and each holder turns taps on
 * the row and on the avatar into calls on that listener.
 */
package com.prirara.tribe.android.module.notification.adapter;

import android.support.annotation.NonNull;
import android.view.View;

import com.prirara.tribe.android.R;
import com.prirara.tribe.android.databinding.ItemNotificationBinding;
import com.prirara.tribe.android.model.entity.NotificationItem;
import com.prirara.tribe.android.module.base.adapter.BaseItemViewBinder;
import com.prirara.tribe.android.util.MagicTribeUtil;
import com.prirara.tribe.android.util.rx.RxViewUtil;

public class NotificationItemViewBinder extends BaseItemViewBinder<ItemNotificationBinding, NotificationItem, NotificationItemViewBinder.NotificationItemViewHolder> {

    private final OnActionListener mListener;

    public NotificationItemViewBinder(@NonNull OnActionListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    protected NotificationItemViewHolder createViewHolder(ItemNotificationBinding binding) {
        return new NotificationItemViewHolder(binding, mListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_notification;
    }

    static class NotificationItemViewHolder extends BaseViewHolder<ItemNotificationBinding, NotificationItem> {

        NotificationItemViewHolder(ItemNotificationBinding binding, @NonNull final OnActionListener listener) {
            super(binding);
            // mItem is read when a click fires, not when the subscription is made, so a recycled
            // holder reports whichever item it was bound to last.
            RxViewUtil.clicks(binding.getRoot()).subscribe(aVoid -> listener.onItemClick(mItem));
            RxViewUtil.clicks(binding.avatar).subscribe(aVoid -> listener.onAvatarClick(mItem));
        }

        @Override
        public void bind(NotificationItem item) {
            mBinding.setNotification(item);
            String subTitle = MagicTribeUtil.getNotificationText(item.operationType);
            // Only "Collect", "Comment" and "Like" append the post title, joined by a fullwidth
            // colon, giving the base text, then "：", then the title; other types, or these without
            // a post, keep the bare text.
            switch (item.operationType) {
                case "Collect":
                case "Comment":
                case "Like":
                    if (item.post != null) subTitle += "\uff1a" + item.post.title;
                    break;
            }
            mBinding.notificationType.setText(subTitle);
            // INVISIBLE rather than GONE keeps the marker's space, so the row layout does not
            // shift between read and unread.
            mBinding.ivUnread.setVisibility(item.read ? View.INVISIBLE : View.VISIBLE);
        }
    }

    public interface OnActionListener {
        void onItemClick(NotificationItem item);

        void onFollowClick(NotificationItem item);

        void onAvatarClick(NotificationItem item);
    }

}
