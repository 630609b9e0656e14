/*
 * Fills the comment-section header of a blog detail list from a WriteCommentViewModel:
 * onCreateViewHolder inflates the header layout via data binding, and onBindViewHolder sets the
 * empty-state block, the count label, a colour scheme picked by whether a background image is set,
 * and the write-comment click.
 */
package com.prirara.tribe.android.module.blogdetail.binder;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prirara.tribe.android.MagicTribeApplication;
import com.prirara.tribe.android.R;
import com.prirara.tribe.android.databinding.ItemBlogCommentViewHeaderBinding;
import com.prirara.tribe.android.module.blogdetail.BlogClickEventListener;
import com.prirara.tribe.android.module.blogdetail.BlogViewHolder;
import com.prirara.tribe.android.module.blogdetail.model.WriteCommentViewModel;
import com.prirara.tribe.android.util.CollectionUtil;
import com.prirara.tribe.android.util.MagicTribeUtil;
import com.prirara.tribe.android.util.rx.RxViewUtil;

public class WriteCommentViewBinder extends BlogBaseViewBinder<WriteCommentViewModel, BlogViewHolder> {

    /**
     * The listener is kept by BlogBaseViewBinder and used below as mListener.
     */
    public WriteCommentViewBinder(BlogClickEventListener listener) {
        super(listener);
    }

    @NonNull @Override
    protected BlogViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                                @NonNull ViewGroup parent) {
        // With attachToRoot false, the parent only supplies layout params, and the view is
        // attached later by its container.
        return new BlogViewHolder<>(DataBindingUtil.inflate(inflater, R.layout.item_blog_comment_view_header, parent,
                false));
    }

    @Override protected void onBindViewHolder(@NonNull BlogViewHolder holder,
                                              @NonNull WriteCommentViewModel model) {
        // This cast holds because onCreateViewHolder built the holder from this layout's binding.
        ItemBlogCommentViewHeaderBinding binding = (ItemBlogCommentViewHeaderBinding) holder.mBinding;

        // show no comment layout if has no comments.
        if (CollectionUtil.isEmpty(model.comments)) {
            binding.noCommentLayout.setVisibility(View.VISIBLE);
        } else {
            // Set explicitly so a recycled row does not keep the empty state of an earlier item.
            binding.noCommentLayout.setVisibility(View.GONE);
        }

        // The label uses count, not comments.size(), so a count of 3 shows 3 even if fewer
        // comments are loaded.
        binding.blogComment.setText(MagicTribeApplication.getContext()
                .getString(R.string.blog_comment, model.count));

        // change ui with background image
        if (TextUtils.isEmpty(model.background)) {
            // TextUtils.isEmpty treats null and zero-length alike; each branch sets the same three
            // properties so a recycled row is fully reset.
            binding.blogComment.setTextColor(MagicTribeUtil.getColor(R.color.color_888888));
            binding.noCommentText.setTextColor(MagicTribeUtil.getColor(R.color.color_999999));
            binding.noCommentText.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_no_attention, 0, 0, 0);
        } else {
            binding.blogComment.setTextColor(MagicTribeUtil.getColor(android.R.color.white));
            binding.noCommentText.setTextColor(MagicTribeUtil.getColor(android.R.color.white));
            binding.noCommentText.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_no_attention_white, 0, 0, 0);
        }

        RxViewUtil.clicks(binding.writeComment).subscribe(o -> mListener.commentClicked());
    }
}
