/*
 * Callbacks for clicks on a blog detail screen: likes, avatars, links, keywords, and comments with
 * or without a reply id.
 */
package com.prirara.tribe.android.module.blogdetail;

public interface BlogClickEventListener {
    void likeClicked(String eventName);

    void avatarClicked(String accountId, String eventName);

    void linkClicked();

    void commentClicked();

    void keywordClicked(String keyword);

    void commentClicked(String replyId);
}
