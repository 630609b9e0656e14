/*
 * Binds one blog entry of a personal feed to a list row and sends taps on the row and its parts to
 * one click listener. The binder supplies the row layout and creates each holder with the shared
 * listener. A holder subscribes to its views' clicks once, in its constructor, and bind only
 * refreshes the displayed fields.
 */
package com.prirara.tribe.android.module.personal.adapter;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.prirara.tribe.android.R;
import com.prirara.tribe.android.databinding.ItemPersonalBinding;
import com.prirara.tribe.android.model.entity.BlogType;
import com.prirara.tribe.android.module.base.adapter.BaseItemViewBinder;
import com.prirara.tribe.android.module.personal.PersonalClickEventListener;
import com.prirara.tribe.android.module.personal.model.PersonalItemViewModel;
import com.prirara.tribe.android.util.BlogUtil;
import com.prirara.tribe.android.util.TimeUtils;
import com.prirara.tribe.android.util.rx.RxViewUtil;

public class PersonalItemViewBinder extends BaseItemViewBinder<ItemPersonalBinding, PersonalItemViewModel, PersonalItemViewBinder.PersonalItemViewHolder> {

    /**
     * Shared by every holder this binder creates.
     */
    private final PersonalClickEventListener mListener;

    public PersonalItemViewBinder(@NonNull PersonalClickEventListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    protected PersonalItemViewHolder createViewHolder(ItemPersonalBinding binding) {
        return new PersonalItemViewHolder(binding, mListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_personal;
    }

    static class PersonalItemViewHolder extends BaseItemViewBinder.BaseViewHolder<ItemPersonalBinding, PersonalItemViewModel> {

        PersonalItemViewHolder(ItemPersonalBinding binding, @NonNull PersonalClickEventListener listener) {
            super(binding);

            // The lambdas read mItem when a tap arrives, not when they are created, so a recycled
            // holder reports whichever item it holds at that moment; the root and the image area
            // both lead to onItemClick.
            RxViewUtil.clicks(binding.getRoot())
                    .subscribe(v -> listener.onItemClick(mItem));

            RxViewUtil.clicks(binding.imageLayout)
                    .subscribe(v -> listener.onItemClick(mItem));

            RxViewUtil.clicks(binding.comment)
                    .subscribe(v -> listener.onCommentClick(mItem));

            // The more and link taps pass only the blog, while the others pass the whole view
            // model.
            RxViewUtil.clicks(binding.more)
                    .subscribe(v -> listener.onMoreClick(mItem.blog));

            RxViewUtil.clicks(binding.linkLayout)
                    .subscribe(v -> listener.onLinkClick(mItem.blog));

            RxViewUtil.clicks(binding.collection)
                    .subscribe(v -> listener.onLikeClick(mItem));
        }

        @Override
        public void bind(PersonalItemViewModel model) {
            mBinding.timeText.setText(TimeUtils.friendlyTime(model.blog.createdAt));
            // TextUtils.isEmpty counts null as empty, so a missing link hides the icon.
            mBinding.linkIcon.setVisibility(TextUtils.isEmpty(model.blog.link) ? View.GONE : View.VISIBLE);
            mBinding.title.setText(model.blog.title);
            mBinding.content.setText(model.blog.snippet);
            mBinding.content.setVisibility(TextUtils.isEmpty(model.blog.snippet) ? View.GONE : View.VISIBLE);
            mBinding.collection.setText(String.valueOf(model.blog.likesCount));
            // The liked flag picks one of two drawables, drawn at the left; the zeros clear the
            // other three sides.
            mBinding.collection.setCompoundDrawablesWithIntrinsicBounds(model.blog.liked ? R.drawable.ic_home_feed_like_s : R.drawable.ic_home_feed_like_n, 0, 0, 0);
            mBinding.comment.setText(String.valueOf(model.blog.commentsCount));

            // The link panel needs both a LINK post type and a non-empty link, while the icon
            // above needs only the link; the else branch hides a panel left visible by the row's
            // previous item.
            if (BlogType.LINK.toString().equals(model.blog.postType) && !TextUtils.isEmpty(model.blog.link)) {
                mBinding.linkLayout.setVisibility(View.VISIBLE);
                mBinding.linkUrl.setText(model.blog.link);
            } else {
                mBinding.linkLayout.setVisibility(View.GONE);
            }

            BlogUtil.layoutImages(model.blog, mBinding.imageLayout);
        }
    }

}
