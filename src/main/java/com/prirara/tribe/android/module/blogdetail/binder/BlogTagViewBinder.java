/*
 * Binds a keyword row. Each bind clears the flow layout tflKeywords and gives it a FlowAdapter
 * over model.keywords. The adapter inflates one item_item_blog_keyword view per keyword. A tap on
 * an item reports that keyword's text to the listener's keywordClicked.
 */
package com.prirara.tribe.android.module.blogdetail.binder;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.library.FlowAdapter;
import com.prirara.tribe.android.MagicTribeApplication;
import com.prirara.tribe.android.R;
import com.prirara.tribe.android.databinding.ItemBlogKeywordsBinding;
import com.prirara.tribe.android.databinding.ItemItemBlogKeywordBinding;
import com.prirara.tribe.android.module.blogdetail.BlogClickEventListener;
import com.prirara.tribe.android.module.blogdetail.BlogViewHolder;
import com.prirara.tribe.android.module.blogdetail.model.TagViewModel;

public class BlogTagViewBinder extends BlogBaseViewBinder<TagViewModel, BlogViewHolder> {

    public BlogTagViewBinder(BlogClickEventListener listener) {
        super(listener);
    }

    @NonNull
    @Override
    protected BlogViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new BlogViewHolder<>(DataBindingUtil.inflate(inflater, R.layout.item_blog_keywords, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull BlogViewHolder holder, @NonNull TagViewModel model) {
        ItemBlogKeywordsBinding binding = (ItemBlogKeywordsBinding) holder.mBinding;
        // Removes the views already in the flow layout, for example from a model bound earlier to
        // this recycled holder, before the new adapter supplies views.
        binding.tflKeywords.clearViews();

        FlowAdapter<String> adapter = new FlowAdapter<String>(model.keywords) {
            @Override
            public View getView(int i) {
                // The flow layout is passed as parent with attachToRoot false, so the item gets
                // that layout's parameters but is only returned here, not added.
                ItemItemBlogKeywordBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(MagicTribeApplication.getContext()),
                        R.layout.item_item_blog_keyword, binding.tflKeywords, false);
                itemBinding.tvKeyword.setText(getItem(i));
                return itemBinding.getRoot();
            }
        };
        binding.tflKeywords.setAdapter(adapter);
        // The clicked index is resolved through the adapter, so the listener receives the keyword
        // string itself. For example, index 2 gives the third keyword.
        binding.tflKeywords.setOnItemClickListener((i, view) -> mListener.keywordClicked(adapter.getItem(i)));
    }

}
