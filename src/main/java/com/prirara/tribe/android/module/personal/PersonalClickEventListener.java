/*
 * Receives taps from the personal page. Header actions take no argument. Like, comment and open
 * taps on an entry pass that entry's view model, and link and more taps pass its blog.
 */
package com.prirara.tribe.android.module.personal;

import com.prirara.tribe.android.model.entity.Blog;
import com.prirara.tribe.android.module.personal.model.PersonalItemViewModel;

public interface PersonalClickEventListener {
    void onFollowClick();

    void onFollowLayoutClick();

    void onFansLayoutClick();

    void onBioClick();

    void onLogClick();

    void onLikeClick(PersonalItemViewModel personalItemViewModel);

    void onCommentClick(PersonalItemViewModel personalItemViewModel);

    void onItemClick(PersonalItemViewModel personalItemViewModel);

    void onLinkClick(Blog blog);

    void onMoreClick(Blog blog);

    void onAvatarClick();
}
