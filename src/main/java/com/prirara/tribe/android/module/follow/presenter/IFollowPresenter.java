/*
 * Declares the presenter contract for paged following and follower lists, and for following or
 * unfollowing a member.
 */
package com.prirara.tribe.android.module.follow.presenter;

import com.prirara.tribe.android.model.entity.Member;
import com.prirara.tribe.android.module.base.presenter.IPresenter;

public interface IFollowPresenter extends IPresenter {

    boolean isHasMore();

    void getFollow(String userId);

    void getFan(String userId);

    void follow(Member member);

    void unFollow(Member member);
}
