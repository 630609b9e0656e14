/*
 * Supplies the footer row of a blog detail list by inflating item_blog_footer; it takes the shared
 * click listener but binds no data.
 */
package com.prirara.tribe.android.module.blogdetail.binder;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.prirara.tribe.android.R;
import com.prirara.tribe.android.module.blogdetail.BlogClickEventListener;
import com.prirara.tribe.android.module.blogdetail.BlogViewHolder;
import com.prirara.tribe.android.module.blogdetail.model.BlogFooterViewModel;

public class BlogFooterViewBinder extends BlogBaseViewBinder<BlogFooterViewModel, BlogViewHolder> {

    public BlogFooterViewBinder(BlogClickEventListener listener) {
        super(listener);
    }

    @NonNull
    @Override
    protected BlogViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new BlogViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_blog_footer, parent, false));
    }

    /**
     * Empty, so nothing from the model is ever written to the footer's views.
     */
    @Override
    protected void onBindViewHolder(@NonNull BlogViewHolder holder, @NonNull final BlogFooterViewModel model) {
    }
}
