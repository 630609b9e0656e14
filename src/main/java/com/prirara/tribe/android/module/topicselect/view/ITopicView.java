/*
 * Callback the topic presenter uses to deliver the loaded topic list to the screen.
 */
package com.prirara.tribe.android.module.topicselect.view;

import com.prirara.tribe.android.model.entity.TopicItem;
import com.prirara.tribe.android.module.base.view.IView;

import java.util.List;

public interface ITopicView extends IView {
    void onTopicLoaded(List<TopicItem> topics);
}
