/*
 * Binds a feed banner item: a text switcher cycles through the titles of the wrapped blogs, and a
 * tap on the row reports the blog whose title is showing at that moment. The holder starts its
 * switcher once, when it is created, and bind only swaps the text array.
 */
package com.prirara.tribe.android.module.feed.adapter;

import com.prirara.tribe.android.R;
import com.prirara.tribe.android.databinding.ItemFeedBannerBinding;
import com.prirara.tribe.android.model.entity.BannerWrapperData;
import com.prirara.tribe.android.util.rx.RxViewUtil;

import prirodor.android.advtextswitcher.Switcher;

public class FeedBannerViewBinder extends FeedBaseViewBinder<ItemFeedBannerBinding, BannerWrapperData, FeedBannerViewBinder.FeedBannerViewHolder> {

    public FeedBannerViewBinder(OnActionListener listener) {
        super(listener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_feed_banner;
    }

    @Override
    protected FeedBannerViewHolder createViewHolder(ItemFeedBannerBinding binding, OnActionListener listener) {
        return new FeedBannerViewHolder(binding, listener);
    }

    static class FeedBannerViewHolder extends FeedBaseViewHolder<ItemFeedBannerBinding, BannerWrapperData> {

        FeedBannerViewHolder(ItemFeedBannerBinding binding, OnActionListener listener) {
            super(binding, listener);

            // The click reads the switcher's current position when the tap happens. That index
            // must match the texts array built in bind, because it is used to index mBannerBlogs
            // of the item the holder holds at that time.
            RxViewUtil.clicks(mBinding.getRoot())
                    .subscribe(o -> listener.onBannerClick(mItem.mBannerBlogs.get(mBinding.tsBanner.getCurrentPos())));
            // The switcher is started once per holder, not on each bind, so rebinding a recycled
            // holder does not start another switcher.
            Switcher switcher = new Switcher(mBinding.tsBanner, 5000);
            switcher.start();
        }

        @Override
        public void bind(BannerWrapperData items) {
            // Texts are filled again only when the holder gets another banner list, so binding the
            // same one again keeps the switcher's place.
            if (mBinding.tsBanner.getTag() != items) {
                // Titles are copied in list order, so text i always corresponds to
                // mBannerBlogs.get(i).
                String[] texts = new String[items.mBannerBlogs.size()];
                for (int i = 0; i < items.mBannerBlogs.size(); i++) {
                    texts[i] = items.mBannerBlogs.get(i).title;
                }
                mBinding.tsBanner.setTexts(texts);
                mBinding.tsBanner.setTag(items);
            }
        }

    }

}
