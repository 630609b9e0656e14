/*
 * Defines the success callbacks the blog-detail presenter reports through, plus handlers for
 * home-key and blog-update events.
 */
package com.prirara.tribe.android.module.blogdetail.view;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.prirara.tribe.android.event.OnHomeKeyPressedEvent;
import com.prirara.tribe.android.event.UpdateBlogEvent;
import com.prirara.tribe.android.model.entity.Blog;
import com.prirara.tribe.android.module.base.view.IView;

public interface IBlogDetailView extends IView {

    void getBlogSuccess(Blog blog);

    void likeSuccess(boolean reputation);

    void unlikeSuccess();

    void collectSuccess();

    void deleteCollectSuccess();

    @Subscribe
    void onOnHomeKeyPressedEvent(OnHomeKeyPressedEvent event);

    @Subscribe
    void onUpdateBlogEvent(UpdateBlogEvent event);

}
