/*
 * Carries the Blog given to the constructor in the public field mBlog.
 */
package com.prirara.tribe.android.event;

import com.prirara.tribe.android.model.entity.Blog;

public class UnLikeBlogEvent {
    public Blog mBlog;

    public UnLikeBlogEvent(Blog blog) {
        this.mBlog = blog;
    }
}
