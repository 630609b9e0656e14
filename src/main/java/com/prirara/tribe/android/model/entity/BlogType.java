/*
 * Maps each post kind to its wire text, which toString returns; name() and valueOf still use the
 * uppercase constant names, such as BLOG rather than "Blog".
 */
package com.prirara.tribe.android.model.entity;

public enum BlogType {
    TEXT("text"),
    IMAGE("image"),
    BLOG("Blog"),
    LINK("Link");

    private String text;

    BlogType(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
