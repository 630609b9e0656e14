/*
 * Carries a Blog; the no-argument constructor leaves mBlog null.
 */
package com.prirara.tribe.android.event;

import com.prirara.tribe.android.model.entity.Blog;

public class LikeBlogEvent {

    public Blog mBlog;

    public LikeBlogEvent(Blog blog) {
        this.mBlog = blog;
    }

    public LikeBlogEvent() {
    }
}
