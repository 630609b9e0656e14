/*
 * Feed list adapter that sends banner wrapper items to the banner binder and blog items to the
 * normal binder, giving both binders the same action listener.
 */
package com.prirara.tribe.android.module.feed.adapter;

import android.support.annotation.NonNull;

import com.prirara.tribe.android.model.entity.BannerWrapperData;
import com.prirara.tribe.android.model.entity.Blog;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * feed适配器
 */
public class FeedAdapter extends MultiTypeAdapter {

    public FeedAdapter(FeedBaseViewBinder.OnActionListener listener) {
        register(BannerWrapperData.class, new FeedBannerViewBinder(listener));
        register(Blog.class, new FeedNormalViewBinder(listener));
    }

    @NonNull
    @Override
    public List<Object> getItems() {
        // Casts the library's item list so callers can put banner and blog objects into it
        // directly.
        return (List<Object>) super.getItems();
    }

}
