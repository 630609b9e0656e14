/*
 * Declares the calls a personal-page screen makes: loading a profile and its paged posts,
 * following, liking, logging out, and the featured and like-count requests. Every method returns
 * void.
 */
package com.prirara.tribe.android.module.personal.presenter;

import com.prirara.tribe.android.module.base.presenter.IPresenter;
import com.prirara.tribe.android.module.personal.model.PersonalItemViewModel;

public interface IPersonalPresenter extends IPresenter {

    void getPerson(String userId);

    void getBlog(String memberId, int page);

    void follow(String memberId);

    void unfollow(String memberId);

    void like(PersonalItemViewModel model);

    void unlike(PersonalItemViewModel model);

    void logout();

    void addFeatured(String blogId, int time, String featuredType);

    void addLikes(String blogId, int count);

}
