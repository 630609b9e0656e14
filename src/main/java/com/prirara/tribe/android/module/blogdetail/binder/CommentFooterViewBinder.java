/*
 * Binds the footer under a comment. It chooses one of two pairs of reply icon and text colour
 * selector, depending on whether model.background is empty. A tap on the reply view sends model.id
 * to the listener's commentClicked.
 */
package com.prirara.tribe.android.module.blogdetail.binder;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.prirara.tribe.android.MagicTribeApplication;
import com.prirara.tribe.android.R;
import com.prirara.tribe.android.databinding.ItemBlogCommentFooterBinding;
import com.prirara.tribe.android.module.blogdetail.BlogClickEventListener;
import com.prirara.tribe.android.module.blogdetail.BlogViewHolder;
import com.prirara.tribe.android.module.blogdetail.model.CommentFooterViewModel;
import com.prirara.tribe.android.util.rx.RxViewUtil;

public class CommentFooterViewBinder extends BlogBaseViewBinder<CommentFooterViewModel, BlogViewHolder> {

    public CommentFooterViewBinder(BlogClickEventListener listener) {
        super(listener);
    }

    @NonNull
    @Override
    protected BlogViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new BlogViewHolder<>(DataBindingUtil.inflate(inflater, R.layout.item_blog_comment_footer, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull BlogViewHolder holder, @NonNull CommentFooterViewModel model) {
        ItemBlogCommentFooterBinding binding = (ItemBlogCommentFooterBinding) holder.mBinding;
        // Both branches set the icon and the colour together, so a recycled holder never keeps the
        // pair from a previous model.
        if (TextUtils.isEmpty(model.background)){
            // The drawable goes on the left side only. The zeros for top, right and bottom mean no
            // drawable there.
            binding.commentImage.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_reply_selector, 0, 0, 0);
            // A colour state list is used rather than a single colour, so the text colour can
            // follow the view's state in the same way as the selector icon.
            binding.commentImage.setTextColor(ContextCompat.getColorStateList(MagicTribeApplication.getContext(),
                    R.color.reply_text_selector));
        } else {
            binding.commentImage.setTextColor(ContextCompat.getColorStateList(MagicTribeApplication.getContext(),
                    R.color.reply_text_bg_selector));
            binding.commentImage.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_reply_bg_selector, 0, 0, 0);
        }
        // model.id tells the listener which comment's reply control was tapped.
        RxViewUtil.clicks(binding.commentImage).subscribe(v -> mListener.commentClicked(model.id));
    }

}
