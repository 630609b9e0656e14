/*
 * Declares the callbacks of the main screen's view. The three methods marked @Subscribe take RxBus
 * events for a published blog, a liked blog and a profile update. The other three receive the
 * member, the combined notification results and the topic list once each has loaded.
 */
package com.prirara.tribe.android.module.main.view;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.prirara.tribe.android.event.LikeBlogEvent;
import com.prirara.tribe.android.event.MemberProfileUpdateEvent;
import com.prirara.tribe.android.event.PublishBlogEvent;
import com.prirara.tribe.android.model.entity.Member;
import com.prirara.tribe.android.model.entity.NotificationCombinedResults;
import com.prirara.tribe.android.model.entity.TopicItem;
import com.prirara.tribe.android.module.base.view.IView;

import java.util.List;

public interface IMainView extends IView {

    @Subscribe
    void onPublishBlogEvent(PublishBlogEvent event);

    @Subscribe
    void onLikeEvent(LikeBlogEvent event);

    void onMemberLoaded(Member member);

    @Subscribe
    void onMemberProfileUpdateEvent(MemberProfileUpdateEvent event);

    void onNotificationLoaded(NotificationCombinedResults results);

    void onTopicLoaded(List<TopicItem> topicItems);

}
