/*
 * Binds one blog row in the feed: author details, title, relative time, counts, an optional
 * snippet and link, and a cover image taken from the blog's content. The holder sizes its views
 * and wires all clicks once, at construction. Each click callback reads mItem and the layout
 * position when the tap happens, so it reports the blog bound at that moment, not the one present
 * when the holder was made. bind then only sets text, visibility and images.
 */
package com.prirara.tribe.android.module.feed.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.prirara.tribe.android.R;
import com.prirara.tribe.android.databinding.ItemFeedBinding;
import com.prirara.tribe.android.model.entity.Blog;
import com.prirara.tribe.android.model.entity.BlogData;
import com.prirara.tribe.android.model.entity.BlogType;
import com.prirara.tribe.android.util.CollectionUtil;
import com.prirara.tribe.android.util.DisplayUtil;
import com.prirara.tribe.android.util.GlideUtil;
import com.prirara.tribe.android.util.ImageUtil;
import com.prirara.tribe.android.util.TimeUtils;
import com.prirara.tribe.android.util.rx.RxViewUtil;

import java.util.ArrayList;
import java.util.List;

public class FeedNormalViewBinder extends FeedBaseViewBinder<ItemFeedBinding, Blog, FeedNormalViewBinder.FeedNormalViewHolder> {

    public FeedNormalViewBinder(OnActionListener listener) {
        super(listener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_feed;
    }

    @Override
    protected FeedNormalViewHolder createViewHolder(ItemFeedBinding binding, OnActionListener listener) {
        return new FeedNormalViewHolder(binding, listener);
    }

    static class FeedNormalViewHolder extends FeedBaseViewHolder<ItemFeedBinding, Blog> {

        FeedNormalViewHolder(ItemFeedBinding binding, OnActionListener listener) {
            super(binding, listener);

            // These sizes depend only on the screen width, not on the blog, so they are computed
            // once per holder.
            int screenWidth = DisplayUtil.getScreenWidthPixel();

            ViewGroup.LayoutParams params = mBinding.ivBlog.getLayoutParams();
            // The cover height keeps a width-to-height ratio of 1.9 against the full screen width.
            // For a screen 1080 px wide, the height is (int)(1080 / 1.9) = 568 px.
            params.height = (int) (screenWidth / 1.9f);
            mBinding.ivBlog.setLayoutParams(params);

            // The cap is in pixels: half the screen width minus 10 dp converted to pixels.
            mBinding.tvLink.setMaxWidth(screenWidth / 2 - DisplayUtil.dp2Px(10.0f));

            // Row clicks and like clicks also pass getLayoutPosition(), read at tap time, so the
            // position matches the row as it is currently laid out.
            RxViewUtil.clicks(mBinding.getRoot())
                    .subscribe(o -> mListener.onItemClick(getLayoutPosition(), mItem));
            // Taps on the avatar and on the nickname both report the author id through the same
            // callback.
            RxViewUtil.clicks(mBinding.ivAvatar)
                    .subscribe(o -> mListener.onAvatarClick(mItem.author.id));
            RxViewUtil.clicks(mBinding.tvNickname).subscribe(o -> mListener.onAvatarClick(mItem.author.id));
            RxViewUtil.clicks(mBinding.tvLink).subscribe(o -> mListener.onLinkClick(mItem));
            RxViewUtil.clicks(mBinding.llLike).subscribe(o -> mListener.onLikeClick(getLayoutPosition(), mItem));
            RxViewUtil.clicks(mBinding.llComment).subscribe(o -> mListener.onCommentClick(mItem));
            RxViewUtil.clicks(mBinding.llShare).subscribe(o -> mListener.onShareClick(mItem));
        }

        @Override
        public void bind(Blog blog) {
            GlideUtil.displayAvatarImage(mBinding.ivAvatar, blog.author.avatarUrl);
            mBinding.tvNickname.setText(blog.author.nickName);
            mBinding.tvTitle.setText(blog.title);
            mBinding.tvTime.setText(TimeUtils.friendlyTime(blog.createdAt));
            mBinding.ivLevel.setImageResource(ImageUtil.getLevelDrawable(blog.author.level));

            mBinding.tvLike.setText(String.valueOf(blog.likesCount));
            // The selected state is set on every bind from blog.liked, so a recycled holder never
            // keeps the previous blog's like styling.
            mBinding.tvLike.setSelected(blog.liked);
            mBinding.tvComment.setText(String.valueOf(blog.commentsCount));

            // A null or empty snippet sets the content view to GONE, so it takes no space in the
            // row.
            boolean hasContent = !TextUtils.isEmpty(blog.snippet);
            if (hasContent) {
                mBinding.tvContent.setVisibility(View.VISIBLE);
                mBinding.tvContent.setText(blog.snippet);
            } else {
                mBinding.tvContent.setVisibility(View.GONE);
            }

            // A row counts as a link post only when postType equals LINK and the link is
            // non-empty. Otherwise the link view is hidden and the title icon is cleared, which
            // also resets a holder that last showed a link post.
            boolean isLinkBlog = BlogType.LINK.toString().equals(blog.postType) && !TextUtils.isEmpty(blog.link);
            if (isLinkBlog) {
                mBinding.tvLink.setVisibility(View.VISIBLE);
                mBinding.tvLink.setText(blog.link);
                Drawable leftDrawable = mBinding.getRoot().getResources().getDrawable(R.drawable.ic_home_link);
                mBinding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
            } else {
                mBinding.tvLink.setVisibility(View.GONE);
                mBinding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }

            // Only the first IMAGE entry is displayed. When there is an image, the divider is
            // hidden; when there is none, the cover is hidden and the divider is shown.
            List<String> imgUrls = new ArrayList<>();
            // blog.content must not be null here.
            for (BlogData blogData : blog.content) {
                if (BlogType.IMAGE.toString().equals(blogData.type)) {
                    imgUrls.add(blogData.data);
                }
            }
            if (!CollectionUtil.isEmpty(imgUrls)) {
                mBinding.ivBlog.setVisibility(View.VISIBLE);
                mBinding.vContentDivider.setVisibility(View.GONE);
                GlideUtil.displayImage(mBinding.ivBlog, imgUrls.get(0), R.drawable.default_background);
            } else {
                mBinding.ivBlog.setVisibility(View.GONE);
                mBinding.vContentDivider.setVisibility(View.VISIBLE);
            }
        }

    }

}
