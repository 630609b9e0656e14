/*
 * Binds a separator row. Its only job is to colour the separator view according to whether the
 * model carries a background. No click handling is attached.
 */
package com.prirara.tribe.android.module.blogdetail.binder;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.prirara.tribe.android.R;
import com.prirara.tribe.android.databinding.ItemBlogSeparateBinding;
import com.prirara.tribe.android.module.blogdetail.BlogClickEventListener;
import com.prirara.tribe.android.module.blogdetail.BlogViewHolder;
import com.prirara.tribe.android.module.blogdetail.model.SeparateViewModel;
import com.prirara.tribe.android.util.MagicTribeUtil;

public class BlogSeparateViewBinder extends BlogBaseViewBinder<SeparateViewModel, BlogViewHolder> {

    public BlogSeparateViewBinder(BlogClickEventListener listener) {
        super(listener);
    }

    @NonNull
    @Override
    protected BlogViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new BlogViewHolder<>(DataBindingUtil.inflate(inflater, R.layout.item_blog_separate, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull BlogViewHolder holder, @NonNull SeparateViewModel separateViewModel) {
        ItemBlogSeparateBinding binding = (ItemBlogSeparateBinding) holder.mBinding;
        // A null or empty background picks color_F5F5F5. Any non-empty background picks
        // color_08F5F5F5. For example, a post with a custom background gets the second resource
        // and a plain post gets the first.
        binding.separate.setBackgroundColor(MagicTribeUtil.getColor(
                TextUtils.isEmpty(separateViewModel.background) ? R.color.color_F5F5F5 : R.color.color_08F5F5F5));
    }

}
