/*
 * Presenter contract for sending one comment's data to a given post.
 */
package com.prirara.tribe.android.module.writecomment.presenter;

import com.prirara.tribe.android.model.data.CommentData;
import com.prirara.tribe.android.module.base.presenter.IPresenter;

public interface IWriteCommentPresenter extends IPresenter {
    void sendComment(String postId, CommentData commentData);
}
