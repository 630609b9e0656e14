/*
 * Callbacks through which the follow presenter hands the view each loaded page of followings or
 * followers, along with follow-state changes.
 */
package com.prirara.tribe.android.module.follow.view;

import com.prirara.tribe.android.model.entity.Member;
import com.prirara.tribe.android.module.base.view.IView;

import java.util.List;

public interface IFollowView extends IView {

    void getFollowSuccess(List<Member> members);

    void getFanSuccess(List<Member> members);

    void onFollowSuccess(Member member);

    void onUnFollowSuccess(Member member);
}
