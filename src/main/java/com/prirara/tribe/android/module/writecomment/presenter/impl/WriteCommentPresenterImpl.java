/*
 * Sends a comment through the shared API and reports the outcome to the view: commentSuccess for
 * each emitted value and commentFailed on an error.
 */
package com.prirara.tribe.android.module.writecomment.presenter.impl;

import com.prirara.tribe.android.model.data.CommentData;
import com.prirara.tribe.android.module.base.presenter.impl.BasePresenter;
import com.prirara.tribe.android.module.writecomment.presenter.IWriteCommentPresenter;
import com.prirara.tribe.android.module.writecomment.view.IWriteCommentView;
import com.prirara.tribe.android.util.rx.RxUtil;

public class WriteCommentPresenterImpl extends BasePresenter<IWriteCommentView> implements IWriteCommentPresenter {
    @Override
    public void sendComment(String postId, CommentData commentData) {
        // bindToDestroyEvent ends the subscription on destroy, so no callback reaches the view
        // after that.
        mApi.comment(postId,commentData).compose(RxUtil.commonLoadingWithError(mView)).compose(bindToDestroyEvent()).subscribe(s -> {
            mView.commentSuccess();
        },e->{
            mView.commentFailed();
        });
    }
}
