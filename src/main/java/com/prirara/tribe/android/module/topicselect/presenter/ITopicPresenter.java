/*
 * Presenter contract for the topic screen, with one call that loads topics.
 */
package com.prirara.tribe.android.module.topicselect.presenter;

import com.prirara.tribe.android.module.base.presenter.IPresenter;

public interface ITopicPresenter extends IPresenter {

    void getTopic();
}
