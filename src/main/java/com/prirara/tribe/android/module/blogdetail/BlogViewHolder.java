/*
 * A RecyclerView holder that keeps the data binding whose root view it wraps, so callers can reach
 * the bound views through mBinding.
 */
package com.prirara.tribe.android.module.blogdetail;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

public class BlogViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
    public final T mBinding;

    public BlogViewHolder(T binding) {
        super(binding.getRoot());
        mBinding = binding;
    }
}
