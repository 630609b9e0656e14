/*
 * Shared base for the blog detail binders, holding the click listener passed in so subclass click
 * handlers can report to it.
 */
package com.prirara.tribe.android.module.blogdetail.binder;

import android.support.v7.widget.RecyclerView;

import com.prirara.tribe.android.module.blogdetail.BlogClickEventListener;

import me.drakeet.multitype.ItemViewBinder;

abstract class BlogBaseViewBinder<A, B extends RecyclerView.ViewHolder> extends ItemViewBinder<A, B> {

    BlogClickEventListener mListener;

    BlogBaseViewBinder(BlogClickEventListener listener) {
        this.mListener = listener;
    }
}
