/*
 * Shows a list of saved search keywords that the user can tap, delete one by one or clear, and
 * keeps it in step with what the host screen types. The list comes from the presenter in initData
 * and goes back to the presenter in onDestroyView, so adapter edits last beyond this view. The
 * host registers an OnKeywordClickListener to receive taps and calls onKeywordTextChanged and
 * onSearch. Those two calls do nothing until setView has created the adapter.
 */
package com.prirara.tribe.android.module.search;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import com.prirara.tribe.android.R;
import com.prirara.tribe.android.databinding.FragmentAutoCompleteBinding;
import com.prirara.tribe.android.module.base.MagicTribeFragment;
import com.prirara.tribe.android.module.search.adapter.AutoCompleteAdapter;
import com.prirara.tribe.android.module.search.presenter.IAutoCompletePresenter;
import com.prirara.tribe.android.module.search.presenter.impl.AutoCompletePresenterImpl;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.State;

@RequireBundler
public class AutoCompleteFragment extends MagicTribeFragment<FragmentAutoCompleteBinding, IAutoCompletePresenter> {

  /**
   * Filled from the fragment arguments and also saved as state, so Bundler.restoreState in
   * onViewStateRestored brings it back after recreation.
   */
  @Arg
  @State
  String mDefaultKeyword;

  private AutoCompleteAdapter mAdapter;
  private OnKeywordClickListener mOnKeywordClickListener;
  public AutoCompleteFragment() { }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_auto_complete;
  }

  @Override
  protected void initInjector() {
    Bundler.inject(this);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    Bundler.saveState(this, outState);
  }

  @Override
  public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);
    Bundler.restoreState(this, savedInstanceState);
  }

  @Override
  protected IAutoCompletePresenter bindPresenter() {
    return new AutoCompletePresenterImpl();
  }

  @Override
  protected void setView() {
    mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context()));
    mAdapter = new AutoCompleteAdapter();
    mBinding.recyclerView.setAdapter(mAdapter);
    mAdapter.notifyDataSetChange();
    mAdapter.setOnActionListener(new AutoCompleteAdapter.OnActionListener() {
      @Override
      public void onItemClick(int position) {
        // Taps are ignored until a host has registered a listener.
        if (mOnKeywordClickListener != null) {
          mOnKeywordClickListener.onKeywordClick(mAdapter.getItem(position));
        }
      }

      @Override
      public void onItemDeleteClick(int position) {
        mAdapter.remove(position);
      }

      @Override
      public void onClearClick() {
        mAdapter.clear();
      }
    });
  }

  @Override
  protected void initData() {
    // The stored keywords are loaded first, so the default keyword is added on top of that list.
    // Without a default keyword, for example an empty one, the list is left as stored.
    mAdapter.setData(mPresenter.getKeywords());
    if (!TextUtils.isEmpty(mDefaultKeyword)) {
      mAdapter.setCurrentKeyword(mDefaultKeyword);
      mAdapter.addWithoutNotify(mDefaultKeyword);
    }
  }

  @Override
  public void onDestroyView() {
    // Runs before super so the adapter still holds every deletion, clear and keyword added by
    // onSearch when the list is handed to the presenter.
    mPresenter.saveKeywords(mAdapter.getData());
    super.onDestroyView();
  }

  public void setOnKeywordClickListener(OnKeywordClickListener onKeywordClickListener) {
    mOnKeywordClickListener = onKeywordClickListener;
  }

  /**
   * Before setView has run, mAdapter is null and the change is dropped.
   */
  public void onKeywordTextChanged(String keyword) {
    if (mAdapter != null) {
      mAdapter.setCurrentKeyword(keyword);
    }
  }

  /**
   * Records the searched keyword in the adapter's list without refreshing it; onDestroyView later
   * persists that list.
   */
  public void onSearch(String keyword) {
    if (mAdapter != null) {
      mAdapter.addWithoutNotify(keyword);
    }
  }

  public interface OnKeywordClickListener {
    void onKeywordClick(String keyword);
  }
}
