/*
 * Screen for writing a comment on a post, or a reply when a parent id is given. Both ids are
 * injected from the launching intent and saved and restored across recreation through the
 * generated Bundler. setView binds the views and wires the send button to stay enabled only while
 * the text box is non-empty. A send builds the comment data and passes it to the presenter, which
 * calls back commentSuccess or commentFailed. initData uses mSendText, which setView assigns, so
 * setView must run first.
 */
package com.prirara.tribe.android.module.writecomment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.prirara.tribe.android.R;
import com.prirara.tribe.android.databinding.ActivityCommentBinding;
import com.prirara.tribe.android.model.data.CommentData;
import com.prirara.tribe.android.module.base.MagicTribeActivity;
import com.prirara.tribe.android.module.writecomment.presenter.IWriteCommentPresenter;
import com.prirara.tribe.android.module.writecomment.presenter.impl.WriteCommentPresenterImpl;
import com.prirara.tribe.android.module.writecomment.view.IWriteCommentView;
import com.prirara.tribe.android.util.KeyBoardUtils;
import com.prirara.tribe.android.util.MagicTribeUtil;
import com.prirara.tribe.android.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.State;

@RequireBundler
public class WriteCommentActivity extends MagicTribeActivity<ActivityCommentBinding, IWriteCommentPresenter> implements IWriteCommentView {
    /**
     * Id of the post being commented on; it is passed to the presenter with every send.
     */
    @Arg
    @State
    String mPostId;
    /**
     * Non-empty only for a reply; then it is copied into the request and tracked as a reply event
     * rather than a post comment.
     */
    @Arg
    @State
    String mParentId;

    private EditText mEditText;
    private TextView mSendText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment;
    }

    @Override
    protected void initData() {
        mBinding.titleLayout.title.setText(R.string.comment);
        mBinding.titleLayout.back.setText(R.string.cancel);
        mBinding.titleLayout.backImage.setVisibility(View.GONE);
        mSendText.setText(R.string.send);
    }

    @Override
    protected IWriteCommentPresenter bindPresenter() {
        return new WriteCommentPresenterImpl();
    }

    @Override
    protected void setView() {
        mEditText = mBinding.commentEdit;
        mSendText = mBinding.titleLayout.next;
        // RxTextView emits the current text on subscribe, so the button state is set right away as
        // well as on every edit; the subscription ends on destroy.
        RxTextView.textChanges(mEditText).compose(bindToDestroyEvent()).subscribe(x -> changePublishStatus());
        RxViewUtil.clicks(mBinding.titleLayout.back).subscribe(s -> {
            KeyBoardUtils.hideKeyboard(mEditText);
            onBackPressed();
        });
        RxViewUtil.clicks(mSendText).subscribe(s -> onSendClick());
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    protected void initInjector() {
        // Copies the intent extras into the @Arg fields.
        Bundler.inject(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the @State ids into the saved state so a recreated screen still knows its post
        // and parent.
        Bundler.saveState(this,outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Bundler.restoreState(this,savedInstanceState);
    }

    public void changePublishStatus() {
        // Only a zero-length text disables sending; text of just spaces counts as non-empty.
        boolean disable = TextUtils.isEmpty(mEditText.getText().toString());
        mSendText.setEnabled(!disable);
    }

    public void onSendClick() {
        // Repeats the emptiness test so an empty box shows a prompt instead of sending.
        if (TextUtils.isEmpty(mEditText.getText().toString())) {
            showMsg(R.string.write_comment);
        } else {
            // Disabled while the request is in flight to block a second send; commentFailed
            // re-enables it.
            mSendText.setEnabled(false);
            CommentData commentData = new CommentData();
            commentData.content = mEditText.getText().toString();
            if(!TextUtils.isEmpty(mParentId)){
                commentData.parentId = mParentId;
                MagicTribeUtil.postMixPanel("COMMENT_COMMENT");
            }else{
                MagicTribeUtil.postMixPanel("COMMENT_POST");
            }
            mPresenter.sendComment(mPostId,commentData);
        }
    }

    @Override
    public void commentFailed() {
        // Lets the user retry with the text still in the box.
        mSendText.setEnabled(true);
    }

    @Override
    public void commentSuccess() {
        showMsg(R.string.comment_success);
        KeyBoardUtils.hideKeyboard(mEditText);
        // RESULT_OK tells the launching screen that a comment was posted.
        setResult(RESULT_OK);
        finish();
    }
}
