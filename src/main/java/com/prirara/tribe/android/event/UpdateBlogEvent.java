/*
 * Holds the Blog reference passed in at construction, in a public, mutable field.
 */
package com.prirara.tribe.android.event;

import com.prirara.tribe.android.model.entity.Blog;

public class UpdateBlogEvent {

    public Blog blog;

    public UpdateBlogEvent(Blog blog) {
        this.blog = blog;
    }
}
