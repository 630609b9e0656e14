/*
 * Callbacks that tell the screen whether submitting a comment succeeded or failed.
 */
package com.prirara.tribe.android.module.writecomment.view;

import com.prirara.tribe.android.module.base.view.IView;

public interface IWriteCommentView extends IView {

    void commentSuccess();

    void commentFailed();
}
