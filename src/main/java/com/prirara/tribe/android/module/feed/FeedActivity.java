/*
 * Screen that hosts one feed fragment below a title bar, set up by a feed type, a title and an
 * optional topic id and keywords passed as launch arguments. The arguments are injected through
 * Bundler in initInjector and are also written to and read from instance state, so they survive
 * recreation. setView builds or reuses the fragment and wires the back button and a double tap on
 * the title bar to it, while initData shows the title.
 */
package com.prirara.tribe.android.module.feed;

import android.os.Bundle;
import android.view.View;

import com.prirara.tribe.android.R;
import com.prirara.tribe.android.databinding.ActivityFeedBinding;
import com.prirara.tribe.android.module.base.MagicTribeActivity;
import com.prirara.tribe.android.module.base.presenter.IPresenter;
import com.prirara.tribe.android.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;
import in.workarounds.bundler.annotations.State;

import io.reactivex.functions.Consumer;

@RequireBundler
public class FeedActivity extends MagicTribeActivity<ActivityFeedBinding, IPresenter> {

  /**
   * These fields are package-visible because FeedActivityBundler reads and assigns them directly;
   * mTopicId and mKeywords may be missing from the launch arguments and then stay null.
   */
  @Arg @State FeedType mFeedType;
  @Arg @State String mTitle;
  @Arg @Required(false) @State String mTopicId;
  @Arg @Required(false) @State String mKeywords;

  private FeedFragment mFeedFragment;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_feed;
  }

  @Override
  protected IPresenter bindPresenter() {
    return super.bindPresenter();
  }

  @Override
  protected void setView() {
    mBinding.includeTitle.next.setVisibility(View.GONE);

    // A recreated activity keeps the fragment that the fragment manager restored. Otherwise the
    // fragment is built from the activity's own arguments, so it needs them injected first.
    mFeedFragment = (FeedFragment) getSupportFragmentManager().findFragmentById(R.id.container);
    if (mFeedFragment == null) {
      // mTitle is not passed to the fragment; the activity only uses it for the title text in
      // initData.
      mFeedFragment = Bundler.feedFragment(mFeedType)
          .mTopicId(mTopicId)
          .mKeywords(mKeywords)
          .create();
      getSupportFragmentManager().beginTransaction()
          .add(R.id.container, mFeedFragment)
          .commit();
    }

    RxViewUtil.clicks(mBinding.includeTitle.backImage)
        .subscribe(new Consumer<Object>() {
          @Override
          public void accept(Object o) throws Exception {
            onBackPressed();
          }
        });

    // Double taps anywhere on the title bar root, not just on the title text, are forwarded to the
    // fragment.
    RxViewUtil.doubleClickDetector(mBinding.includeTitle.getRoot())
        .subscribe(new Consumer<Object>() {
          @Override
          public void accept(Object o) throws Exception {
            if (mFeedFragment != null) {
              mFeedFragment.onDoubleClickOnFeedActivity();
            }
          }
        });
  }

  @Override
  protected void initData() {
    mBinding.includeTitle.title.setText(mTitle);
  }

  @Override
  protected void initInjector() {
    Bundler.inject(this);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Saving after super adds the argument fields to the same bundle the framework later hands to
    // onRestoreInstanceState.
    Bundler.saveState(this, outState);
  }

  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    // Only saved keys are restored, and null fields were never saved, so such fields keep whatever
    // value injection already gave them.
    Bundler.restoreState(this, savedInstanceState);
  }

}
