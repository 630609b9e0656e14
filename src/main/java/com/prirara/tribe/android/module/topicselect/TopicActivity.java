/*
 * Screen where the user picks a topic from a list the presenter loads, and hands the picked ids
 * back to the caller through the result intent under TOPIC_IDS. The selected ids live in
 * mTopicIds, which Bundler fills from the launch intent and saves and restores across recreation.
 * Every selection change and every load goes through updateUI, which derives each item's checked
 * flag from mTopicIds and enables the confirm button only while something is selected. At most
 * MAX_TOPIC_COUNT ids are kept.
 */
package com.prirara.tribe.android.module.topicselect;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.prirara.tribe.android.R;
import com.prirara.tribe.android.databinding.ActivityTopicBinding;
import com.prirara.tribe.android.model.entity.TopicItem;
import com.prirara.tribe.android.module.base.MagicTribeActivity;
import com.prirara.tribe.android.module.topicselect.adapter.TopicViewBinder;
import com.prirara.tribe.android.module.topicselect.presenter.ITopicPresenter;
import com.prirara.tribe.android.module.topicselect.presenter.impl.TopicPresenterImpl;
import com.prirara.tribe.android.module.topicselect.view.ITopicView;
import com.prirara.tribe.android.util.CollectionUtil;
import com.prirara.tribe.android.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.State;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

@RequireBundler
public class TopicActivity extends MagicTribeActivity<ActivityTopicBinding, ITopicPresenter> implements ITopicView, TopicViewBinder.OnActionListener {

    public static final String TOPIC_IDS = "topic_ids";
    /**
     * With a limit of 1, checking a second topic replaces the first instead of being refused.
     */
    public static final int MAX_TOPIC_COUNT = 1;

    /**
     * Filled from the launch extras by Bundler and kept across recreation by the save and restore
     * calls below.
     */
    @Arg @State ArrayList<String> mTopicIds;

    private final MultiTypeAdapter mAdapter = new MultiTypeAdapter();

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundler.saveState(this, outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Bundler.restoreState(this, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic;
    }

    @Override
    protected ITopicPresenter bindPresenter() {
        return new TopicPresenterImpl();
    }

    @Override
    protected void setView() {
        mAdapter.register(TopicItem.class, new TopicViewBinder(this));
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The back control shows only its text, which initData sets to the cancel string.
        mBinding.includeTitle.backImage.setVisibility(View.GONE);
        // Leaving with back sets no result here, while the confirm button sets RESULT_OK first.
        RxViewUtil.clicks(mBinding.includeTitle.back).subscribe(o -> onBackPressed());
        RxViewUtil.clicks(mBinding.includeTitle.next).subscribe(o -> onConfirmClick());
    }

    @Override
    protected void initData() {
        mBinding.includeTitle.title.setText(R.string.select_category);
        mBinding.includeTitle.next.setText(R.string.compile);
        mBinding.includeTitle.back.setText(R.string.cancel);

        // The topics arrive later through onTopicLoaded.
        mPresenter.getTopic();
    }

    private void onConfirmClick() {
        final Intent intent = new Intent();
        intent.putStringArrayListExtra(TOPIC_IDS, mTopicIds);
        // The result is set before the screen closes so the caller receives the chosen ids.
        setResult(RESULT_OK, intent);
        onBackPressed();
    }

    @Override
    public void onTopicLoaded(List<TopicItem> topicItems) {
        // updateUI then marks the items whose ids arrived with the launch intent.
        mAdapter.setItems(topicItems);
        updateUI();
    }

    @Override
    public void onItemClick(TopicItem item) {
        if (item.isChecked) {
            item.isChecked = false;
            mTopicIds.remove(item.id);
        } else {
            item.isChecked = true;
            // When the list is full the oldest id at index 0 is dropped; e.g. with [A] selected,
            // checking B gives [B]. A's flag is cleared by the following updateUI.
            if (mTopicIds.size() == MAX_TOPIC_COUNT) {
                mTopicIds.remove(0);
            }
            mTopicIds.add(item.id);
        }
        updateUI();
    }

    /**
     * Rebuilds every checked flag from mTopicIds, so flags set directly on items are overwritten
     * by this list.
     */
    private void updateUI() {
        final List<TopicItem> topicItems = (List<TopicItem>) mAdapter.getItems();
        for (TopicItem item : topicItems) {
            item.isChecked = mTopicIds.contains(item.id);
        }
        mAdapter.notifyDataSetChanged();
        mBinding.includeTitle.next.setEnabled(!CollectionUtil.isEmpty(mTopicIds));
    }
}
