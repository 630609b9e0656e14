/*
 * Binds a link row. It inflates item_blog_link, sets a fixed label and the model's linkTitle, and
 * forwards a tap anywhere on the row to the listener's linkClicked. linkClicked takes no
 * arguments, so nothing from the model is passed with the tap.
 */
package com.prirara.tribe.android.module.blogdetail.binder;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.prirara.tribe.android.R;
import com.prirara.tribe.android.databinding.ItemBlogLinkBinding;
import com.prirara.tribe.android.module.blogdetail.BlogClickEventListener;
import com.prirara.tribe.android.module.blogdetail.BlogViewHolder;
import com.prirara.tribe.android.module.blogdetail.model.LinkViewModel;
import com.prirara.tribe.android.util.rx.RxViewUtil;

public class BlogLinkViewBinder extends BlogBaseViewBinder<LinkViewModel, BlogViewHolder> {

    public BlogLinkViewBinder(BlogClickEventListener listener) {
        super(listener);
    }

    @NonNull
    @Override
    protected BlogViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new BlogViewHolder<>(DataBindingUtil.inflate(inflater, R.layout.item_blog_link, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull BlogViewHolder holder, @NonNull LinkViewModel linkViewModel) {
        ItemBlogLinkBinding binding = (ItemBlogLinkBinding) holder.mBinding;
        // The label is a constant string and does not come from the model.
        binding.link.setText("站外链接");
        binding.title.setText(linkViewModel.linkTitle);
        // Clicks are observed on the root view, so the whole row is the tap target, not only the
        // title.
        RxViewUtil.clicks(binding.getRoot()).subscribe(v -> {
            mListener.linkClicked();
        });
    }

}
