/*
 * Lets the user build a list of short keywords and return it to the caller. Launch arguments and
 * saved state (the keyword list and a first-creation flag) are injected and persisted through
 * Bundler. setView wires the title bar buttons, the text field, and a flow layout whose adapter
 * reads the same mKeywords list that addKeyword and deleteKeyword change. Every change re-sets the
 * adapter to redraw and rechecks whether submit is allowed, and submit sends the list back as a
 * RESULT_OK extra under KEYWORDS.
 */
package com.prirara.tribe.android.module.writeblog;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import com.example.library.FlowAdapter;
import com.prirara.tribe.android.R;
import com.prirara.tribe.android.databinding.ActivityKeywordEditBinding;
import com.prirara.tribe.android.databinding.ItemKeywordAddBinding;
import com.prirara.tribe.android.module.base.MagicTribeActivity;
import com.prirara.tribe.android.module.base.presenter.IPresenter;
import com.prirara.tribe.android.module.writeblog.view.IKeywordEditView;
import com.prirara.tribe.android.util.KeyBoardUtils;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.State;

import java.util.ArrayList;

@RequireBundler
public class KeywordEditActivity extends MagicTribeActivity<ViewDataBinding, IPresenter> implements IKeywordEditView {

    /**
     * Upper bound in characters on a cleaned keyword; a 9-character entry is rejected with a
     * message.
     */
    public static final int MAX_LENGTH_KEYWORD = 8;
    /**
     * Result extra name under which submit returns the keyword list.
     */
    public static final String KEYWORDS = "keywords";
    @Arg
    @State
    ArrayList<String> mKeywords;
    /**
     * When true, the submit button stays disabled until at least one keyword exists; when false,
     * it is always enabled.
     */
    @Arg
    @State
    boolean mIsCreateFirstEdit;

    private ActivityKeywordEditBinding mBinding;

    private FlowAdapter<String> mAdapter;

    @Override
    public void onContentViewDataBinding() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_keyword_edit);
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the injected fields into outState after the framework's own state, so they
        // survive recreation.
        Bundler.saveState(this, outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Bundler.restoreState(this, savedInstanceState);
    }

    @Override
    protected void setView() {
        mBinding.titleLayout.next.setOnClickListener(view -> submit());
        mBinding.titleLayout.backImage.setOnClickListener(view -> finishView());
        mBinding.tvCreate.setOnClickListener(view -> addKeyword(mBinding.etKeyword.getText().toString()));

        // The adapter holds mKeywords itself, so setView relies on the list already being set by
        // injection; later edits to the list show up once the adapter is re-set.
        mAdapter = new FlowAdapter<String>(mKeywords) {

            @Override
            public View getView(int position) {
                ItemKeywordAddBinding binding =
                        DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_keyword_add, null, false);
                binding.tvTitle.setText(getItem(position));
                // Deletes by value, captured when the view is created; since duplicates are never
                // added, this removes exactly that keyword.
                binding.ivDelete.setOnClickListener(view -> deleteKeyword(getItem(position)));
                return binding.getRoot();
            }
        };
        mBinding.tflKeywords.setAdapter(mAdapter);
        mBinding.etKeyword.setOnKeyListener((v, keyCode, event) -> {
            // Acts only on key-down, so one Enter press adds once; returning true consumes that
            // key-down event.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                addKeyword(mBinding.etKeyword.getText().toString());
                return true;
            } else return false;
        });
        mBinding.etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Enables the create button only when the text has non-whitespace content; for
                // example, "  " leaves it disabled.
                mBinding.tvCreate.setEnabled(mBinding.etKeyword.getText().toString().trim().length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Sets the initial submit state from the injected list and flag.
        checkSubmitButtonStatus();
    }

    @Override
    protected void initData() {
        mBinding.setNext(getString(R.string.compile));
        mBinding.setTitle(getString(R.string.create_tag));
    }

    @Override
    protected void onDestroy() {
        // Hides the soft keyboard tied to the input field before the base teardown runs.
        KeyBoardUtils.hideKeyboard(mBinding.etKeyword);
        super.onDestroy();
    }

    @Override
    public void addKeyword(String keyword) {
        // Trims outer whitespace, then removes embedded newlines, carriage returns and tabs, so "
        // ab c " with a tab inside becomes "abc" (3 characters, accepted).
        keyword = keyword.trim()
                .replaceAll("\\n|\\r|\\t", "");
        // Ignore blank input, e.g. the enter key pressed on an empty field
        if (keyword.isEmpty()) {
            return;
        }
        // Checked in this order: length first, then an exact, case-sensitive duplicate test, so
        // "Tag" and "tag" can both be added.
        if (keyword.length() > MAX_LENGTH_KEYWORD) {
            showMsg(R.string.keyword_length_alert);
        } else if (mKeywords.contains(keyword)) {
            showMsg(R.string.keyword_already_added);
        } else {
            mKeywords.add(keyword);
            refreshFlowLayout();
            // Clears the field only on success, so rejected input stays in place for editing.
            mBinding.etKeyword.setText("");
            checkSubmitButtonStatus();
        }
    }

    @Override
    public void deleteKeyword(String item) {
        mKeywords.remove(item);
        refreshFlowLayout();
        checkSubmitButtonStatus();
    }

    /**
     * Clears the existing child views and re-attaches the same adapter, so the layout redraws from
     * the current list.
     */
    private void refreshFlowLayout() {
        mBinding.tflKeywords.clearViews();
        mBinding.tflKeywords.setAdapter(mAdapter);
    }

    @Override
    public void submit() {
        Intent intent = new Intent();
        // Passes the current list as the result; an empty list is possible when mIsCreateFirstEdit
        // is false.
        intent.putExtra(KEYWORDS, mKeywords);
        setResult(RESULT_OK, intent);
        finishView();
    }

    private void checkSubmitButtonStatus() {
        // Example: with the flag true and 0 keywords the button is disabled; with the flag true
        // and 1 keyword, or the flag false and any count, it is enabled.
        mBinding.titleLayout.next.setEnabled(!mIsCreateFirstEdit || mKeywords.size() > 0);
    }
}
