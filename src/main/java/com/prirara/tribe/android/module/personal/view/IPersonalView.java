/*
 * Declares the callbacks that a personal-profile view receives: the loaded member and blog list,
 * success notices for follow, unfollow, like, add-like, unlike and add-feature actions, and an
 * event-bus subscription for member profile updates.
 */
package com.prirara.tribe.android.module.personal.view;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.prirara.tribe.android.event.MemberProfileUpdateEvent;
import com.prirara.tribe.android.model.entity.Blog;
import com.prirara.tribe.android.model.entity.Member;
import com.prirara.tribe.android.module.base.view.IView;

import java.util.List;

public interface IPersonalView extends IView {

    void getPersonSuccess(Member member);

    void getBlogSuccess(List<Blog> blogs);

    void followSuccess();

    void unfollowSuccess();

    void likeSuccess(boolean showAnimation);

    void addLikeSuccess();

    void unlikeSuccess();

    void addFeatureSuccess();

    @Subscribe
    void onMemberProfileUpdateEvent(MemberProfileUpdateEvent event);

}
