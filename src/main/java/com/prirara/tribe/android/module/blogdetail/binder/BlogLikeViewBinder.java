/*
 * Binds the likes row of a blog detail list. It inflates item_blog_like and shows a grid of
 * avatars for the users who liked the post, seven to a row, using at most 21 of them. The text
 * colour depends on whether the model has a background. The same limit of 21 sets whether the
 * "more" view is shown. Tapping an avatar calls avatarClicked on the mListener inherited from the
 * base binder, which holds the listener passed to the constructor.
 */
package com.prirara.tribe.android.module.blogdetail.binder;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prirara.tribe.android.R;
import com.prirara.tribe.android.databinding.ItemBlogLikeBinding;
import com.prirara.tribe.android.databinding.ItemLikeGridBinding;
import com.prirara.tribe.android.model.entity.Member;
import com.prirara.tribe.android.module.blogdetail.BlogClickEventListener;
import com.prirara.tribe.android.module.blogdetail.BlogViewHolder;
import com.prirara.tribe.android.module.blogdetail.model.LikeViewModel;
import com.prirara.tribe.android.util.GlideUtil;
import com.prirara.tribe.android.util.MagicTribeUtil;
import com.prirara.tribe.android.util.rx.RxViewUtil;

public class BlogLikeViewBinder extends BlogBaseViewBinder<LikeViewModel, BlogViewHolder> {

    public BlogLikeViewBinder(BlogClickEventListener listener) {
        super(listener);
    }

    @NonNull
    @Override
    protected BlogViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new BlogViewHolder<>(DataBindingUtil.inflate(inflater, R.layout.item_blog_like, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull BlogViewHolder holder, @NonNull LikeViewModel model) {
        ItemBlogLikeBinding binding = (ItemBlogLikeBinding) holder.mBinding;
        // The "more" view is driven by likesCount rather than likes.size(), so the total count
        // decides it even when fewer entries are loaded. For example, 22 shows it and 21 hides it,
        // which matches the 21-cell grid limit.
        binding.more.setVisibility(model.likesCount > 21 ? View.VISIBLE : View.GONE);
        // A null or empty background gives grey color_888888 text. Any background gives white
        // text.
        binding.likeText.setTextColor(MagicTribeUtil.getColor(TextUtils.isEmpty(model.background) ? R.color.color_888888 : android.R.color.white));
        RecyclerView likeView = binding.likeRecycler;
        // Each bind sets a new layout manager and adapter. With 7 columns, the 21-cell maximum
        // fills exactly three rows.
        likeView.setLayoutManager(new GridLayoutManager(binding.getRoot().getContext(), 7));
        // The anonymous adapter captures this bind's model, so its cells always read the likes
        // list of the model just bound.
        likeView.setAdapter(new RecyclerView.Adapter() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ItemLikeGridBinding binding =
                        DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_like_grid, parent, false);
                return new LikeHolder(binding);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ItemLikeGridBinding binding = ((LikeHolder) holder).mBinding;
                // The position indexes model.likes directly. getItemCount keeps it below both 21
                // and the list size.
                Member user = model.likes.get(position).performedBy;

                GlideUtil.displayAvatarImage(binding.avatar, user.avatarUrl);
                // The tap target is avatarCover, which lies over the avatar image. The author id
                // is passed, with null as the second argument.
                RxViewUtil.clicks(binding.avatarCover).subscribe(v -> mListener.avatarClicked(user.id, null));
            }

            @Override
            public int getItemCount() {
                // This returns the smaller of the list size and 21. For example, 30 likes give 21
                // cells, 5 give 5, and an empty list gives 0, so the grid stays blank.
                return model.likes.size() <= 21 ? model.likes.size() : 21;
            }
        });
    }

    /**
     * The holder keeps the item binding so the grid adapter can reach the avatar views without
     * looking them up.
     */
    static class LikeHolder extends RecyclerView.ViewHolder {
        final ItemLikeGridBinding mBinding;

        LikeHolder(ItemLikeGridBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
