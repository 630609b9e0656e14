/*
 * Fills the header row of a blog post with the level icon, title, avatar, nickname, relative post
 * time and like count, and routes avatar, name and like taps to the shared listener. Every text
 * colour and the like badge switch between a default variant and a white variant, depending on
 * whether the post has a background.
 */
package com.prirara.tribe.android.module.blogdetail.binder;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prirara.tribe.android.R;
import com.prirara.tribe.android.databinding.ItemBlogHeaderBinding;
import com.prirara.tribe.android.module.blogdetail.BlogClickEventListener;
import com.prirara.tribe.android.module.blogdetail.BlogViewHolder;
import com.prirara.tribe.android.module.blogdetail.model.BlogHeaderViewModel;
import com.prirara.tribe.android.util.GlideUtil;
import com.prirara.tribe.android.util.ImageUtil;
import com.prirara.tribe.android.util.MagicTribeUtil;
import com.prirara.tribe.android.util.TimeUtils;
import com.prirara.tribe.android.util.rx.RxViewUtil;

//头部
public class BlogHeaderViewBinder extends BlogBaseViewBinder<BlogHeaderViewModel, BlogViewHolder> {

    public BlogHeaderViewBinder(BlogClickEventListener listener) {
        super(listener);
    }

    @NonNull
    @Override
    protected BlogViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new BlogViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_blog_header, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull BlogViewHolder holder, @NonNull final BlogHeaderViewModel model) {
        // An empty or null background selects the default look; any non-empty value selects the
        // white-text variants used below.
        boolean noBackground = TextUtils.isEmpty(model.background);

        ItemBlogHeaderBinding binding = (ItemBlogHeaderBinding) holder.mBinding;
        //等级图标
        binding.levelImage.setImageResource(ImageUtil.getLevelDrawable(model.author.level));
        //标题
        binding.title.setText(model.title);
        binding.title.setTextColor(MagicTribeUtil.getColor(noBackground ? R.color.color_333333 : android.R.color.white));
        //头像和昵称
        GlideUtil.displayAvatarImage(binding.avatar,model.author.avatarUrl);

        binding.name.setText(model.author.nickName);
        binding.name.setTextColor(MagicTribeUtil.getColor(noBackground ? R.color.color_111111 : android.R.color.white));
        //发帖时间
        binding.time.setText(TimeUtils.friendlyTime(model.createdAt));
        // Unlike the title and name, the time does not switch to plain white when a background is
        // set.
        binding.time.setTextColor(MagicTribeUtil.getColor(noBackground ? R.color.color_999999 : R.color.color_e5cecece));
        //点赞文本数
        final TextView likeText = binding.likeText;
        // The count and the liked icon beside it both come from the model at bind time.
        likeText.setText(String.valueOf(model.likesCount));
        likeText.setBackground(MagicTribeUtil.getDrawable(noBackground ? R.drawable.round_color_cced4956 : R.drawable.round_color_white));
        //点赞图标
        likeText.setCompoundDrawablesWithIntrinsicBounds(model.liked ? R.drawable.ic_home_feed_like_s : R.drawable.ic_particulars_top_like_n, 0, 0, 0);

        // Avatar and nickname taps send the author's id with the same tag string, so the listener
        // cannot tell which of the two was tapped.
        RxViewUtil.clicks(binding.avatarCover).subscribe(v -> mListener.avatarClicked(model.author.id, "AUTHOR_PROFILE_CLICKED_UPPER"));
        RxViewUtil.clicks(binding.name).subscribe(v -> mListener.avatarClicked(model.author.id, "AUTHOR_PROFILE_CLICKED_UPPER"));
        // The like tap carries no post or author id, only a tag string.
        RxViewUtil.clicks(likeText).subscribe(v -> mListener.likeClicked("LIKE_CLICKED_IN_POST_UPPER"));
    }
}
