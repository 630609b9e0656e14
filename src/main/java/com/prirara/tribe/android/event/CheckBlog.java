/*
 * Carries a blog id in a public, mutable field set by the constructor.
 */
package com.prirara.tribe.android.event;

public class CheckBlog {

    public String blogId;

    public CheckBlog(String blogId) {
        this.blogId = blogId;
    }
}
