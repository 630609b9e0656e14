/*
 * Binds the header of a comment or reply. It fills the time, the author's nickname, a level icon
 * looked up by ImageUtil.getLevelDrawable, and the avatar loaded through GlideUtil. It then
 * applies colours that depend on the background, and indentation that depends on fromReply.
 * Tapping the avatar cover or the name both call avatarClicked with the author's id.
 */
package com.prirara.tribe.android.module.blogdetail.binder;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.prirara.tribe.android.R;
import com.prirara.tribe.android.databinding.ItemBlogCommentHeaderBinding;
import com.prirara.tribe.android.module.blogdetail.BlogClickEventListener;
import com.prirara.tribe.android.module.blogdetail.BlogViewHolder;
import com.prirara.tribe.android.module.blogdetail.model.CommentHeaderViewModel;
import com.prirara.tribe.android.util.GlideUtil;
import com.prirara.tribe.android.util.ImageUtil;
import com.prirara.tribe.android.util.MagicTribeUtil;
import com.prirara.tribe.android.util.rx.RxViewUtil;

public class CommentHeaderViewBinder extends BlogBaseViewBinder<CommentHeaderViewModel, BlogViewHolder> {

    public CommentHeaderViewBinder(BlogClickEventListener listener) {
        super(listener);
    }

    @NonNull
    @Override
    protected BlogViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new BlogViewHolder<>(DataBindingUtil.inflate(inflater, R.layout.item_blog_comment_header, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull BlogViewHolder holder, @NonNull CommentHeaderViewModel model) {
        ItemBlogCommentHeaderBinding binding = (ItemBlogCommentHeaderBinding) holder.mBinding;

        binding.time.setText(model.time);
        binding.name.setText(model.author.nickName);
        // The author's numeric level is turned into a drawable resource id by ImageUtil.
        binding.levelImage.setImageResource(ImageUtil.getLevelDrawable(model.author.level));
        GlideUtil.displayAvatarImage(binding.avatar, model.author.avatarUrl);

        // A null or empty background selects the darker default colours. Any background switches
        // to the e5cecece time colour and the name_text_selector. The name takes the whole
        // selector, so it shows its pressed colour.
        if (TextUtils.isEmpty(model.background)) {
            binding.time.setTextColor(MagicTribeUtil.getColor(R.color.color_999999));
            binding.name.setTextColor(ContextCompat.getColorStateList(binding.name.getContext(), R.color.name_text_no_background_selector));
        } else {
            binding.time.setTextColor(MagicTribeUtil.getColor(R.color.color_e5cecece));
            binding.name.setTextColor(ContextCompat.getColorStateList(binding.name.getContext(), R.color.name_text_selector));
        }

        // Replies indent both the top divider and the header by reply_padding_left. Top-level
        // comments keep the divider flush and indent only the header, by comment_padding_left.
        // Both branches set every padding, so a recycled holder is reset.
        if (model.fromReply) {
            // if isReply, padding left
            binding.topDivider.setPadding((int) MagicTribeUtil.getDimension(R.dimen.reply_padding_left), 0, 0, 0);
            binding.headerLayout.setPadding((int) MagicTribeUtil.getDimension(R.dimen.reply_padding_left), 0, 0, 0);
        } else {
            binding.topDivider.setPadding(0, 0, 0, 0);
            binding.headerLayout.setPadding((int) MagicTribeUtil.getDimension(R.dimen.comment_padding_left), 0, 0, 0);
        }


        // The avatar cover and the name are two tap targets for the same action, each passing the
        // author id and null.
        RxViewUtil.clicks(binding.avatarCover).subscribe(v -> mListener.avatarClicked(model.author.id, null));
        RxViewUtil.clicks(binding.name).subscribe(v -> mListener.avatarClicked(model.author.id, null));
    }

}
