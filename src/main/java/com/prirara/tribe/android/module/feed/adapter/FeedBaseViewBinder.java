/*
 * Shared base for feed row binders: it stores one action listener and passes it to every view
 * holder it creates. The createViewHolder(Binding) that the library calls is final and forwards to
 * the subclass's two-argument version with the stored listener. As a result, no subclass can build
 * a holder without that listener. Holders keep the listener for their click subscriptions, and the
 * interface collects the callbacks those holders fire.
 */
package com.prirara.tribe.android.module.feed.adapter;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;

import com.prirara.tribe.android.model.entity.Blog;
import com.prirara.tribe.android.module.base.adapter.BaseItemViewBinder;

/**
 * feed ViewBinder 基类
 */
public abstract class FeedBaseViewBinder<Binding extends ViewDataBinding, T, VH extends FeedBaseViewBinder.FeedBaseViewHolder<Binding, T>> extends BaseItemViewBinder<Binding, T, VH> {

    private final OnActionListener mListener;

    public FeedBaseViewBinder(OnActionListener listener) {
        mListener = listener;
    }

    /**
     * This method is final so that the listener given to the constructor is the one every holder
     * receives.
     */
    @NonNull
    @Override
    protected final VH createViewHolder(Binding binding) {
        return createViewHolder(binding, mListener);
    }

    /**
     * Subclasses build their concrete holder here, and the listener passed in is always the
     * binder's own.
     */
    protected abstract VH createViewHolder(Binding binding, OnActionListener listener);

    abstract static class FeedBaseViewHolder<Binding extends ViewDataBinding, T> extends BaseItemViewBinder.BaseViewHolder<Binding, T> {

        protected final OnActionListener mListener;

        protected FeedBaseViewHolder(Binding binding, OnActionListener listener) {
            super(binding);
            mListener = listener;
        }
    }

    /**
     * FeedAdapter hands a single instance to both the banner binder and the normal binder, so
     * clicks from both row kinds reach the same object.
     */
    public interface OnActionListener {

        /**
         * 点赞点击回调
         *
         * @param position 位置
         * @param blog     推文
         */
        void onLikeClick(int position, Blog blog);

        /**
         * 分享点击回调
         *
         * @param blog 推文
         */
        void onShareClick(Blog blog);

        /**
         * 评论点击回调
         *
         * @param blog 推文
         */
        void onCommentClick(Blog blog);

        /**
         * 链接点击回调
         *
         * @param blog 推文
         */
        void onLinkClick(Blog blog);

        /**
         * 推文点击回调
         *
         * @param position 位置
         * @param blog     推文
         */
        void onItemClick(int position, Blog blog);

        /**
         * 头像点击回调
         *
         * @param id 作者ID
         */
        void onAvatarClick(String id);

        /**
         * 轮播图点击回调
         *
         * @param blog 推文
         */
        void onBannerClick(Blog blog);

    }

}
