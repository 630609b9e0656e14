/*
 * Loads topics from the API and hands the list to the view, with the subscription tied to the
 * presenter's destroy event.
 */
package com.prirara.tribe.android.module.topicselect.presenter.impl;

import com.prirara.tribe.android.module.base.presenter.impl.BasePresenter;
import com.prirara.tribe.android.module.topicselect.presenter.ITopicPresenter;
import com.prirara.tribe.android.module.topicselect.view.ITopicView;
import com.prirara.tribe.android.util.rx.RxUtil;

public class TopicPresenterImpl extends BasePresenter<ITopicView> implements ITopicPresenter {

    @Override
    public void getTopic() {
        // Only the success path is handled here; response.topics is passed to the view as-is.
        mApi.getTopics()
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(response -> mView.onTopicLoaded(response.topics));
    }
}
