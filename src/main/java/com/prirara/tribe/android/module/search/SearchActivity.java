/*
 * Search screen that puts one AutoCompleteFragment and one FeedFragment in the same container and
 * shows only one of them at a time. The query lives in mSearchData, which is bound to the layout
 * and seeded from the mKeywords launch argument. A text edit that changes the length shows the
 * suggestions. The search button, the Search or Enter key, or a tapped suggestion runs search(),
 * which logs the query, adds it to the suggestion history, tells the feed to search and shows the
 * feed. A screen opened with keywords starts on the feed.
 */
package com.prirara.tribe.android.module.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import com.prirara.tribe.android.R;
import com.prirara.tribe.android.databinding.ActivitySearchBinding;
import com.prirara.tribe.android.model.data.SearchData;
import com.prirara.tribe.android.module.base.MagicTribeActivity;
import com.prirara.tribe.android.module.base.presenter.IPresenter;
import com.prirara.tribe.android.module.feed.FeedFragment;
import com.prirara.tribe.android.module.feed.FeedType;
import com.prirara.tribe.android.util.KeyBoardUtils;
import com.prirara.tribe.android.util.MagicTribeUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.State;

import java.util.HashMap;
import java.util.Map;

@RequireBundler
public class SearchActivity extends MagicTribeActivity<ActivitySearchBinding, IPresenter> implements AutoCompleteFragment.OnKeywordClickListener {

  @Arg
  @State
  String mKeywords;

  /**
   * search() reads the query from here, not from the text field. initData binds this object to the
   * layout, and onRestoreInstanceState binds the restored one in its place.
   */
  @State
  SearchData mSearchData = new SearchData();

  private AutoCompleteFragment mAutoCompleteFragment;
  private FeedFragment mFeedFragment;

  // 如果是第一次搜索,直接搜索,显示搜索结果.自动填充keyword,但不进行搜索, 如果第一次之后点击搜索则进行搜索
  private boolean mInitialSearch = true;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_search;
  }

  @Override
  protected void initInjector() {
    Bundler.inject(this);
    // Launch keywords are copied only when the search data has none yet, so a query already held
    // in mSearchData is kept.
    if (TextUtils.isEmpty(mSearchData.mKeywords)) {
      mSearchData.mKeywords = mKeywords;
    }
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
    mBinding.setSearchData(mSearchData);
  }

  @Override
  protected void setView() {
    // After a recreation the fragment manager has restored both fragments, so those are used.
    mAutoCompleteFragment = (AutoCompleteFragment) getSupportFragmentManager().findFragmentByTag("autoComplete");
    mFeedFragment = (FeedFragment) getSupportFragmentManager().findFragmentByTag("feed");
    // The fragments are built only when the fragment manager has none under the "autoComplete"
    // tag. Both start with the current keywords, and the feed uses FeedType.SEARCH.
    if (mAutoCompleteFragment == null) {
      mAutoCompleteFragment = Bundler.autoCompleteFragment(mSearchData.mKeywords).create();
      mFeedFragment = Bundler.feedFragment(FeedType.SEARCH).mKeywords(mSearchData.mKeywords).create();
      getSupportFragmentManager().beginTransaction()
          .add(R.id.container, mAutoCompleteFragment, "autoComplete")
          .add(R.id.container, mFeedFragment, "feed")
          .commit();
    }
    // The listener is a plain field that is not saved, so it has to be set again after every
    // recreation, including on a restored fragment.
    mAutoCompleteFragment.setOnKeywordClickListener(this);
    mBinding.backImage.setOnClickListener(v -> finishView());
    mBinding.tvSearch.setOnClickListener(v -> {
      search();
    });
    // Clearing the text goes through onTextChanged, which hides this icon, disables the search
    // button and shows the suggestions.
    mBinding.ivClear.setOnClickListener(v -> mBinding.etKeywords.setText(""));
    mBinding.etKeywords.setOnKeyListener((v, keyCode, event) -> {
      boolean hasHandled = false;
      // Reacting only to ACTION_DOWN runs one search per key press instead of a second one on
      // ACTION_UP. Like the search button, the key searches only a keyword that is not empty.
      if ((keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_ENTER) && event.getAction() == KeyEvent.ACTION_DOWN
          && !TextUtils.isEmpty(mSearchData.mKeywords)) {
        search();
        hasHandled = true;
      }
      return hasHandled;
    });
    mBinding.etKeywords.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        boolean notEmpty = !TextUtils.isEmpty(s);
        mBinding.ivClear.setVisibility(notEmpty ? View.VISIBLE : View.INVISIBLE);
        // The search button works only while there is text; an empty field disables it.
        mBinding.tvSearch.setEnabled(notEmpty);
        if (mAutoCompleteFragment != null) {
          mAutoCompleteFragment.onKeywordTextChanged(s.toString());
        }
        // Reacts only when the number of replaced characters differs from the number inserted.
        // Typing one letter gives before 0 and count 1, a difference of -1, so it reacts.
        // Replacing "ab" with "cd" gives 2 - 2 = 0 and leaves the current fragment showing.
        if (before - count != 0) {
          // The first length-changing edit whose text equals the stored keywords, such as the
          // field being filled with the starting query, clears the flag and keeps the feed
          // visible. Every later edit of that kind shows the suggestions.
          if (mInitialSearch && !TextUtils.isEmpty(s) && TextUtils.equals(mSearchData.mKeywords, s)) {
            mInitialSearch = false;
          } else {
            showAutoCompleteFragment();
          }
        }
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
    // Chooses the starting fragment: suggestions for an empty query, results when launched with
    // keywords.
    if (TextUtils.isEmpty(mSearchData.mKeywords)) {
      showAutoCompleteFragment();
    } else {
      showFeedFragment();
    }
  }

  @Override
  protected void initData() {
    mBinding.setSearchData(mSearchData);
  }

  @Override
  protected void onPause() {
    super.onPause();
    // The keyboard is hidden whenever the screen pauses, so it does not stay open over the next
    // screen.
    KeyBoardUtils.hideKeyboard(mBinding.etKeywords);
  }

  /**
   * Needs both fragments, so it may only run after setView. The query is recorded in the history
   * before the feed searches it, and the feed is then shown in place of the suggestions.
   */
  private void search() {
    Map<String, Object> props = new HashMap<>();
    props.put("query", mSearchData.mKeywords);
    MagicTribeUtil.postMixPanel("SEARCH_ISSUED", props);
    mAutoCompleteFragment.onSearch(mSearchData.mKeywords);
    mFeedFragment.search(mSearchData.mKeywords);
    showFeedFragment();
    KeyBoardUtils.hideKeyboard(mBinding.etKeywords);
  }

  private void showFeedFragment() {
    // Showing one fragment and hiding the other are committed in a single transaction, so the two
    // fragments always switch together.
    getSupportFragmentManager().beginTransaction().show(mFeedFragment).hide(mAutoCompleteFragment).commit();
  }

  private void showAutoCompleteFragment() {
    getSupportFragmentManager().beginTransaction().show(mAutoCompleteFragment).hide(mFeedFragment).commit();
  }

  @Override
  public void onKeywordClick(String keyword) {
    // Clearing the field and then appending the keyword passes through the text watcher twice,
    // which shows the suggestions before search() switches to the feed.
    mBinding.etKeywords.setText("");
    mBinding.etKeywords.append(keyword);
    search();
  }
}
