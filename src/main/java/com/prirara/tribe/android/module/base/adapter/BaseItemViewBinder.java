/*
 * Adapts the multitype ItemViewBinder to data-binding layouts. onCreateViewHolder inflates the
 * subclass's layout into a binding and hands it to createViewHolder. onBindViewHolder stores the
 * item on the holder and then calls the holder's bind. Both methods are final, so a subclass
 * supplies only the layout id, the holder factory and the holder's bind logic.
 */
package com.prirara.tribe.android.module.base.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import me.drakeet.multitype.ItemViewBinder;

public abstract class BaseItemViewBinder<Binding extends ViewDataBinding, T, VH extends BaseItemViewBinder
        .BaseViewHolder<Binding, T>>
        extends ItemViewBinder<T, VH> {

    @Override
    @NonNull
    protected final VH onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The last argument is false because RecyclerView attaches the item view to its parent
        // itself.
        Binding binding = DataBindingUtil.inflate(inflater, getLayoutId(), parent, false);

        return createViewHolder(binding);
    }

    @Override
    protected final void onBindViewHolder(@NonNull VH holder, @NonNull T item) {
        // setItem runs before bind, so mItem already holds the current item while bind runs and
        // afterwards, for example in click handlers.
        holder.setItem(item);
        holder.bind(item);
    }

    @LayoutRes
    protected abstract int getLayoutId();

    @NonNull
    protected abstract VH createViewHolder(Binding binding);

    public abstract static class BaseViewHolder<Binding extends ViewDataBinding, T> extends
            RecyclerView.ViewHolder {
        protected Binding mBinding;
        protected T mItem;

        protected BaseViewHolder(Binding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        protected final void setItem(T item) {
            mItem = item;
        }

        public abstract void bind(T item);
    }
}
