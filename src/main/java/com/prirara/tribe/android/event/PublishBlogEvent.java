/*
 * Carries the Blog given to the constructor in a public, mutable field.
 */
package com.prirara.tribe.android.event;

import com.prirara.tribe.android.model.entity.Blog;

public class PublishBlogEvent {
    public Blog blog;

    public PublishBlogEvent(Blog blog) {
        this.blog = blog;
    }
}
